/*
 * Pauses or resumes the DuaFragment's media player on each tap and sets the button background to
 * match: the play drawable after pausing, the pause drawable after starting.
 */
package app.ui2;

import android.view.View;
import android.widget.ImageButton;

import com.app.cobweb.aldua.R;

public final class PlayPauseButtonClickListener implements View.OnClickListener {
    public PlayPauseButtonClickListener(DuaFragment player, ImageButton playButton) {
        this.player = player;
        this.playButton = playButton;
    }

    public final void onClick(View v) {
        // Any state where isPlaying is false, whether paused or not yet started, takes the start
        // branch.
        if (player.mediaPlayer.isPlaying()) {
            player.mediaPlayer.pause();
            playButton.setBackgroundResource(R.drawable.play);
        } else {
            player.mediaPlayer.start();
            playButton.setBackgroundResource(R.drawable.pause);
        }
    }

    public final DuaFragment player;

    public final ImageButton playButton;
}
