package compat;

import android.app.ActionBar;

/** Stand-in for the support library's action bar helper: wraps the framework's ActionBar. */
public final class ToolbarHost {
    public final ActionBar actionBar;

    public ToolbarHost(ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    public final void setTitle(CharSequence title) {
        actionBar.setTitle(title);
    }

    /** Shows the custom view in place of the title. */
    public final void enableCustomView() {
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM,
                ActionBar.DISPLAY_SHOW_CUSTOM | ActionBar.DISPLAY_SHOW_TITLE);
    }

    public final void setCustomView(int layout) {
        actionBar.setCustomView(layout);
    }
}
