package android.support.v4.app;

/**
 * Stand-in for the support library's Fragment: the framework's android.app.Fragment, with the
 * support library's requireActivity and requireFragmentManager.
 */
public class Fragment extends android.app.Fragment {

    /**
     * Returns null when not attached, where the support library throws.
     */
    public final FragmentActivity requireActivity() {
        return (FragmentActivity) getActivity();
    }

    public final FragmentManager requireFragmentManager() {
        return requireActivity().getSupportFragmentManager();
    }
}
