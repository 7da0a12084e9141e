package app.ui2;

import android.content.DialogInterface;

public final class ResetClickListener implements DialogInterface.OnClickListener {
    public final CounterFragment fragment;

    public ResetClickListener(CounterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        CounterFragment.resetCounters(fragment);
    }
}
