/*
 * Positive-button listener for the German count-reset dialog. It hands the ZikrFragment given at
 * construction to the static resetCount.
 */
package app.ui2;

import android.content.DialogInterface;

public final class ResetCountGermanConfirmListener implements DialogInterface.OnClickListener {
    public final ZikrFragment fragment;

    public ResetCountGermanConfirmListener(ZikrFragment fragment){
        this.fragment = fragment;

    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Resets the fragment's count regardless of which button index is passed.
        ZikrFragment.resetCount(fragment);

    }
}
