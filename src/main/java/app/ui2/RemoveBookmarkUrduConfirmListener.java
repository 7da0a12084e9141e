/*
 * Positive-button listener for the Urdu removal dialog. It drops the host DuaViewFragment's
 * bookmark, then calls the static showBookmarksScreen on that host.
 */
package app.ui2;

import android.content.DialogInterface;

public final class RemoveBookmarkUrduConfirmListener implements DialogInterface.OnClickListener {
   public final DuaViewFragment host;

   public RemoveBookmarkUrduConfirmListener(DuaViewFragment fragment) {
      this.host = fragment;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      // The bookmark is reset before returning to the dua list screen, and the button index is
      // ignored.
      this.host.resetBookmark();
      DuaViewFragment.showBookmarksScreen(this.host);
   }
}
