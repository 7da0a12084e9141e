/*
 * Positive-button listener for the Urdu count-reset dialog. It resets the count of the
 * ZikrFragment it was built with through the static resetCount.
 */
package app.ui2;

import android.content.DialogInterface;

public final class ResetCountUrduConfirmListener implements DialogInterface.OnClickListener {
    public final ZikrFragment fragment;


    public ResetCountUrduConfirmListener (ZikrFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Resets the fragment's count regardless of which button index is passed.
        ZikrFragment.resetCount(fragment);
    }

}
