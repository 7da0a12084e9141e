package app.ui2;

import android.view.View;
import android.widget.AdapterView;

import app.dua.model.ChapterItem;

import com.app.cobweb.aldua.R;

/**
 * Opens the screen for a tapped chapter in HomeFragment's list and records the selection in
 * AppState.
 */
public final class HomeItemClickListener implements AdapterView.OnItemClickListener {

    public final HomeFragment owner;

    public HomeItemClickListener(HomeFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onItemClick(AdapterView<?> listView, View itemView, int position, long rowId) {
        // All selection values are read before owner.onResume() runs, because onResume() replaces
        // owner.items with a freshly loaded list.
        AppState.selectedProductId = Integer.toString(((ChapterItem) owner.items.get(position)).id);
        // chapterNumber is one-based: the first row, position 0, stores 1.
        AppState.chapterNumber = position + 1;
        AppState.chapterName = ((ChapterItem) owner.items.get(position)).title;

        // Chapters with an id below 4 open DualistFragment, and every other id opens
        // ProductTabFragment.
        if (((ChapterItem) owner.items.get(position)).id < 4) {
            AppState.navigationLevel = 1;
            owner.onResume();
            android.support.v4.app.FragmentManager fragmentManager = owner.requireActivity().getSupportFragmentManager();
            android.support.v4.app.BackStackRecord transaction = new android.support.v4.app.BackStackRecord(fragmentManager);
            transaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
            transaction.replace(new DualistFragment());
            transaction.commit();
        } else {
            AppState.navigationLevel = 1;
            owner.onResume();
            android.support.v4.app.FragmentManager fragmentManager = owner.requireActivity().getSupportFragmentManager();
            android.support.v4.app.BackStackRecord transaction = new android.support.v4.app.BackStackRecord(fragmentManager);
            transaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
            transaction.replace(new ProductTabFragment());
            transaction.commit();
        }

    }
}
