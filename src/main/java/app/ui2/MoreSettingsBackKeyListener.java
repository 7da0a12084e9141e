/*
 * Back-key listener for the more-settings screen that finishes the whole activity. By contrast,
 * the click in MoreSettingsBackButtonListener swaps in a new SettingsFragment.
 */
package app.ui2;

import android.view.KeyEvent;
import android.view.View;

public final class MoreSettingsBackKeyListener implements View.OnKeyListener {

    public final MoreSettingsFragment owner;

    public MoreSettingsBackKeyListener(MoreSettingsFragment owner) {
        this.owner = owner;
    }

    /**
     * Back is consumed on both press and release, but finish runs only on the press. Any other key
     * returns false and passes on.
     */
    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK)
        {
            if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                // requireActivity() throws if the owner has been detached, so Back must arrive
                // while the fragment is attached.
                owner.requireActivity().finish();

            }

            return true;
        }

        return false;
    }
}
