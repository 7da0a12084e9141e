/*
 * Toggles the owner's media player on each tap: a playing player is paused and the button shows
 * the play image, otherwise playback starts and the button shows the pause image, so the icon
 * names the next action.
 */
package app.ui2;

import android.view.View;
import android.widget.ImageButton;

import com.app.cobweb.aldua.R;

public final class PlayPauseListener implements View.OnClickListener
{
    public final DuaViewFragment owner;
    public final ImageButton button;

    @Override
    public final void onClick(View v)
    {
        if (owner.mediaPlayer.isPlaying())
        {
            owner.mediaPlayer.pause();
            button.setBackgroundResource(R.drawable.play);
        }
        else
        {
            owner.mediaPlayer.start();
            button.setBackgroundResource(R.drawable.pause);
        }
    }

    public PlayPauseListener(DuaViewFragment duaViewFragment, ImageButton playPauseBtn)
    {
        owner = duaViewFragment;
        button = playPauseBtn;
    }
}
