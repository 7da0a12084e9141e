package app.ui2;

import android.media.MediaPlayer;

public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener
{
    public final DuaFragment owner;

    @Override
    public final void onCompletion(MediaPlayer mp)
    {
        owner.database.loadIkhtiyarSoat();
        // Any nonzero value moves on to the next dua and plays it, up to the chapter's last dua.
        if(AppState.ikhtiyarSoat != 0 && AppState.maxDuaNumber > Integer.parseInt(AppState.duaNumber))
        {
            DuaFragment.loadDua(owner);
            owner.mediaPlayer.start();
        }
    }

    public PlaybackCompletionListener(DuaFragment duaFragment)
    {
        owner = duaFragment;
    }
}
