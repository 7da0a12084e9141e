/*
 * Negative-button listener for the Albanian reset-all dialog. It cancels the dialog, so every
 * counter is left unchanged.
 */
package app.ui2;

import android.content.DialogInterface;

// negative button
public final class ResetAllCountersAlbanianCancelListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // cancel() also runs any cancel listener on the dialog, unlike dismiss().
        dialogInterface.cancel();
    }
}
