package compat;

import android.support.v4.app.g_2;

/** Stand-in for the support library's action-bar activity: the activity whose action bar the screens fill. */
public class ActivityHost extends g_2 {
    private ToolbarHost toolbarHost;

    public ToolbarHost getToolbarHost() {
        if (toolbarHost == null) {
            toolbarHost = new ToolbarHost(getActionBar());
        }
        return toolbarHost;
    }
}
