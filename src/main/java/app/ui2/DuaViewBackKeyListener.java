/*
 * Back-key handler for DuaViewFragment that closes the activity rather than returning to the
 * bookmarks list.
 */
package app.ui2;

import android.view.KeyEvent;
import android.view.View;

public final class DuaViewBackKeyListener implements View.OnKeyListener {

    /**
     * requireActivity on this fragment throws IllegalStateException if it has detached before Back
     * arrives.
     */
    public final DuaViewFragment owner;

    public DuaViewBackKeyListener(DuaViewFragment owner) {
        this.owner = owner;
    }

    /**
     * Back is consumed on both press and release, but finish runs only on the press, so once per
     * key press. Other keys return false and pass on.
     */
    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK)
        {
            if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                owner.requireActivity().finish();

            }

            return true;
        }

        return false;
    }
}
