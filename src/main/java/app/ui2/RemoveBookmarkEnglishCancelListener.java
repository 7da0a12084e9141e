/*
 * Negative-button listener for the English removal dialog. It only cancels the dialog, so the
 * bookmark is left as it was.
 */
package app.ui2;

import android.content.DialogInterface;

// negative button
public final class RemoveBookmarkEnglishCancelListener implements DialogInterface.OnClickListener {
    /**
     * cancel() also fires the dialog's cancel listener, not just closing it.
     */
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
