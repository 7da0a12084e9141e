/*
 * Click listener that passes its ZikrFragment to the static openCounterList on every click.
 */
package app.ui2;

import android.view.View;

public final class ZikrBackButtonListener implements View.OnClickListener {

    public final ZikrFragment owner;

    public ZikrBackButtonListener(ZikrFragment owner) {
        this.owner = owner;
    }

    /**
     * Delegates entirely to ZikrFragment.openCounterList, and the clicked view is not used.
     */
    @Override
    public final void onClick(View view) {
        ZikrFragment.openCounterList(owner);

    }
}
