/*
 * Runs HomeActivity under Robolectric and checks what its first start leaves on disk and on
 * screen. One test compares the home list row by row with a grouped query on the new aldua3.db
 * file, then clicks each tab. The other makes every asset open throw and checks that no database
 * file appears at any step, while the shown fragment still resumes.
 */
package com.app.cobweb.aldua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.res.AssetManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.ListView;

import app.dua.model.ChapterItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowArscAssetManager14;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Test
    public void startsOnFreshInstallWithChaptersFromTheBundledDatabaseAndTabsShowTheirScreens() {
        // The file is absent before setup, so a file found afterwards can only come from the
        // activity's start.
        File db = RuntimeEnvironment.getApplication().getDatabasePath("aldua3.db");
        assertFalse(db.exists());
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Runs the work posted to the main thread during start, so anything queued there has
        // finished before the file and the list are checked.
        ShadowLooper.idleMainLooper();
        assertTrue(db.exists());

        ListView list = activity.findViewById(R.id.listview_product);
        assertEquals(8, list.getAdapter().getCount());
        SQLiteDatabase sqlite = SQLiteDatabase.openDatabase(db.getPath(), null, SQLiteDatabase.OPEN_READONLY);
        // Groups by Raqam_Al_Tabqa in ascending order, so cursor row n pairs with adapter item n.
        // A group of 12 rows must show the count text "(12)" followed by five spaces.
        Cursor cursor = sqlite.rawQuery("select Tabqa, count(*) from DUA group by Raqam_Al_Tabqa order by Raqam_Al_Tabqa", null);
        for (int row = 0; cursor.moveToNext(); row++) {
            ChapterItem chapter = (ChapterItem) list.getAdapter().getItem(row);
            assertEquals(cursor.getString(0), chapter.title);
            assertEquals("(" + cursor.getInt(1) + ")     ", chapter.count);
        }
        cursor.close();
        sqlite.close();

        // Fragment commits are posted rather than run at once, so each click is followed by idling
        // the looper before its screen's view is looked up.
        activity.findViewById(R.id.bookmarksTabButton).performClick();
        ShadowLooper.idleMainLooper();
        assertNotNull(activity.findViewById(R.id.listview_bookmarks));
        activity.findViewById(R.id.zikrTabButton).performClick();
        ShadowLooper.idleMainLooper();
        assertNotNull(activity.findViewById(R.id.listview_product_zikr));
        activity.findViewById(R.id.settingsTabButton).performClick();
        ShadowLooper.idleMainLooper();
        assertNotNull(activity.findViewById(R.id.fontSeekBar));
        activity.findViewById(R.id.homeTabButton).performClick();
        ShadowLooper.idleMainLooper();
        // The list is looked up again rather than reused, since going back home may rebuild the
        // home view.
        assertEquals(8, ((ListView) activity.findViewById(R.id.listview_product)).getAdapter().getCount());
    }

    /** A store whose assets cannot be read, as on a failing storage: every open throws. */
    @Implements(AssetManager.class)
    public static class UnreadableAssets extends ShadowArscAssetManager14 {
        /**
         * Only open(String) is replaced; other asset calls keep the parent shadow's behavior.
         */
        @Implementation
        protected InputStream open(String fileName) throws IOException {
            throw new IOException("cannot read " + fileName);
        }
    }

    @Test
    @Config(shadows = UnreadableAssets.class)
    public void aFailedFirstCopyLeavesNoDatabaseFileSoTheNextStartCopiesAgainAndTheScreensStillResume() {
        File db = RuntimeEnvironment.getApplication().getDatabasePath("aldua3.db");
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // Even with every read failing, the start must leave no file, not even an empty or partial
        // one.
        assertFalse(db.exists());
        for (int tab : new int[] {R.id.bookmarksTabButton, R.id.zikrTabButton, R.id.settingsTabButton, R.id.homeTabButton}) {
            activity.findViewById(tab).performClick();
            ShadowLooper.idleMainLooper();
            assertFalse(db.exists());
        }
        // The read failure must not stop the lifecycle: the fragment shown last is still resumed.
        assertTrue(activity.getFragmentManager().findFragmentById(R.id.fragmentContainer).isResumed());
    }
}
