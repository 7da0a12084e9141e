/*
 * Negative-button listener for the Urdu reset-all dialog that keeps the counters as they are.
 */
package app.ui2;

import android.content.DialogInterface;

/**
 * Used as a dialog button handler that only cancels the dialog.
 */
public final class ResetAllCountersUrduCancelListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
