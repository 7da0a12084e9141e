/*
 * Dialog button handler that removes every bookmark by passing its stored fragment to the static
 * BookmarksFragment.clearBookmarks.
 */
package app.ui2;

import android.content.DialogInterface;

public final class ClearBookmarksAlbanianConfirmListener implements DialogInterface.OnClickListener
{
    /**
     * clearBookmarks receives this instance, so it should be the fragment that opened the dialog.
     */
    public final BookmarksFragment owner;

    public ClearBookmarksAlbanianConfirmListener(BookmarksFragment bookmarksFragment)
    {
        owner = bookmarksFragment;
    }

    /**
     * Calls clearBookmarks on owner whichever button was pressed, since which is ignored.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        BookmarksFragment.clearBookmarks(owner);
    }
}
