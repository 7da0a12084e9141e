/*
 * Dialog button handler that only dismisses the dialog and leaves the bookmarks unchanged.
 */
package app.ui2;

import android.content.DialogInterface;

/**
 * Cancels the dialog whichever button was pressed; which is ignored.
 */
public final class ClearBookmarksAlbanianCancelListener implements DialogInterface.OnClickListener
{
    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        dialog.cancel();
    }
}
