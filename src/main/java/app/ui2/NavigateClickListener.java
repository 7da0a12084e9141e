package app.ui2;

import android.view.View;

/**
 * Click handler that leaves the dua view for the dua list screen.
 */
public final class NavigateClickListener implements View.OnClickListener
{
    public final DuaViewFragment owner;

    public NavigateClickListener(DuaViewFragment duaViewFragment)
    {
        owner = duaViewFragment;
    }

    @Override
    public final void onClick(View v)
    {
        DuaViewFragment.showBookmarksScreen(owner);
    }
}
