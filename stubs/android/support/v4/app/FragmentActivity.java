package android.support.v4.app;

import android.app.Activity;

/** Stand-in for the support library's FragmentActivity: an activity with one fragment manager. */
public class FragmentActivity extends Activity {
    private FragmentManager manager;

    public FragmentManager getSupportFragmentManager() {
        if (manager == null) {
            manager = new FragmentManager(this);
        }
        return manager;
    }
}
