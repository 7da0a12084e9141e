/*
 * Routes the Back key of a ProductTabFragment screen to the static ProductTabFragment.goHome. That
 * is the same call ProductTabBackButtonListener makes, so the key and the button act alike.
 */
package app.ui2;

import android.view.KeyEvent;
import android.view.View;

public final class ProductTabBackKeyListener implements View.OnKeyListener {

    public ProductTabBackKeyListener(ProductTabFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Back is consumed on both down and up, and openNextScreen runs once, on down. Other keys
     * return false.
     */
    public final boolean onKey(View v, int keyCode, KeyEvent keyEvent) {
        if (keyCode != KeyEvent.KEYCODE_BACK) return false;
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (keyEvent.getAction() == KeyEvent.ACTION_DOWN)) {
            // The method called here is goHome.
            ProductTabFragment.goHome(fragment);
        }
        return true;
    }

    public final ProductTabFragment fragment;
}
