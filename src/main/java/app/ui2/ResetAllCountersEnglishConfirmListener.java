/*
 * Holds the CounterFragment that is passed to the static resetCounters when the English reset-all
 * dialog is confirmed.
 */
package app.ui2;

import android.content.DialogInterface;

/**
 * Resets the host's counters, whichever button index it receives.
 */
public final class ResetAllCountersEnglishConfirmListener implements DialogInterface.OnClickListener {
   public final CounterFragment host;

   public ResetAllCountersEnglishConfirmListener(CounterFragment fragment) {
      this.host = fragment;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      CounterFragment.resetCounters(this.host);
   }
}
