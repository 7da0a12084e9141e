/*
 * Back-key listener for the HomeFragment screen that closes the hosting activity instead of moving
 * to another screen.
 */
package app.ui2;

import android.view.KeyEvent;
import android.view.View;

public final class HomeBackKeyListener implements View.OnKeyListener {
    public final HomeFragment fragment;

    public HomeBackKeyListener(HomeFragment fragment) {
        this.fragment = fragment;


    }



    @Override
    public final boolean onKey(View keyView, int keyCode, KeyEvent event ) {
        // The fragment must still be attached when Back arrives, because requireActivity() throws
        // otherwise.
        if( keyCode == KeyEvent.KEYCODE_BACK )
        {
            // Acts on key down only but consumes both down and up, so one back press closes the
            // screen once.
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                // Ends the whole screen instead of going back to a previous fragment.
                fragment.requireActivity().finish();
            }
            return true;
        }
        // otherwise, return false to let devices handle any other key event
        return false;
    }
}
