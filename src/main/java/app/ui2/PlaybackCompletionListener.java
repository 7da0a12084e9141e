package app.ui2;

import android.media.MediaPlayer;

public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener
{
    public final DuaFragment owner;

    @Override
    public final void onCompletion(MediaPlayer mp)
    {
        owner.database.loadIkhtiyarSoat();
        // Any nonzero repeat value reloads the dua and starts playback again after each
        // completion.
        if(AppState.ikhtiyarSoat != 0)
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
