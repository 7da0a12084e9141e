package android.support.v4.app;

import android.app.Activity;

/** Stand-in for the support library's FragmentActivity: an activity with one fragment manager. */
public class g_2 extends Activity {
    private i manager;

    public i i() {
        if (manager == null) {
            manager = new i(this);
        }
        return manager;
    }
}
