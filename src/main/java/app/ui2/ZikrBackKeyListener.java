/*
 * Routes the Back key of a ZikrFragment screen to the static ZikrFragment.openCounterList. That is
 * the same call ZikrBackButtonListener makes, so the key and the on-screen button lead to the same
 * place.
 */
package app.ui2;

import android.view.KeyEvent;
import android.view.View;

public final class ZikrBackKeyListener implements View.OnKeyListener {
    public final ZikrFragment owner;

    public ZikrBackKeyListener(ZikrFragment zikrFragment) {
        this.owner = zikrFragment;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        // Other keys return false so they pass on to other handlers.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return false;
        }

        // Back events are always consumed, but navigation happens only on ACTION_DOWN, so one
        // press acts once.
        if (keyCode == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
            ZikrFragment.openCounterList(owner);
        }
        return true;
    }
}
