/*
 * Dialog button handler that removes all bookmarks through the static
 * BookmarksFragment.clearBookmarks.
 */
package app.ui2;

import android.content.DialogInterface;

public final class ClearBookmarksGermanConfirmListener implements DialogInterface.OnClickListener {
    /**
     * The fragment whose bookmarks are cleared; it is fixed when the dialog's listener is built.
     */
    public final BookmarksFragment fragment;

    public ClearBookmarksGermanConfirmListener (BookmarksFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Clears every bookmark whichever dialog button index arrives.
        BookmarksFragment.clearBookmarks(fragment);
    }
}
