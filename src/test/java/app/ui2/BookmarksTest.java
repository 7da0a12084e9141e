/*
 * Robolectric tests that drive HomeActivity through its tabs and check the bookmarks screen
 * against the app's SQLite DUA table. They cover the list, the clear-all and remove-one dialogs in
 * four languages, opening and swiping the reader, the repeat counter, and sharing. Helpers read
 * and write the table directly, so most expected values come from the data rather than fixed text.
 * Every MediaPlayer created after start is recorded, so sound checks can look for a started player
 * by resource id.
 */
package app.ui2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.view.View;
import android.view.animation.Transformation;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import app.dua.model.DuaItem;

import com.app.cobweb.aldua.HomeActivity;
import com.app.cobweb.aldua.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class BookmarksTest {

    /** Language button, start of the question, Yes, No, font of the dialog. */
    private static final Object[][] ASK = {
            {R.id.setEnglishLangButton, "Are You Sure!\n\nYou want to remove", "Yes", "No", R.font.roboto},
            {R.id.setUrduLangButton, "کیا آپ کو یقین ہے!", "ہاں", "نہیں", R.font.jn},
            {R.id.setGermanLangButton, "Sind Sie sicher!", "Ja", "Nein", R.font.roboto},
            {R.id.setAlbanianLangButton, "A jeni të sigurt!", "Po", "Jo", R.font.roboto}};

    /**
     * Filled by the create listener set in start. Tests clear it before an action so that played
     * only sees the players that action created.
     */
    private final List<MediaPlayer> players = new ArrayList<>();

    private HomeActivity start(int... bookmarked) throws Exception {
        // The create listener is set only after Screens.start returns, so players made during
        // startup are not recorded.
        HomeActivity activity = Screens.start();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        // Bookmarks are written straight to the database after start. The Bookmarks tab sees them
        // because each tab tap builds a new fragment.
        bookmark(bookmarked);
        return activity;
    }

    /**
     * Sets the flag column to 1 for each given number, which leaves rows that are already
     * bookmarked as they were. With no arguments nothing changes. The database is opened and
     * closed on every call.
     */
    private static void bookmark(int... duas) {
        SQLiteDatabase db = Screens.database();
        for (int dua : duas) db.execSQL("UPDATE DUA SET Alm_Al_Ikthiyar = 1 WHERE Raqam_Al_Dua = ?", new Object[] {dua});
        db.close();
    }

    /**
     * Binds every argument as a string and joins column 0 of all rows with commas. Rows 3, 6 and
     * 25 give "3,6,25", and no rows give the empty string.
     */
    private static String query(String sql, Object... args) {
        SQLiteDatabase db = Screens.database();
        String[] params = new String[args.length];
        for (int k = 0; k < args.length; k++) params[k] = String.valueOf(args[k]);
        Cursor cursor = db.rawQuery(sql, params);
        StringBuilder out = new StringBuilder();
        while (cursor.moveToNext()) out.append(out.length() == 0 ? "" : ",").append(cursor.getString(0));
        cursor.close();
        db.close();
        return out.toString();
    }

    private static String bookmarks() {
        // ORDER BY makes the result ascending, so it can be compared with fixed strings such as
        // "3,6,25".
        return query("SELECT Raqam_Al_Dua FROM DUA WHERE Alm_Al_Ikthiyar = 1 ORDER BY Raqam_Al_Dua");
    }

    /** Settings tab, then the language button, then the Bookmarks tab. */
    private static void language(Activity activity, int button) {
        // Returning to the Bookmarks tab creates a new BookmarksFragment, so the list and title
        // are built in the newly chosen language.
        Screens.click(activity, R.id.settingsTabButton);
        Screens.click(activity, button);
        Screens.click(activity, R.id.bookmarksTabButton);
    }

    /**
     * Reads the id of each adapter item in list order, in the same comma format as bookmarks(), so
     * the two can be compared directly.
     */
    private static String rows(Activity activity) {
        ListView list = activity.findViewById(R.id.listview_bookmarks);
        StringBuilder out = new StringBuilder();
        for (int k = 0; k < list.getCount(); k++) out.append(k == 0 ? "" : ",").append(((DuaItem) list.getItemAtPosition(k)).id);
        return out.toString();
    }

    /**
     * Returns the resource id the ImageButton's drawable was created from, read through its
     * Robolectric shadow.
     */
    private static int image(Activity activity, int id) {
        return Shadows.shadowOf(((ImageButton) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static Typeface font(Activity activity, int id) {
        return activity.getResources().getFont(id);
    }

    /** The alpha the view's running fade ends on. */
    private static float fadesTo(View view) {
        Transformation t = new Transformation();
        // The first call at time 0 fixes the start. The second, 100 seconds later, lands past any
        // short duration and reports the final alpha.
        view.getAnimation().getTransformation(0, t);
        view.getAnimation().getTransformation(100000, t);
        return t.getAlpha();
    }

    /**
     * Counts only a player built from that raw resource that is still in STARTED state. Released
     * or ended players do not match.
     */
    private boolean played(int sound) {
        for (MediaPlayer player : players) {
            ShadowMediaPlayer shadow = Shadows.shadowOf(player);
            if (shadow.getSourceResId() == sound && shadow.getState() == ShadowMediaPlayer.State.STARTED) return true;
        }
        return false;
    }

    private static AlertDialog dialog(Activity activity, int button) {
        Screens.click(activity, button);
        // Takes the newest AlertDialog Robolectric has seen, so it must be the one this tap
        // opened.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    /** Taps the button and checks the question, its words and its font against the language row. */
    private static AlertDialog asks(Activity activity, int button, Object[] lang) {
        AlertDialog dialog = dialog(activity, button);
        TextView message = dialog.findViewById(android.R.id.message);
        // Checked by prefix because the question goes on past the shown words. The full message is
        // the failure text, so a mismatch shows what appeared.
        assertTrue(message.getText().toString(), message.getText().toString().startsWith((String) lang[1]));
        assertEquals(lang[2], dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        assertEquals(lang[3], dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        // The same typeface is expected on the message and on both buttons. The Urdu row expects
        // jn; the other rows expect roboto.
        Typeface typeface = font(activity, (Integer) lang[4]);
        assertEquals(typeface, message.getTypeface());
        assertEquals(typeface, dialog.getButton(AlertDialog.BUTTON_POSITIVE).getTypeface());
        assertEquals(typeface, dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getTypeface());
        return dialog;
    }

    private static void press(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        // Idling after the click lets posted work run before the caller asserts.
        Screens.idle();
    }

    @Test
    public void bookmarksTabListsTheDuasBookmarkedInTheChapterReaderAndLightsTheResetButton() throws Exception {
        // At first there are no bookmarks, and the reset-all button is grey and disabled.
        HomeActivity activity = start();
        Screens.click(activity, R.id.bookmarksTabButton);
        assertEquals("", rows(activity));
        assertEquals(R.drawable.resetgrey, image(activity, R.id.resetBtnforAllBM));
        assertFalse(activity.findViewById(R.id.resetBtnforAllBM).isEnabled());

        Screens.click(activity, R.id.homeTabButton);
        // Positions are list rows, not dua numbers. The test expects these two reader visits to
        // bookmark duas 3 and 4.
        Screens.clickRow(activity, R.id.listview_product, 0);
        Screens.clickRow(activity, R.id.listview_product_dua, 2);
        Screens.click(activity, R.id.bmBtn);
        Screens.click(activity, R.id.homeTabButton);
        Screens.clickRow(activity, R.id.listview_product, 1);
        Screens.clickRow(activity, R.id.listview_product_dua, 0);
        Screens.click(activity, R.id.bmBtn);
        assertEquals("3,4", bookmarks());

        Screens.click(activity, R.id.bookmarksTabButton);
        assertEquals("3,4", rows(activity));
        // With bookmarks present, the reset-all button turns white and enabled.
        assertEquals(R.drawable.resetwhite, image(activity, R.id.resetBtnforAllBM));
        assertTrue(activity.findViewById(R.id.resetBtnforAllBM).isEnabled());
        assertEquals("Bookmarks", ((TextView) activity.findViewById(R.id.bookmarkTitle)).getText().toString());
        DuaItem first = (DuaItem) ((ListView) activity.findViewById(R.id.listview_bookmarks)).getAdapter().getItem(0);
        assertEquals(query("SELECT Tabqa_Tabe FROM DUA WHERE Raqam_Al_Dua = 3"), first.subchapter);
        // Item text is the Arabic text and its Arabic attribution joined by a newline.
        assertEquals(query("SELECT Matn_Al_Dua_Arabic||'\n'||Nisbah_Arabi FROM DUA WHERE Raqam_Al_Dua = 3"), first.text);

        // Urdu script and each language: the rows and the title follow.
        Screens.click(activity, R.id.settingsTabButton);
        // Switches the script to Urdu once, before the loop over languages.
        Screens.click(activity, R.id.setUrduButton);
        // Each row holds the language button, the subchapter column for that language, the
        // expected title and the title font. English comes last, so the app ends in English.
        Object[][] languages = {
                {R.id.setUrduLangButton, "Tabqa_Tabe_Urdu", "بک مارکس", R.font.jnk},
                {R.id.setGermanLangButton, "Tabqa_Tabe_German", "Lesezeichen", R.font.roboto},
                {R.id.setAlbanianLangButton, "Tabqa_Tabe_Albanian", "Faqerojtës", R.font.roboto},
                {R.id.setEnglishLangButton, "Tabqa_Tabe", "Bookmarks", R.font.roboto}};
        for (Object[] lang : languages) {
            language(activity, (Integer) lang[0]);
            ListView list = activity.findViewById(R.id.listview_bookmarks);
            DuaItem item = (DuaItem) list.getAdapter().getItem(1);
            assertEquals(query("SELECT " + lang[1] + " FROM DUA WHERE Raqam_Al_Dua = 4"), item.subchapter);
            // The text stays Matn_Al_Dua_Urdu in every language: the script chosen above, not the
            // language, decides the text column.
            assertEquals(query("SELECT Matn_Al_Dua_Urdu||'\n'||Nisbah_Arabi FROM DUA WHERE Raqam_Al_Dua = 4"), item.text);
            TextView title = activity.findViewById(R.id.bookmarkTitle);
            assertEquals(lang[2], title.getText().toString());
            assertEquals(font(activity, (Integer) lang[3]), title.getTypeface());
        }
    }

    @Test
    public void clearAllAsksInTheCurrentLanguageNoKeepsAndYesClearsEveryBookmark() throws Exception {
        HomeActivity activity = start();
        // Each round works in one ASK language and restarts from bookmarks 3, 6 and 25, because
        // the previous round's Yes cleared them.
        for (Object[] lang : ASK) {
            bookmark(3, 6, 25);
            language(activity, (Integer) lang[0]);
            AlertDialog ask = asks(activity, R.id.resetBtnforAllBM, lang);
            // No closes the dialog and keeps every bookmark, both in the table and in the list.
            press(ask, AlertDialog.BUTTON_NEGATIVE);
            assertFalse(ask.isShowing());
            assertEquals("3,6,25", bookmarks());
            assertEquals("3,6,25", rows(activity));

            // Clearing the player list first means played only sees the sound made by Yes.
            players.clear();
            press(dialog(activity, R.id.resetBtnforAllBM), AlertDialog.BUTTON_POSITIVE);
            assertTrue(played(R.raw.emptytrash));
            assertEquals("", bookmarks());
            assertEquals("", rows(activity));
            assertEquals(R.drawable.resetgrey, image(activity, R.id.resetBtnforAllBM));
            assertFalse(activity.findViewById(R.id.resetBtnforAllBM).isEnabled());
        }
    }

    @Test
    public void tappingABookmarkOpensTheReaderOnThatDua() throws Exception {
        HomeActivity activity = start(3, 6, 25);
        Screens.click(activity, R.id.bookmarksTabButton);
        // Row 1 of 3, 6, 25 is dua 6, the number every query below uses.
        Screens.clickRow(activity, R.id.listview_bookmarks, 1);
        assertTrue(Screens.shown(activity) instanceof DuaViewFragment);
        TextView details = activity.findViewById(R.id.textViewDuaTafseelBM);
        TextView text = activity.findViewById(R.id.textViewDuaTextBM);
        TextView translation = activity.findViewById(R.id.textViewDuaTurjumaTextBM);
        TextView title = activity.findViewById(R.id.duaViewTitleBM);
        assertEquals(query("SELECT Tafseel FROM DUA WHERE Raqam_Al_Dua = 6"), details.getText().toString());
        assertEquals(query("SELECT Matn_Al_Dua_Arabic||'\n'||Nisbah_Arabi FROM DUA WHERE Raqam_Al_Dua = 6"), text.getText().toString());
        assertEquals(query("SELECT Turgumah_Al_Dua||'\n'||Nisbah FROM DUA WHERE Raqam_Al_Dua = 6"), translation.getText().toString());
        assertEquals(query("SELECT Tabqa_Tabe FROM DUA WHERE Raqam_Al_Dua = 6"), title.getText().toString());
        int size = Integer.parseInt(query("SELECT qadr_al_dua FROM DUAFONTSIZE"));
        float density = activity.getResources().getDisplayMetrics().scaledDensity;
        // Text size is qadr_al_dua in sp times scaledDensity, and the translation uses 0.625 of
        // it. For example, a stored 24 gives a 15 sp translation.
        assertEquals(size * density, text.getTextSize(), 0.01);
        assertEquals(size * 0.625f * density, translation.getTextSize(), 0.01);
        // The Arabic font is the asset named by the DuaFontSelection row whose Font_Bol is 1; the
        // details text uses roboto.
        assertEquals(Typeface.createFromAsset(activity.getAssets(), query("SELECT Font_Type FROM DuaFontSelection WHERE Font_Bol = 1")), text.getTypeface());
        assertEquals(font(activity, R.font.roboto), details.getTypeface());
    }

    @Test
    public void swipesWalkTheBookmarksAndStopAtBothEndsReleasingEachReplacedPlayerAndBackReturnsToTheList() throws Exception {
        HomeActivity activity = start(3, 6, 25);
        Screens.click(activity, R.id.bookmarksTabButton);
        Screens.clickRow(activity, R.id.listview_bookmarks, 0);
        View page = activity.findViewById(R.id.duatextScrollViewBM);
        TextView details = activity.findViewById(R.id.textViewDuaTafseelBM);
        // The reader opens on dua 3. Three +400 swipes go 6, 25, then 25 again, stopping at the
        // end. Three -400 swipes go 6, 3, then 3 again, stopping at the start.
        String[] expected = {"3", "6", "25", "25", "6", "3", "3"};
        float[] moves = {0, 400, 400, 400, -400, -400, -400};
        for (int k = 0; k < moves.length; k++) {
            if (moves[k] != 0) Screens.swipe(page, moves[k]);
            assertEquals(expected[k], AppState.duaNumber);
            assertEquals(query("SELECT Tafseel FROM DUA WHERE Raqam_Al_Dua = ?", expected[k]), details.getText().toString());
        }
        MediaPlayer current = ((DuaViewFragment) Screens.shown(activity)).mediaPlayer;
        // Only the shown fragment's current player may be outside END. Every player replaced
        // during the swipes must have been released.
        for (MediaPlayer player : players) {
            assertEquals(player == current, Shadows.shadowOf(player).getState() != ShadowMediaPlayer.State.END);
        }
        // The back button returns to the list with all three bookmarks unchanged.
        Screens.click(activity, R.id.gobackFromDuaBtnBM);
        assertTrue(Screens.shown(activity) instanceof BookmarksFragment);
        assertEquals("3,6,25", rows(activity));
    }

    @Test
    public void removeOneAsksInTheCurrentLanguageAndYesDropsOnlyThatDua() throws Exception {
        HomeActivity activity = start(3, 6, 11, 25);
        // Each round removes the first row. Dua 3 goes first, leaving "6,11,25", and so on, until
        // the fourth language leaves "".
        String[] left = {"6,11,25", "11,25", "25", ""};
        for (int k = 0; k < ASK.length; k++) {
            language(activity, (Integer) ASK[k][0]);
            String before = bookmarks();
            Screens.clickRow(activity, R.id.listview_bookmarks, 0);
            AlertDialog ask = asks(activity, R.id.bmBtnBM, ASK[k]);
            // No keeps the reader open, the bookmark in the table and the bookmark icon on.
            press(ask, AlertDialog.BUTTON_NEGATIVE);
            assertTrue(Screens.shown(activity) instanceof DuaViewFragment);
            assertEquals(before, bookmarks());
            assertEquals(R.drawable.bookmarkon, image(activity, R.id.bmBtnBM));
            ask = dialog(activity, R.id.bmBtnBM);
            // Yes removes only the shown dua and returns to the bookmarks list.
            press(ask, AlertDialog.BUTTON_POSITIVE);
            assertTrue(Screens.shown(activity) instanceof BookmarksFragment);
            assertEquals(left[k], bookmarks());
            assertEquals(left[k], rows(activity));
        }
    }

    @Test
    public void repeatCounterCountsToTaqrarWithATockReleasedOnceDoneThenFadesOutAndStops() throws Exception {
        // Row 1 of bookmarks 1 and 25 is dua 25. Its taqrar must be above 1 so the counter has
        // steps before the last.
        HomeActivity activity = start(1, 25);
        int taqrar = Integer.parseInt(query("SELECT taqrar FROM DUA WHERE Raqam_Al_Dua = 25"));
        assertTrue(taqrar > 1);
        Screens.click(activity, R.id.bookmarksTabButton);
        Screens.clickRow(activity, R.id.listview_bookmarks, 1);
        View frame = activity.findViewById(R.id.taqrarFrameBM);
        TextView label = activity.findViewById(R.id.taqrarLabelBM);
        // On opening, both the frame and the label fade in to full alpha.
        assertEquals(1f, fadesTo(frame), 0.001);
        assertEquals(1f, fadesTo(label), 0.001);
        for (int k = 1; k <= taqrar; k++) {
            players.clear();
            Screens.click(activity, R.id.taqrarFrameBM);
            assertEquals(String.valueOf(k), label.getText().toString());
            assertTrue(played(R.raw.tock));
            // The click listener stays until the tap that reaches taqrar; that tap removes it, so
            // k == taqrar gives false.
            assertEquals(k < taqrar, frame.hasOnClickListeners());
        }
        // After 110 ms the tock from the final tap, the first player recorded since the last
        // clear, must have reached END, and both views must be fading to 0.
        ShadowLooper.idleMainLooper(110, TimeUnit.MILLISECONDS);
        assertEquals(ShadowMediaPlayer.State.END, Shadows.shadowOf(players.get(0)).getState());
        assertEquals(0f, fadesTo(frame), 0.001);
        assertEquals(0f, fadesTo(label), 0.001);

        Screens.click(activity, R.id.gobackFromDuaBtnBM);
        Screens.clickRow(activity, R.id.listview_bookmarks, 0);
        frame = activity.findViewById(R.id.taqrarFrameBM);
        // Dua 1 has taqrar 0, so its reader shows the counter frame faded out and not clickable.
        assertEquals("0", query("SELECT taqrar FROM DUA WHERE Raqam_Al_Dua = 1"));
        assertEquals(0f, fadesTo(frame), 0.001);
        assertFalse(frame.hasOnClickListeners());
    }

    @Test
    public void shareSendsTheShownDuaAsTheChapterReaderDoes() throws Exception {
        HomeActivity activity = start(3, 6);
        // Chapter row 1, dua row 2 must show dua 6 for the equality below to hold.
        Screens.clickRow(activity, R.id.listview_product, 1);
        Screens.clickRow(activity, R.id.listview_product_dua, 2);
        Screens.click(activity, R.id.exportBtn);
        Intent chapter = Shadows.shadowOf(activity).getNextStartedActivity();

        Screens.click(activity, R.id.bookmarksTabButton);
        Screens.clickRow(activity, R.id.listview_bookmarks, 0);
        // The bookmarks reader opens on dua 3, and one +400 swipe moves it to dua 6.
        Screens.swipe(activity.findViewById(R.id.duatextScrollViewBM), 400);
        Screens.click(activity, R.id.exportBtnBM);
        Intent sent = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("text/plain", sent.getType());
        // Both readers must send identical text, starting with dua 6's subchapter and a blank
        // line.
        assertEquals(chapter.getStringExtra(Intent.EXTRA_TEXT), sent.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).startsWith(query("SELECT Tabqa_Tabe FROM DUA WHERE Raqam_Al_Dua = 6") + "\n\n"));
    }
}
