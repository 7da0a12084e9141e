/*
 * Delegates all of its navigation to the static DualistFragment.goBack, so changing where this
 * button leads means changing that method.
 */
package app.ui2;

import android.view.View;

/**
 * Each click passes the stored fragment to DualistFragment.goBack. The clicked view
 * itself is ignored.
 */
public final class DualistBackButtonListener implements View.OnClickListener {
    public final DualistFragment owner;

    public DualistBackButtonListener(final DualistFragment owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onClick(final View view) {
        DualistFragment.goBack(this.owner);
    }
}
