/*
 * Negative-button listener for the Urdu removal dialog. It cancels the dialog and leaves the
 * bookmark in place.
 */
package app.ui2;

import android.content.DialogInterface;

// negative button
public final class RemoveBookmarkUrduCancelListener implements DialogInterface.OnClickListener {
    /**
     * cancel() also fires the dialog's cancel listener, unlike dismiss().
     */
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
