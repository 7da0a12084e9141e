/*
 * Play/pause toggle for the media player held by a DuaViewFragment. A tap while playing pauses it
 * and shows the play drawable; otherwise it starts playback and shows the pause drawable.
 */
package app.ui2;

import android.view.View;
import android.widget.ImageButton;

import com.app.cobweb.aldua.R;

public final class PlayPauseClickListener implements View.OnClickListener {
    public PlayPauseClickListener(DuaViewFragment tutorial, ImageButton playButton) {
        this.tutorial = tutorial;
        this.playButton = playButton;
    }

    public final void onClick(View v) {
        if (tutorial.mediaPlayer.isPlaying()) {
            tutorial.mediaPlayer.pause();
            playButton.setBackgroundResource(R.drawable.play);
        } else {
            tutorial.mediaPlayer.start();
            playButton.setBackgroundResource(R.drawable.pause);
        }
    }

    public final DuaViewFragment tutorial;

    public final ImageButton playButton;
}
