/*
 * Click handler that leaves the dua screen for the chapter's dua list.
 */
package app.ui2;

import android.view.View;

public final class DuaBackButtonListener implements View.OnClickListener {
    public DuaBackButtonListener(DuaFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Hands off to DuaFragment.openDuaList; the clicked view is ignored.
     */
    public final void onClick(final View v) {
        DuaFragment.openDuaList(fragment);
    }

    /**
     * Passed to openDuaList, which also stops this fragment's audio.
     */
    public final DuaFragment fragment;
}
