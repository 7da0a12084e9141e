/*
 * No-button listener for the German removal dialog. It cancels the dialog and leaves the bookmark
 * unchanged.
 */
package app.ui2;

import android.content.DialogInterface;

public final class RemoveBookmarkGermanCancelListener implements DialogInterface.OnClickListener {
    /**
     * Dialog button handler that only cancels the dialog.
     */
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
