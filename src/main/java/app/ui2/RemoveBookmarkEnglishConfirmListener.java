/*
 * Holds the DuaViewFragment whose shown dua is unbookmarked when the removal dialog is confirmed.
 * The button index i is never read.
 */
package app.ui2;

import android.content.DialogInterface;

public final class RemoveBookmarkEnglishConfirmListener implements DialogInterface.OnClickListener {

    public final DuaViewFragment owner;

    public RemoveBookmarkEnglishConfirmListener(DuaViewFragment duaViewFragment) {
        this.owner = duaViewFragment;
    }

    /**
     * Confirm action for a DuaViewFragment dialog, where resetBookmark() runs before the list screen is shown.
     */
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.owner.resetBookmark();
        DuaViewFragment.showBookmarksScreen(owner);
    }
}
