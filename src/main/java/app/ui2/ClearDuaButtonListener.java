package app.ui2;

import android.view.View;

public final class ClearDuaButtonListener implements View.OnClickListener {
    public ClearDuaButtonListener(ProductTabFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Hands off to ProductTabFragment.openNextScreen; the clicked view is ignored.
     */
    public final void onClick(final View v) {
        ProductTabFragment.goHome(fragment);
    }

    public final ProductTabFragment fragment;
}
