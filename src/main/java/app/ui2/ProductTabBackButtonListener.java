/*
 * Click listener that holds one ProductTabFragment and passes it to the static goHome on every
 * click.
 */
package app.ui2;

import android.view.View;

public final class ProductTabBackButtonListener implements View.OnClickListener {
    public ProductTabBackButtonListener(ProductTabFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Hands off to ProductTabFragment.goHome; the clicked view is ignored.
     */
    public final void onClick(final View v) {
        ProductTabFragment.goHome(fragment);
    }

    /**
     * Set once in the constructor and passed to goHome unchanged.
     */
    public final ProductTabFragment fragment;
}
