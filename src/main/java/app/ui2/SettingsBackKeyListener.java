/*
 * Back-key listener for the settings screen. It finishes the hosting activity on key-down and
 * consumes the whole Back press.
 */
package app.ui2;

import android.view.KeyEvent;
import android.view.View;

public final class SettingsBackKeyListener implements View.OnKeyListener {
    public final SettingsFragment fragment;

    public SettingsBackKeyListener(SettingsFragment settings) {
        this.fragment = settings;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        // Other keys return false so they pass on to other handlers.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return false;
        }

        // Back events are always consumed, but finish() runs only on ACTION_DOWN, so the matching
        // ACTION_UP does nothing.
        if (keyCode == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
            // The fragment must still be attached, because requireActivity() throws otherwise.
            fragment.requireActivity().finish();
        }
        return true;
    }
}
