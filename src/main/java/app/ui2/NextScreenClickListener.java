/*
 * Handles a click on the home screen by replacing the current screen with a new
 * EssentialsFragment. The enter and exit animations slide from right to left, and the two pop
 * animations slide the opposite way.
 */
package app.ui2;

import android.view.View;

import com.app.cobweb.aldua.R;

public final class NextScreenClickListener implements View.OnClickListener {
    public final HomeFragment fragment;

    @Override
    public void onClick(View view) {
        android.support.v4.app.FragmentManager fragmentManager = fragment.requireActivity().getSupportFragmentManager();

        android.support.v4.app.BackStackRecord fragmentTransaction = new android.support.v4.app.BackStackRecord(fragmentManager);
        fragmentTransaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
        fragmentTransaction.replace(new EssentialsFragment());
        // The transaction is committed without an addToBackStack call.
        fragmentTransaction.commit();
    }

    public NextScreenClickListener(HomeFragment fragment){
        this.fragment = fragment;
    }

}
