/*
 * Holds the ZikrFragment whose current count is cleared through the static resetCount when the
 * dialog is confirmed, whichever button index arrives.
 */
package app.ui2;

import android.content.DialogInterface;

/**
 * Confirm action of ZikrFragment's reset dialog in the fallback language branch, resetting the
 * current count.
 */
public final class ResetCountAlbanianConfirmListener implements DialogInterface.OnClickListener {

    public final ZikrFragment owner;

    public ResetCountAlbanianConfirmListener(ZikrFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        ZikrFragment.resetCount(owner);
    }
}
