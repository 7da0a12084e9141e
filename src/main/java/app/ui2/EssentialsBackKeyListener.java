/*
 * Routes the Back key of an EssentialsFragment screen to the static EssentialsFragment.goHome.
 * This is the same call EssentialsBackButtonListener makes on click, so the key and the on-screen
 * button lead to the same place.
 */
package app.ui2;

import android.view.KeyEvent;
import android.view.View;

public final class EssentialsBackKeyListener implements View.OnKeyListener {

    public EssentialsBackKeyListener(EssentialsFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Back is consumed on both down and up, and goHome runs once, on down. Non-Back keys
     * return false.
     */
    public final boolean onKey(View v, int keyCode, android.view.KeyEvent keyEvent) {
        if (keyCode != KeyEvent.KEYCODE_BACK) return false;
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (keyEvent.getAction() == KeyEvent.ACTION_DOWN)) {
            EssentialsFragment.goHome(fragment);
        }
        return true;
    }

    /**
     * Set once in the constructor; every Back press passes this same fragment to goHome.
     */
    public final EssentialsFragment fragment;
}
