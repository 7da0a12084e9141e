/*
 * Positive-button listener for the Urdu reset-all dialog. It hands its CounterFragment to the
 * static resetCounters and ignores the index.
 */
package app.ui2;

import android.content.DialogInterface;

public final class ResetAllCountersUrduConfirmListener implements DialogInterface.OnClickListener {
    public final CounterFragment fragment;

    public ResetAllCountersUrduConfirmListener(CounterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        CounterFragment.resetCounters(fragment);
    }
}
