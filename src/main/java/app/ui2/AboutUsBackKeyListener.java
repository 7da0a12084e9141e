/*
 * Back-key handler for the about screen that closes the whole activity instead of moving to
 * another screen.
 */
package app.ui2;

import android.view.KeyEvent;
import android.view.View;

public final class AboutUsBackKeyListener implements View.OnKeyListener {
    public final AboutUsFragment fragment;

    public AboutUsBackKeyListener(AboutUsFragment aboutUsFragment) {
        this.fragment = aboutUsFragment;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        // Other keys return false so they pass on to other handlers.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return false;
        } else if (keyCode == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
            fragment.requireActivity().finish();
        }
        return true;
    }
}
