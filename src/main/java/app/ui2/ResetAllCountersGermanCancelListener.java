/*
 * Negative-button listener for the German reset-all dialog. It closes the dialog without touching
 * any counter.
 */
package app.ui2;

import android.content.DialogInterface;

public final class ResetAllCountersGermanCancelListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // cancel() also runs any cancel listener set on the dialog, unlike dismiss().
        dialogInterface.cancel();
    }
}
