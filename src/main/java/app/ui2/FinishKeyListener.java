/*
 * Finishes the activity hosting an AboutUsFragment2 when the back key goes down, reports every
 * back-key event, down or up, as consumed, and returns false for all other keys so they pass
 * through.
 */
package app.ui2;

import android.view.KeyEvent;
import android.view.View;

public final class FinishKeyListener implements android.view.View.OnKeyListener {
    public final AboutUsFragment2 host;

    public FinishKeyListener(AboutUsFragment2 host) {
        this.host = host;
    }
    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        boolean handled = true;
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            handled = false;
        } else if (keyCode != KeyEvent.KEYCODE_BACK) {
        } else if (event.getAction() == KeyEvent.ACTION_DOWN) {
            host.requireActivity().finish();
        }
        return handled;
    }
}
