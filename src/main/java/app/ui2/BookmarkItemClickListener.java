/*
 * Connects the bookmarks list to the dua screen through AppState. A tap writes duaIndex and
 * duaNumber, loadDuaDetails reads them, and the new DuaViewFragment shows what was loaded. The
 * AppState writes must come before the load, and the load before the transaction.
 */
package app.ui2;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;

import com.app.cobweb.aldua.R;

import app.dua.model.DuaItem;

/**
 * Opens the chosen bookmarked dua in a DuaViewFragment and highlights its row.
 */
public final class BookmarkItemClickListener implements AdapterView.OnItemClickListener {
    public BookmarkItemClickListener(BookmarksFragment fragment) {
        this.fragment = fragment;
    }

    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        // Only currently attached child rows are reset.
        for (int x = 0; x < parent.getChildCount(); ++x) {
            parent.getChildAt(x).setBackgroundColor(Color.TRANSPARENT);
        }

        // The highlight is set after the reset loop, so the tapped row is the only gray row among
        // those attached.
        view.setBackgroundColor(Color.LTGRAY);
        // The row position in the bookmarks list, not a position inside a chapter.
        AppState.duaIndex = position;
        // position indexes fragment.items directly, so that list must match the adapter's rows.
        AppState.duaNumber = String.valueOf(((DuaItem) fragment.items.get(position)).id);
        // The load takes no arguments, so the selection is stored in AppState first.
        fragment.database.loadDuaDetails();
        android.support.v4.app.FragmentManager fm = fragment.requireActivity().getSupportFragmentManager();
        android.support.v4.app.BackStackRecord ft = new android.support.v4.app.BackStackRecord(fm);
        // Enter from the right and exit to the left, so opening the dua looks like a forward move.
        ft.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
        ft.replace(new DuaViewFragment());
        ft.commit();
    }

    /**
     * Read at click time, so its items list and database must be ready before the first tap.
     */
    public final BookmarksFragment fragment;
}
