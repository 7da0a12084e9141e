/*
 * Confirm listener for a DuaViewFragment removal dialog. It clears the owner's bookmark through
 * resetBookmark, then calls the static showBookmarksScreen with the same owner.
 */
package app.ui2;

import android.content.DialogInterface;

public final class RemoveBookmarkAlbanianConfirmListener implements DialogInterface.OnClickListener {
    public final DuaViewFragment owner;

    public RemoveBookmarkAlbanianConfirmListener(final DuaViewFragment owner) {
        super();
        this.owner = owner;
    }

    /**
     * The button index is ignored, so any button this is attached to resets the bookmark before
     * showing the dua list.
     */
    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        // The reset comes first, and BookmarksTest expects the list shown next to no longer hold
        // the removed dua.
        this.owner.resetBookmark();
        DuaViewFragment.showBookmarksScreen(this.owner);
    }
}
