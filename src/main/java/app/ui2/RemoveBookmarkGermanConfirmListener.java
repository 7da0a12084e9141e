/*
 * Yes-button listener for the German removal dialog. It resets the owner's bookmark, then opens
 * the bookmarks screen, and it ignores the index i.
 */
package app.ui2;

import android.content.DialogInterface;

public final class RemoveBookmarkGermanConfirmListener implements DialogInterface.OnClickListener {
    public final DuaViewFragment owner;

    public RemoveBookmarkGermanConfirmListener(DuaViewFragment zikrFragment) {
        this.owner = zikrFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        owner.resetBookmark();
        DuaViewFragment.showBookmarksScreen(owner);
    }
}
