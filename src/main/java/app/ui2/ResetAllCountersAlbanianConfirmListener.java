/*
 * Holds the CounterFragment whose counters are all reset, through the static resetCounters, when
 * the dialog is confirmed. The index i is not read.
 */
package app.ui2;

import android.content.DialogInterface;

/**
 * Confirm action of CounterFragment's reset-all dialog in the fallback language branch, resetting
 * its counters.
 */
public final class ResetAllCountersAlbanianConfirmListener implements DialogInterface.OnClickListener {

    public final CounterFragment owner;

    public ResetAllCountersAlbanianConfirmListener(CounterFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        CounterFragment.resetCounters(owner);
    }
}
