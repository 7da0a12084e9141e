/*
 * Back-key handler that sends the dua screen back to the chapter's dua list through
 * DuaFragment.openDuaList.
 */
package app.ui2;

import android.view.KeyEvent;
import android.view.View;

public final class DuaListBackKeyListener implements View.OnKeyListener {

    public DuaListBackKeyListener(DuaFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Back is consumed on both down and up, and openDuaList runs once, on down. Other keys return
     * false.
     */
    public final boolean onKey(View v, int keyCode, KeyEvent keyEvent) {
        if (keyCode != KeyEvent.KEYCODE_BACK) return false;
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (keyEvent.getAction() == KeyEvent.ACTION_DOWN)) {
            DuaFragment.openDuaList(fragment);
        }
        return true;
    }

    /**
     * openDuaList stops this fragment's playback before the transaction, so Back here also stops
     * the audio.
     */
    public final DuaFragment fragment;
}
