/*
 * Dialog button handler for backing out; it touches no bookmarks and no AppState.
 */
package app.ui2;

import android.content.DialogInterface;

public final class ClearBookmarksGermanCancelListener implements DialogInterface.OnClickListener {
    /**
     * Cancels the dialog for any button; cancel() also fires any OnCancelListener that is set.
     */
    public final void onClick(final DialogInterface dialog, final int which) {
        dialog.cancel();
    }
}
