/*
 * Shares the current dua as plain text through an ACTION_SEND intent started from the fragment.
 * The subchapter, matn and nisbah from AppState are joined with blank lines and followed by a
 * fixed signature line.
 */
package app.ui2;

import android.content.Intent;
import android.view.View;

public final class ShareTextClickListener implements View.OnClickListener {
    public ShareTextClickListener(android.support.v4.app.Fragment fragment) {
        this.fragment = fragment;
    }

    public final void onClick(final View v) {
        android.support.v4.app.Fragment host = fragment;
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT,
            AppState.duaSubchapter + "\n\n" +
            AppState.duaMatn + "\n\n" +
            AppState.duaNisbah + "\n\n" + "Al-Dua by Acme Apps");
        sendIntent.setType("text/plain");
        host.startActivity(sendIntent);
    }

    public final android.support.v4.app.Fragment fragment;
}
