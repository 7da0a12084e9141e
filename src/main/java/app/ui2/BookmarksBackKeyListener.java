/*
 * Back-key handler for the bookmarks screen that closes the activity.
 */
package app.ui2;

import android.view.KeyEvent;
import android.view.View;

public final class BookmarksBackKeyListener implements View.OnKeyListener {

    public BookmarksBackKeyListener(BookmarksFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Other keys return false so they pass on. Back is consumed on both down and up, and finishing
     * happens only on down.
     */
    public final boolean onKey(View v, int keyCode, KeyEvent keyEvent) {
        if (keyCode != KeyEvent.KEYCODE_BACK) return false;
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (keyEvent.getAction() == KeyEvent.ACTION_DOWN)) {
            // requireActivity throws if the fragment has already detached, for example after an
            // earlier finish.
            fragment.requireActivity().finish();
        }
        return true;
    }

    public final BookmarksFragment fragment;
}
