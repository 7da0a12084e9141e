/*
 * On a row tap, stores the tapped counter's id in AppState.zikrId and then swaps in a new
 * ZikrFragment through an animated fragment transaction. The id is written before the transaction
 * is committed, so it is already in AppState when the new screen is set up.
 */
package app.ui2;

import android.view.View;
import android.widget.AdapterView;

import app.model.CounterItem;

import com.app.cobweb.aldua.R;

/**
 * Opens ZikrFragment for a tapped counter and records it in AppState.
 */
public final class CounterItemClickListener implements AdapterView.OnItemClickListener {

    /**
     * Supplies zikrList for the position lookup and the activity whose fragment manager runs the
     * transaction.
     */
    public final CounterFragment owner;

    public CounterItemClickListener(CounterFragment owner) {
        this.owner = owner;
    }



    @Override
    public final void onItemClick(AdapterView<?> adapterView,View view, int position, long id) {
        // zikrId takes the counter's id, not the row position.
        AppState.zikrId = ((CounterItem)owner.zikrList.get(position)).id;
        android.support.v4.app.FragmentManager fragmentManager = owner.requireActivity().getSupportFragmentManager();
        android.support.v4.app.BackStackRecord transaction = new android.support.v4.app.BackStackRecord(fragmentManager);
        transaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
        transaction.replace(new ZikrFragment());
        transaction.commit();
    }
}
