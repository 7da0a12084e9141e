/*
 * Dialog button listener that cancels its dialog and does nothing else.
 */
package app.ui2;

import android.content.DialogInterface;

public final class RemoveBookmarkAlbanianCancelListener implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        dialog.cancel();
    }
}
