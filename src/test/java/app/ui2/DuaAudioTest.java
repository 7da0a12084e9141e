/*
 * Tests the audio play buttons of the chapter reader and the bookmark reader. Play starts a
 * purchase flow while no purchase flag is saved, and plays raw/dua<N> once it is. Each test starts
 * the app, reaches a reader through helpers that click home or bookmark rows, and calls
 * a_2.answerNextFlow before the click that starts a flow. The purchase flag lives in shared
 * preferences and DUAMODE settings are edited straight in the database, so both must be in place
 * before the click that reads them. Time moves only by idling the main looper, with frames paused,
 * so playback finishes one dua at a time.
 */
package app.ui2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaPlayer;
import android.widget.TextView;

import com.android.billingclient.api.a_2;
import com.app.cobweb.aldua.HomeActivity;
import com.app.cobweb.aldua.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

/** Dua audio behind its purchase, in the chapter reader (DuaFragment) and the bookmark reader (DuaViewFragment). */
@RunWith(RobolectricTestRunner.class)
public class DuaAudioTest {

    @After
    public void storeAnswersUnpaidAgain() {
        // Runs after every test, failed ones included, so each test starts with the same answer
        // whatever the last one set.
        a_2.answerNextFlow(1, false, false);
    }

    private static boolean bought(Activity activity) {
        // Reads the private preferences file (mode 0) under the product key; a missing key counts
        // as not bought.
        return activity.getSharedPreferences("alDuaAudioProductIdPref", 0).getBoolean("aldua_inapp02", false);
    }

    private static int image(Activity activity, int button) {
        // The play and pause image is the button's background, so the check compares the resource
        // id that background was created from.
        return Shadows.shadowOf(activity.findViewById(button).getBackground()).getCreatedFromResId();
    }

    /** Home → chapter 1 → the dua at row. */
    private static DuaFragment openChapterDua(Activity activity, int row) {
        Screens.click(activity, R.id.homeTabButton);
        Screens.clickRow(activity, R.id.listview_product, 0);
        Screens.clickRow(activity, R.id.listview_product_dua, row);
        return (DuaFragment) Screens.shown(activity);
    }

    /** Bookmarks each dua of chapter 1 at rows in its reader, then opens the first bookmark. */
    private static DuaViewFragment openBookmark(Activity activity, int... rows) {
        // Each dua is bookmarked with the reader's bmBtn. With no rows, this only reopens the
        // first existing bookmark in a new fragment.
        for (int row : rows) {
            openChapterDua(activity, row);
            Screens.click(activity, R.id.bmBtn);
        }
        Screens.click(activity, R.id.bookmarksTabButton);
        Screens.clickRow(activity, R.id.listview_bookmarks, 0);
        return (DuaViewFragment) Screens.shown(activity);
    }

    /** The store answers the next flow as told; the play button starts the purchase, which saves the flag. */
    private static void buy(Activity activity, int button, int code, boolean purchased, boolean acknowledged) {
        a_2.answerNextFlow(code, purchased, acknowledged);
        Screens.click(activity, button);
        // Fails at once if the flag was not saved by the time the click returns.
        assertTrue(bought(activity));
    }

    private static void forgetPurchase(Activity activity) {
        // commit writes synchronously, so the next reader opened finds no purchase.
        activity.getSharedPreferences("alDuaAudioProductIdPref", 0).edit().clear().commit();
    }

    /** The player holds raw/dua<N> and plays it. */
    private static void assertPlays(int dua, MediaPlayer player) {
        // The expected source is built from the resource name, e.g. dua 2 gives .../raw/dua2.
        String sound = "android.resource://" + RuntimeEnvironment.getApplication().getPackageName() + "/raw/dua" + dua;
        assertEquals(DataSource.toDataSource(sound), Shadows.shadowOf(player).getDataSource());
        assertTrue(player.isPlaying());
    }

    /** Play starts the dua's sound and shows pause; pause pauses it and shows play. */
    private static void assertToggles(Activity activity, int button, int dua, Supplier<MediaPlayer> player) {
        // player is a Supplier because the fragment may replace its MediaPlayer when play is
        // pressed, so it is read again after each click.
        Screens.click(activity, button);
        assertPlays(dua, player.get());
        assertEquals(R.drawable.pause, image(activity, button));
        Screens.click(activity, button);
        assertFalse(player.get().isPlaying());
        assertEquals(R.drawable.play, image(activity, button));
    }

    private static String details(int duaNumber) {
        SQLiteDatabase db = Screens.database();
        // Reads one dua's details to compare with what the reader shows after auto play moves on.
        Cursor cursor = db.rawQuery("select Tafseel from DUA where Raqam_Al_Dua = ?", new String[] {String.valueOf(duaNumber)});
        cursor.moveToFirst();
        String details = cursor.getString(0);
        cursor.close();
        db.close();
        return details;
    }

