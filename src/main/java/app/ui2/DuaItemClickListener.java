/*
 * Opens the dua list for a tapped chapter entry. It records the entry's id and its 1-based
 * position in AppState and sets screenMode to 1. It then calls the fragment's onResume and swaps
 * in a DualistFragment with slide animations.
 */
package app.ui2;

import android.view.View;
import android.widget.AdapterView;

import com.app.cobweb.aldua.R;

import app.dua.model.ChapterSummary;

public final class DuaItemClickListener implements AdapterView.OnItemClickListener {
    public DuaItemClickListener(ProductTabFragment fragment) {
        this.fragment = fragment;
    }

    public final void onItemClick(AdapterView parent, View view, final int position, long id) {
        AppState.selectedDuaNumber = Integer.toString(((ChapterSummary) fragment.items.get(position)).id);
        AppState.subchapterNumber = ((ChapterSummary) fragment.items.get(position)).id;
        // Stored 1-based: tapping the first row, position 0, gives selectedChapterPosition 1.
        AppState.selectedChapterPosition = position + 1;
        AppState.screenMode = 1;
        fragment.onResume();
        android.support.v4.app.FragmentManager fragmentManager = fragment.requireActivity().getSupportFragmentManager();
        android.support.v4.app.BackStackRecord ft = new android.support.v4.app.BackStackRecord(fragmentManager);
        ft.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
        // Replacing the fragment through a BackStackRecord with custom enter and exit animations
        // gives the slide-in from the right.
        ft.replace(new DualistFragment());
        ft.commit();
    }

    public final ProductTabFragment fragment;
}
