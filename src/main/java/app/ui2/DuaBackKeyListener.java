/*
 * Back-key handler that closes the activity from the dua screen.
 */
package app.ui2;

import android.view.KeyEvent;
import android.view.View;

public final class DuaBackKeyListener implements View.OnKeyListener {

    public DuaBackKeyListener(DuaFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Non-Back keys return false. Back is consumed on down and up, and finishing happens on down
     * only.
     */
    public final boolean onKey(View v, int keyCode, KeyEvent keyEvent) {
        if (keyCode != KeyEvent.KEYCODE_BACK) return false;
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (keyEvent.getAction() == KeyEvent.ACTION_DOWN))
            fragment.requireActivity().finish();
        return true;
    }

    /**
     * loadDuaView installs a new instance on the action bar view each time it runs, replacing any
     * earlier key listener there.
     */
    public final DuaFragment fragment;
}
