/*
 * Positive-button listener for the English count-reset dialog. It passes its ZikrFragment to the
 * static resetCount and ignores id.
 */
package app.ui2;

import android.content.DialogInterface;

public final class ResetCountEnglishConfirmListener implements android.content.DialogInterface.OnClickListener {
    public final ZikrFragment host;

    public ResetCountEnglishConfirmListener(ZikrFragment host) {
        this.host = host;
    }

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        ZikrFragment.resetCount(host);
    }

}
