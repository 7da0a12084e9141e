/*
 * Hosts the four top-level screens in one container. onCreate points the support fragment manager
 * at that container, gives each tab button a TabClickListener with its index, and shows a new
 * HomeFragment. Every screen switch goes through show, which builds a BackStackRecord that
 * replaces the current fragment and commits it. Each tap creates a fresh fragment, so tapping a
 * tab again, even the one already shown, rebuilds that screen from scratch.
 */
package com.app.cobweb.aldua;

import android.os.Bundle;
import android.support.v4.app.BackStackRecord;
import android.support.v4.app.Fragment;
import android.view.View;

import app.ui2.BookmarksFragment;
import app.ui2.CounterFragment;
import app.ui2.HomeFragment;
import app.ui2.SettingsFragment;
import compat.ActivityHost;

/**
 * The start: a container for the screens and four tab buttons that show the chapters, the
 * bookmarks, the zikr counters and the settings. The chapters show first.
 */
public final class HomeActivity extends ActivityHost {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // This is set before the first show call below, because replace there is given no
        // container id.
        getSupportFragmentManager().containerId = R.id.fragmentContainer;
        findViewById(R.id.homeTabButton).setOnClickListener(new TabClickListener(0));
        findViewById(R.id.bookmarksTabButton).setOnClickListener(new TabClickListener(1));
        findViewById(R.id.zikrTabButton).setOnClickListener(new TabClickListener(2));
        findViewById(R.id.settingsTabButton).setOnClickListener(new TabClickListener(3));
        // There is no saved-state check, so every onCreate, including a re-creation, shows a new
        // HomeFragment.
        show(new HomeFragment());
    }

    private void show(Fragment fragment) {
        BackStackRecord transaction = new BackStackRecord(getSupportFragmentManager());
        transaction.replace(fragment);
        transaction.commit();
    }

    /** Shows the tab's top screen. */
    private final class TabClickListener implements View.OnClickListener {
        private final int tab;

        TabClickListener(int tab) {
            this.tab = tab;
        }

        @Override
        public void onClick(View view) {
            // Tab indexes are 0 for chapters, 1 for bookmarks and 2 for counters; any other value,
            // 3 here, shows settings.
            if (tab == 0) {
                show(new HomeFragment());
            } else if (tab == 1) {
                show(new BookmarksFragment());
            } else if (tab == 2) {
                show(new CounterFragment());
            } else {
                show(new SettingsFragment());
            }
        }
    }
}
