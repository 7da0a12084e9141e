/*
 * Back-key handler for DuaViewFragment that returns to the bookmarks list through
 * DuaViewFragment.showBookmarksScreen, while DuaViewBackKeyListener finishes the activity instead.
 */
package app.ui2;

import android.view.KeyEvent;
import android.view.View;

public final class BookmarkListBackKeyListener implements View.OnKeyListener {

    /**
     * The fragment given here is the one handed to showBookmarksScreen on every Back press.
     */
    public BookmarkListBackKeyListener(DuaViewFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Back is consumed on both down and up but returns to the bookmarks list only once, on down. Other
     * keys pass through.
     */
    public final boolean onKey(View v, int keyCode, KeyEvent keyEvent) {
        if (keyCode != KeyEvent.KEYCODE_BACK) return false;
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (keyEvent.getAction() == KeyEvent.ACTION_DOWN))
            DuaViewFragment.showBookmarksScreen(fragment);
        return true;
    }

    /**
     * Fixed at construction; the listener always acts on this instance.
     */
    public final DuaViewFragment fragment;
}
