package android.support.v4.app;

import android.app.Activity;

/**
 * Stand-in for the support library's FragmentManager: wraps the framework's manager of one
 * activity and shows one fragment at a time in the container view that the activity names.
 */
public final class FragmentManager {
    public final android.app.FragmentManager manager;
    /**
     * Must be set before replace; the support library passes the container id to each replace call
     * instead.
     */
    public int containerId;

    public FragmentManager(Activity activity) {
        this.manager = activity.getFragmentManager();
    }
}
