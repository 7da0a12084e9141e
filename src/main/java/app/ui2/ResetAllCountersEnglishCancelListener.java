/*
 * Negative-button listener for the English reset-all dialog that leaves the counters untouched.
 */
package app.ui2;

import android.content.DialogInterface;

/**
 * Only cancels the dialog, whichever button index it receives.
 */
public final class ResetAllCountersEnglishCancelListener implements DialogInterface.OnClickListener {
   @Override
   public final void onClick(DialogInterface dialog, int which) {
      dialog.cancel();
   }
}