    private static String shownText(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void setDuaMode(String column, int value) {
        SQLiteDatabase db = Screens.database();
        // The value is bound while the column name is joined into the SQL. The update has no where
        // clause, so it sets every row of DUAMODE.
        db.execSQL("update DUAMODE set " + column + " = ?", new Object[] {value});
        db.close();
    }

    /**
     * Idles just past the 100 ms that Screens.start declares for every media. With frames paused (no more screen changes
     * after that), the next dua's 500 ms slide no longer moves the clock on its own, so one dua finishes, not the next too.
     */
    private static void finishPlaying() {
        ShadowChoreographer.setPaused(true);
        ShadowLooper.idleMainLooper(110, TimeUnit.MILLISECONDS);
    }

    @Test
    public void notBoughtPlayStartsThePurchaseWhichTheStoreAnswersUnpaid() throws Exception {
        HomeActivity activity = Screens.start();
        DuaFragment chapter = openChapterDua(activity, 0);
        Screens.click(activity, R.id.playBtn);
        // After the unpaid answer nothing is left pending, the player stays stopped, the button
        // still shows play and no flag is saved.
        assertTrue(chapter.pendingSkus.isEmpty());
        assertFalse(chapter.billingClient.h());
        assertFalse(chapter.mediaPlayer.isPlaying());
        assertEquals(R.drawable.play, image(activity, R.id.playBtn));
        assertFalse(bought(activity));

        // Runs the same checks in the bookmark reader on the same activity, still without the
        // flag.
        DuaViewFragment bookmarks = openBookmark(activity, 0);
        Screens.click(activity, R.id.playBtnBM);
        assertTrue(bookmarks.pendingProductIds.isEmpty());
        assertFalse(bookmarks.billingClient.h());
        assertFalse(bookmarks.mediaPlayer.isPlaying());
        assertEquals(R.drawable.play, image(activity, R.id.playBtnBM));
        assertFalse(bought(activity));
    }

    @Test
    public void boughtInTheChapterReaderPlayTogglesTheSoundAndAReopenedReaderWiresItAtOnce() throws Exception {
        HomeActivity activity = Screens.start();
        DuaFragment chapter = openChapterDua(activity, 0);
        buy(activity, R.id.playBtn, 0, true, true);
        assertToggles(activity, R.id.playBtn, 1, () -> chapter.mediaPlayer);

        // The reopened reader finds the saved flag, so play works without another purchase.
        DuaFragment reopened = openChapterDua(activity, 1);
        assertToggles(activity, R.id.playBtn, 2, () -> reopened.mediaPlayer);
    }

    @Test
    public void boughtInTheBookmarkReaderPlayTogglesTheSoundAndAReopenedReaderWiresItAtOnce() throws Exception {
        HomeActivity activity = Screens.start();
        DuaViewFragment bookmarks = openBookmark(activity, 1);
        buy(activity, R.id.playBtnBM, 0, true, true);
        assertToggles(activity, R.id.playBtnBM, 2, () -> bookmarks.mediaPlayer);

        // Goes home first, so openBookmark with no rows comes back through the bookmarks tab into
        // a fresh DuaViewFragment.
        Screens.click(activity, R.id.homeTabButton);
        DuaViewFragment reopened = openBookmark(activity);
        assertToggles(activity, R.id.playBtnBM, 2, () -> reopened.mediaPlayer);
    }

    @Test
    public void alreadyOwnedWiresPlayAtOnceAndAnUnacknowledgedPurchaseIsSavedOnceAcknowledged() throws Exception {
        HomeActivity activity = Screens.start();
        DuaFragment chapter = openChapterDua(activity, 0);
        // The code 7 answer with nothing purchased must still save the flag and make play work
        // straight away.
        buy(activity, R.id.playBtn, 7, false, false);
        assertToggles(activity, R.id.playBtn, 1, () -> chapter.mediaPlayer);
        // Clearing the flag sends the next reader down the purchase path again.
        forgetPurchase(activity);
        openChapterDua(activity, 0);
        // Purchased but not acknowledged: buy still requires the flag to be saved when the click
        // returns.
        buy(activity, R.id.playBtn, 0, true, false);

        forgetPurchase(activity);
        DuaViewFragment bookmarks = openBookmark(activity, 0);
        buy(activity, R.id.playBtnBM, 7, false, false);
        assertToggles(activity, R.id.playBtnBM, 1, () -> bookmarks.mediaPlayer);
        forgetPurchase(activity);
        openBookmark(activity);
        buy(activity, R.id.playBtnBM, 0, true, false);
    }

    @Test
    public void loopSettingKeepsTheDuaPlayingUntilTheReaderIsLeft() throws Exception {
        HomeActivity activity = Screens.start();
        // The loop setting is written before the reader opens and applies to the player the reader
        // creates.
        setDuaMode("soat_alatool", 1);
        DuaFragment chapter = openChapterDua(activity, 0);
        buy(activity, R.id.playBtn, 0, true, true);
        Screens.click(activity, R.id.playBtn);
        MediaPlayer playing = chapter.mediaPlayer;
        assertTrue(playing.isLooping());
        // 200 ms is twice the 100 ms length declared for every media, so a player that did not
        // loop would have finished by now.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertTrue(playing.isPlaying());
        // Switching tabs leaves the reader, and leaving must stop the sound.
        Screens.click(activity, R.id.bookmarksTabButton);
        assertFalse(playing.isPlaying());

        DuaViewFragment bookmarks = openBookmark(activity, 0);
        Screens.click(activity, R.id.playBtnBM);
        playing = bookmarks.mediaPlayer;
        assertTrue(playing.isLooping());
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertTrue(playing.isPlaying());
        Screens.click(activity, R.id.homeTabButton);
        assertFalse(playing.isPlaying());
    }

    @Test
    public void autoPlayMovesThroughTheChapterAndStopsAtItsLastDua() throws Exception {
        HomeActivity activity = Screens.start();
        DuaFragment chapter = openChapterDua(activity, 0);
        buy(activity, R.id.playBtn, 0, true, true);
        Screens.click(activity, R.id.playBtn);
        // With ikhtiyar_al_soat not yet set, finishing dua 1 stops playback and stays on dua 1.
        assertFalse(chapter.mediaPlayer.isLooping());
        finishPlaying();
        assertEquals("1", AppState.duaNumber);
        assertFalse(chapter.mediaPlayer.isPlaying());

        // With ikhtiyar_al_soat set to 1, each finished dua moves the reader to the next dua and
        // plays it.
        setDuaMode("ikhtiyar_al_soat", 1);
        Screens.click(activity, R.id.playBtn);
        // Chapter 1 is expected to end at dua 3: duas 2 and 3 follow in turn, and finishing 3
        // stops playback there.
        for (int dua = 2; dua <= 3; dua++) {
            finishPlaying();
            assertEquals(details(dua), shownText(activity, R.id.textViewDuaTafseel));
            assertPlays(dua, chapter.mediaPlayer);
        }
        finishPlaying();
        assertEquals("3", AppState.duaNumber);
        assertFalse(chapter.mediaPlayer.isPlaying());
    }

    @Test
    public void autoPlayMovesToTheNextBookmarkAndStopsAtTheLastWhichPlaysAgainAndEachReplacedPlayerIsReleased() throws Exception {
        HomeActivity activity = Screens.start();
        // Bookmarks rows 0 and 2 of chapter 1, which the checks below treat as duas 1 and 3, then
        // opens the first.
        DuaViewFragment bookmarks = openBookmark(activity, 0, 2);
        List<MediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> {
            // EMULATE makes calls on a released player act like the framework's error path instead
            // of throwing in the test, so replaced players can still be checked at the end.
            shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
            players.add(player);
        });
        buy(activity, R.id.playBtnBM, 0, true, true);
        Screens.click(activity, R.id.playBtnBM);
        finishPlaying();
        assertEquals("1", AppState.duaNumber);
        assertFalse(bookmarks.mediaPlayer.isPlaying());
        assertEquals(R.drawable.play, image(activity, R.id.playBtnBM));

        setDuaMode("ikhtiyar_al_soat", 1);
        Screens.click(activity, R.id.playBtnBM);
        finishPlaying();
        // The next bookmark after dua 1 is dua 3, because dua 2 was never bookmarked.
        assertEquals(details(3), shownText(activity, R.id.textViewDuaTafseelBM));
        assertPlays(3, bookmarks.mediaPlayer);
        finishPlaying();
        assertEquals("3", AppState.duaNumber);
        assertFalse(bookmarks.mediaPlayer.isPlaying());
        assertEquals(R.drawable.play, image(activity, R.id.playBtnBM));
        // At the last bookmark, play starts that same dua again instead of moving on.
        Screens.click(activity, R.id.playBtnBM);
        assertPlays(3, bookmarks.mediaPlayer);
        for (MediaPlayer player : players) {
            // Every collected player except the current one must have reached END, meaning each
            // was released when it was replaced.
            assertEquals(player == bookmarks.mediaPlayer, Shadows.shadowOf(player).getState() != ShadowMediaPlayer.State.END);
        }
    }
}
