package app.ui2;

import android.content.DialogInterface;

/**
 * Resets the host's counters, whichever button index it receives.
 */
public final class CallbackDialogListener implements DialogInterface.OnClickListener {
   public final CounterFragment host;

   public CallbackDialogListener(CounterFragment fragment) {
      this.host = fragment;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      CounterFragment.resetCounters(this.host);
   }
}
