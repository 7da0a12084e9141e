package app.ui2;

import android.view.View;
import android.widget.AdapterView;

import app.dua.model.ChapterItem;

import com.app.cobweb.aldua.R;

/**
 * Opens the screen for a tapped chapter in HomeFragment's list and records the selection in
 * AppSettings.
 */
public final class HomeItemClickListener implements AdapterView.OnItemClickListener {

    public final HomeFragment owner;

    public HomeItemClickListener(HomeFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onItemClick(AdapterView<?> listView, View itemView, int position, long rowId) {
        // All selection values are read before owner.o() runs, because o() replaces owner.items
        // with a freshly loaded list.
        AppState.selectedProductId = Integer.toString(((ChapterItem) owner.items.get(position)).id);
        // selectedIndex is one-based: the first row, position 0, stores 1.
        AppState.chapterNumber = position + 1;
        AppState.chapterName = ((ChapterItem) owner.items.get(position)).title;

        // Chapters with an id below 4 open DualistFragment, and every other id opens
        // ProductTabFragment.
        if (((ChapterItem) owner.items.get(position)).id < 4) {
            AppState.navigationLevel = 1;
            owner.o();
            android.support.v4.app.i fragment_manager = owner.d().i();
            android.support.v4.app.d_2 transaction_manager = new android.support.v4.app.d_2(fragment_manager);
            transaction_manager.o(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
            transaction_manager.n(new DualistFragment());
            transaction_manager.h();
        } else {
            AppState.navigationLevel = 1;
            owner.o();
            android.support.v4.app.i fragment_manager = owner.d().i();
            android.support.v4.app.d_2 transaction_manager = new android.support.v4.app.d_2(fragment_manager);
            transaction_manager.o(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
            transaction_manager.n(new ProductTabFragment());
            transaction_manager.h();
        }

    }
}
