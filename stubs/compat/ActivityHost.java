package compat;

import android.support.v4.app.FragmentActivity;

/** Stand-in for the support library's action-bar activity: the activity whose action bar the screens fill. */
public class ActivityHost extends FragmentActivity {
    private ToolbarHost toolbarHost;

    public ToolbarHost getToolbarHost() {
        if (toolbarHost == null) {
            toolbarHost = new ToolbarHost(getActionBar());
        }
        return toolbarHost;
    }
}
