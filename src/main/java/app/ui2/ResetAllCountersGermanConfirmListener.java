/*
 * Positive-button listener for the German reset-all dialog. It passes its CounterFragment to the
 * static resetCounters.
 */
package app.ui2;

import android.content.DialogInterface;

public final class ResetAllCountersGermanConfirmListener implements DialogInterface.OnClickListener {
    public final CounterFragment fragment;

    public ResetAllCountersGermanConfirmListener(CounterFragment fragment){
        this.fragment = fragment;


    }
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Resets the counters of the given CounterFragment regardless of which button index is
        // passed.
        CounterFragment.resetCounters(fragment);

    }
}
