/*
 * Negative-button listener for the Albanian single-count reset dialog. It cancels the dialog and
 * keeps the current count.
 */
package app.ui2;

import android.content.DialogInterface;

// negative button
public final class ResetCountAlbanianCancelListener implements DialogInterface.OnClickListener {
    /**
     * cancel() also fires the dialog's cancel listener, which dismiss() would not.
     */
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
