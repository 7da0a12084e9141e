/*
 * Click listener for the more-settings back button. It replaces the shown fragment with a new
 * SettingsFragment, using sliding animations, through a transaction built on the owner activity's
 * support fragment manager.
 */
package app.ui2;

import android.view.View;

import com.app.cobweb.aldua.R;

public final class MoreSettingsBackButtonListener implements View.OnClickListener {

    public final MoreSettingsFragment owner;

    public MoreSettingsBackButtonListener(MoreSettingsFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        // The owner must be attached to an activity here, because requireActivity() throws
        // otherwise.
        android.support.v4.app.FragmentManager fragmentManager = owner.requireActivity().getSupportFragmentManager();
        android.support.v4.app.BackStackRecord transaction = new android.support.v4.app.BackStackRecord(fragmentManager);
        // The left-entering animation resources come first here, the reverse of the order used by
        // the forward transitions.
        transaction.setCustomAnimations(R.anim.enter_from_left, R.anim.exit_to_right, R.anim.enter_from_right, R.anim.exit_to_left);
        // A new SettingsFragment is created on every click, so the settings screen is built fresh
        // each time.
        transaction.replace(new SettingsFragment());
        transaction.commit();
    }
}
