/*
 * Click listener that holds one EssentialsFragment and passes it to the static goHome on every
 * click.
 */
package app.ui2;

import android.view.View;

public final class EssentialsBackButtonListener implements View.OnClickListener {
    public EssentialsBackButtonListener(EssentialsFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Hands off to EssentialsFragment.goHome; the clicked view is ignored.
     */
    public final void onClick(final View v) {
        EssentialsFragment.goHome(fragment);
    }

    /**
     * Set once in the constructor and passed to goHome unchanged.
     */
    public final EssentialsFragment fragment;
}
