/*
 * Handles a click on the settings screen by building a transaction on the activity's support
 * fragment manager with slide animations for enter, exit and back-stack pop, replacing the content
 * with a new MoreSettingsFragment and committing it.
 */
package app.ui2;

import android.view.View;

import com.app.cobweb.aldua.R;

public final class MoreSettingsClickListener implements View.OnClickListener {
    public final SettingsFragment fragment;

    public MoreSettingsClickListener (SettingsFragment settingsFragment) {
        this.fragment = settingsFragment;
    }

    @Override
    public final void onClick(View it) {
        android.support.v4.app.FragmentManager fragmentManager = this.fragment.requireActivity().getSupportFragmentManager();
        android.support.v4.app.BackStackRecord transaction = new android.support.v4.app.BackStackRecord(fragmentManager);
        transaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);

        transaction.replace(new MoreSettingsFragment());


        transaction.commit();
    }
}
