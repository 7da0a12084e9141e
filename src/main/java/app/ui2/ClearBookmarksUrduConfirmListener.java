/*
 * Dialog button handler that delegates the whole clear to the static
 * BookmarksFragment.clearBookmarks.
 */
package app.ui2;

import android.content.DialogInterface;

public final class ClearBookmarksUrduConfirmListener implements DialogInterface.OnClickListener {
    public ClearBookmarksUrduConfirmListener(BookmarksFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Clears all bookmarks whichever button index arrives; which is never checked.
     */
    public final void onClick(final DialogInterface dialog, final int which) {
        BookmarksFragment.clearBookmarks(fragment);
    }

    /**
     * Passed to clearBookmarks on each click; it is set only by the constructor.
     */
    public final BookmarksFragment fragment;
}
