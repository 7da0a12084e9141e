/*
 * Passes its stored DuaViewFragment to the static showBookmarksScreen, the same call that
 * BookmarkListBackKeyListener makes for the Back key.
 */
package app.ui2;

import android.view.View;

/**
 * Click handler that leaves the bookmarked dua for the bookmarks list.
 */
public final class DuaViewBackButtonListener implements View.OnClickListener
{
    public final DuaViewFragment owner;

    public DuaViewBackButtonListener(DuaViewFragment duaViewFragment)
    {
        owner = duaViewFragment;
    }

    @Override
    public final void onClick(View v)
    {
        DuaViewFragment.showBookmarksScreen(owner);
    }
}
