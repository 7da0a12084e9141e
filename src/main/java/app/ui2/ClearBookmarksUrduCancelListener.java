/*
 * Dialog button handler that dismisses without clearing, so every bookmark stays.
 */
package app.ui2;

import android.content.DialogInterface;

/**
 * Cancels the dialog for any button; cancel() also fires any OnCancelListener that is set.
 */
public final class ClearBookmarksUrduCancelListener implements DialogInterface.OnClickListener {
    public final void onClick(final DialogInterface dialog, final int which) {
        dialog.cancel();
    }
}
