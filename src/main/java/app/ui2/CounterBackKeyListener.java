/*
 * Back-key handler for the counter screen that finishes the hosting activity on the press.
 */
package app.ui2;

import android.view.KeyEvent;
import android.view.View;

public final class CounterBackKeyListener implements View.OnKeyListener {


    /**
     * The counter fragment whose activity is finished; requireActivity throws if it has detached.
     */
    public final CounterFragment owner;

    public CounterBackKeyListener(CounterFragment owner) {
        this.owner = owner;
    }


    /**
     * Back is consumed on press and release, and finish runs only on the press, once per key
     * press. Other keys return false.
     */
    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK)
        {
            if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                // Finishing the activity closes the whole activity, not just the counter screen.
                owner.requireActivity().finish();

            }

            return true;
        }

        return false;
    }
}
