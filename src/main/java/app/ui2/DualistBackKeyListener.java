/*
 * Consumes the Back key and passes the host to the static DualistFragment.goBack on key-down only.
 * Every other key returns false, so it goes on to other handlers.
 */
package app.ui2;

import android.view.KeyEvent;
import android.view.View;

public final class DualistBackKeyListener implements android.view.View.OnKeyListener {
    public final DualistFragment host;

    public DualistBackKeyListener(DualistFragment host) {
        this.host = host;
    }
    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        boolean handled = true;
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            handled = false;
        }
        else if (keyCode==KeyEvent.KEYCODE_BACK) {
            // Acting only on ACTION_DOWN keeps one press from calling goBack twice, because the
            // ACTION_UP of the same press still returns true and does nothing.
            if(event.getAction()== event.ACTION_DOWN) {
                DualistFragment.goBack(host);
            }
        }
        return handled;
    }

}
