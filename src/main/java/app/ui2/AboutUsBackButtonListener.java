/*
 * Click handler that goes back from the about screen to the more-settings screen. It builds a
 * fragment transaction on the activity's support FragmentManager and swaps in a fresh
 * MoreSettingsFragment.
 */
package app.ui2;

import android.view.View;

import com.app.cobweb.aldua.R;

public final class AboutUsBackButtonListener implements View.OnClickListener {
    public final AboutUsFragment fragment;

    public AboutUsBackButtonListener(AboutUsFragment aboutUsFragment) {
        this.fragment = aboutUsFragment;
    }

    @Override
    public final void onClick(View view) {
        // requireActivity throws IllegalStateException if the fragment is no longer attached.
        android.support.v4.app.FragmentManager fragmentManager = this.fragment.requireActivity().getSupportFragmentManager();
        android.support.v4.app.BackStackRecord fragmentTransaction = new android.support.v4.app.BackStackRecord(fragmentManager);
        // Enter from the left and exit to the right, so the screen change looks like a move
        // backward.
        fragmentTransaction.setCustomAnimations(R.anim.enter_from_left, R.anim.exit_to_right, R.anim.enter_from_right, R.anim.exit_to_left);
        fragmentTransaction.replace(new MoreSettingsFragment());
        fragmentTransaction.commit();
    }
}
