/*
 * Tests the Zikr tab's counter list and the tasbeeh screen opened from one of its rows, both
 * reached from HomeActivity. Counts live in ZIKR.addad_al_awal and buzz intervals in
 * Raqam_al_ihtizaz. The tests seed these with setCount and read them back through column and
 * sumOfCounts. Every MediaPlayer the app creates after start is recorded in players, so
 * assertSoundPlayed can check that a reset played its sound. List position p shows the ZIKR row
 * numbered p + 1, because assertList proves that the order follows raqam_al_zikr and the tests
 * rely on it.
 */
package app.ui2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.os.SystemClock;
import android.os.Vibrator;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import app.model.CounterItem;

import com.app.cobweb.aldua.HomeActivity;
import com.app.cobweb.aldua.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowVibrator;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** The Zikr tab's counters and the tasbeeh counter, from HomeActivity. */
@RunWith(RobolectricTestRunner.class)
public class ZikrCounterTest {

    /** Settings' language buttons, in mode order 0-3, with the titles of both screens and the dialogs' words. */
    private static final int[] LANGUAGE = {R.id.setEnglishLangButton, R.id.setUrduLangButton,
            R.id.setGermanLangButton, R.id.setAlbanianLangButton};
    /**
     * Indexed by language mode like LANGUAGE. The Urdu entries are written as Unicode escapes.
     */
    private static final String[] LIST_TITLE = {"Zikr", "\u0630\u06a9\u0631", "Dhikr", "Dhik\u00ebr"};
    private static final String[] TASBEEH_TITLE = {"Tasbeeh", "\u062a\u0633\u0628\u06cc\u062d", "Tasbih", "Tespih"};
    private static final String[] YES = {"Yes", "\u06c1\u0627\u06ba", "Ja", "Po"};
    private static final String[] NO = {"No", "\u0646\u06c1\u06cc\u06ba", "Nein", "Jo"};
    /**
     * These are fragments matched with contains, not whole messages.
     */
    private static final String[] RESET_ALL = {"reset all counters", "\u062a\u0645\u0627\u0645 \u06a9\u0627\u0648\u0646\u0679\u0631\u0632",
            "Alle Z\u00e4hler", "gjith\u00eb num\u00ebruesit"};
    private static final String[] RESET_ONE = {"reset this counter", "\u0627\u0633 \u06a9\u0627\u0648\u0646\u0679\u0631",
            "Diesen Z\u00e4hler", "ky num\u00ebrues"};

    /**
     * JUnit makes a new instance for each test, so the list starts empty every time. Tests clear
     * it before a Yes so only that answer's players are counted.
     */
    private final List<ShadowMediaPlayer> players = new ArrayList<>();

    private HomeActivity start() throws Exception {
        HomeActivity activity = Screens.start();
        // The listener is set after start, so players created during startup are not recorded.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        return activity;
    }

    @Test
    public void zikrTabListsEveryCounterInTheChosenScriptTitledInTheLanguage() throws Exception {
        HomeActivity activity = start();
        Screens.click(activity, R.id.zikrTabButton);
        // On a fresh start the script is Naskh and every count is zero, so Reset All is disabled.
        assertList(activity, "Matn_Al_Zikr_Naskh");
        assertEquals("Zikr", text(activity, R.id.zikrTitle));
        assertFalse(activity.findViewById(R.id.resetBtnforAll).isEnabled());

        choose(activity, R.id.setUrduButton);
        // One nonzero count, zikr 3 = 2, enables Reset All in every language.
        setCount(3, 2);
        for (int mode = 0; mode < 4; mode++) {
            choose(activity, LANGUAGE[mode]);
            Screens.click(activity, R.id.zikrTabButton);
            // With the Urdu script the list shows PakData text, whatever the language mode.
            assertList(activity, "Matn_Al_Zikr_PakData");
            assertEquals(LIST_TITLE[mode], text(activity, R.id.zikrTitle));
            assertTrue(activity.findViewById(R.id.resetBtnforAll).isEnabled());
        }
    }

    @Test
    public void resetAllAsksInEachLanguageNoKeepsTheCountsYesZeroesThemAll() throws Exception {
        HomeActivity activity = start();
        for (int mode = 0; mode < 4; mode++) {
            choose(activity, LANGUAGE[mode]);
            // 4 + 9 = 13 only because every other count is zero: fresh in the first round, zeroed
            // by the previous round's Yes after that.
            setCount(2, 4);
            setCount(4, 9);
            Screens.click(activity, R.id.zikrTabButton);

            AlertDialog dialog = ask(activity, R.id.resetBtnforAll, RESET_ALL[mode], mode);
            // No closes the dialog and leaves every count as it was.
            answer(dialog, AlertDialog.BUTTON_NEGATIVE);
            assertFalse(dialog.isShowing());
            assertEquals(13, sumOfCounts());
            assertTrue(activity.findViewById(R.id.resetBtnforAll).isEnabled());

            players.clear();
            dialog = ask(activity, R.id.resetBtnforAll, RESET_ALL[mode], mode);
            // Yes plays one sound, zeroes every row, disables the button and reloads the list with
            // the zero counts.
            answer(dialog, AlertDialog.BUTTON_POSITIVE);
            assertSoundPlayed();
            assertEquals(0, sumOfCounts());
            assertFalse(activity.findViewById(R.id.resetBtnforAll).isEnabled());
            assertList(activity, "Matn_Al_Zikr_Naskh");
        }
    }

    @Test
    public void tappingACounterOpensItsTasbeehWithTextCountAndInterval() throws Exception {
        HomeActivity activity = start();
        // Zikr 4 is at list position 3.
        setCount(4, 7);
        Screens.click(activity, R.id.zikrTabButton);
        Screens.clickRow(activity, R.id.listview_product_zikr, 3);
        assertTrue(Screens.shown(activity) instanceof ZikrFragment);
        TextView zikr = activity.findViewById(R.id.zikrTextView);
        assertEquals(column("Matn_Al_Zikr_Naskh", 4), zikr.getText().toString());
        // Naskh text uses the arabic_naskh asset font at 26 sp, converted to pixels with the
        // screen's metrics.
        assertEquals(Typeface.createFromAsset(activity.getAssets(), "fonts/arabic_naskh.ttf"), zikr.getTypeface());
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 26,
                activity.getResources().getDisplayMetrics()), zikr.getTextSize(), 0.01f);
        assertEquals("7", text(activity, R.id.counterView));
        assertEquals(column("Raqam_al_ihtizaz", 4), text(activity, R.id.buzzerView));
        assertEquals("Tasbeeh", text(activity, R.id.tasbeehTitle));
        assertTrue(activity.findViewById(R.id.resetBtn).isEnabled());
        // The interval picker stays hidden until the settings button is pressed.
        assertEquals(View.GONE, activity.findViewById(R.id.numberPicker).getVisibility());
    }

    @Test
    public void tasbeehFollowsTheChosenScriptAndLanguageAndGreysResetAtZero() throws Exception {
        HomeActivity activity = start();
        choose(activity, R.id.setUrduButton);
        for (int mode = 0; mode < 4; mode++) {
            choose(activity, LANGUAGE[mode]);
            Screens.click(activity, R.id.zikrTabButton);
            // Position 2 is zikr 3, whose count is zero on every round, so Reset is disabled.
            Screens.clickRow(activity, R.id.listview_product_zikr, 2);
            TextView zikr = activity.findViewById(R.id.zikrTextView);
            assertEquals(column("Matn_Al_Zikr_PakData", 3), zikr.getText().toString());
            assertEquals(Typeface.createFromAsset(activity.getAssets(), "fonts/urdu_nastaliq.ttf"), zikr.getTypeface());
            assertEquals("0", text(activity, R.id.counterView));
            assertFalse(activity.findViewById(R.id.resetBtn).isEnabled());
            TextView title = activity.findViewById(R.id.tasbeehTitle);
            assertEquals(TASBEEH_TITLE[mode], title.getText().toString());
            // The title font is jnk in Urdu and roboto in the other modes.
            assertEquals(activity.getResources().getFont(mode == 1 ? R.font.jnk : R.font.roboto), title.getTypeface());
        }
    }

    @Test
    public void eachTouchAddsOneShowsAndSavesItAndBuzzesOnMultiplesOfTheInterval() throws Exception {
        HomeActivity activity = start();
        Screens.click(activity, R.id.zikrTabButton);
        Screens.clickRow(activity, R.id.listview_product_zikr, 0);
        ShadowVibrator vibrator = shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE));
        // Zikr 1's interval is 33, so only the 33rd touch may buzz.
        assertEquals("33", column("Raqam_al_ihtizaz", 1));
        for (int count = 1; count <= 33; count++) {
            assertFalse(vibrator.isVibrating());
            touch(activity);
            assertEquals(String.valueOf(count), text(activity, R.id.counterView));
            // Each touch is stored as soon as it is made, not when the screen is left.
            assertEquals(String.valueOf(count), column("addad_al_awal", 1));
        }
        assertTrue(vibrator.isVibrating());
        // The buzz lasts 500 ms.
        assertEquals(500, vibrator.getMilliseconds());
        assertTrue(activity.findViewById(R.id.resetBtn).isEnabled());
        assertEquals(33, sumOfCounts());
    }

    @Test
    public void resetThisCounterAsksInEachLanguageAndYesSavesAndShowsZero() throws Exception {
        HomeActivity activity = start();
        for (int mode = 0; mode < 4; mode++) {
            choose(activity, LANGUAGE[mode]);
            // Zikr 2 at position 1 gets 5, and zikr 3 gets 6 to prove a reset leaves other rows
            // alone.
            setCount(2, 5);
            setCount(3, 6);
            Screens.click(activity, R.id.zikrTabButton);
            Screens.clickRow(activity, R.id.listview_product_zikr, 1);

            AlertDialog dialog = ask(activity, R.id.resetBtn, RESET_ONE[mode], mode);
            answer(dialog, AlertDialog.BUTTON_NEGATIVE);
            assertFalse(dialog.isShowing());
            assertEquals("5", text(activity, R.id.counterView));
            assertEquals("5", column("addad_al_awal", 2));

            players.clear();
            dialog = ask(activity, R.id.resetBtn, RESET_ONE[mode], mode);
            answer(dialog, AlertDialog.BUTTON_POSITIVE);
            assertSoundPlayed();
            assertEquals("0", text(activity, R.id.counterView));
            assertEquals("0", column("addad_al_awal", 2));
            // Zikr 3 keeps its 6 after zikr 2 is reset.
            assertEquals("6", column("addad_al_awal", 3));
            assertFalse(activity.findViewById(R.id.resetBtn).isEnabled());
        }
    }

    @Test
    public void intervalZeroNeverBuzzesAndAPickedIntervalIsShownHiddenSavedAndBuzzedOn() throws Exception {
        HomeActivity activity = start();
        Screens.click(activity, R.id.zikrTabButton);
        // Position 4 is zikr 5, whose interval is 0, so ten touches give no buzz.
        Screens.clickRow(activity, R.id.listview_product_zikr, 4);
        ShadowVibrator vibrator = shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE));
        assertEquals("0", text(activity, R.id.buzzerView));
        for (int count = 1; count <= 10; count++) {
            touch(activity);
        }
        assertFalse(vibrator.isVibrating());
        // Frames of a running fade would move the host's clock on by themselves; hold them to time the second.
        ShadowChoreographer.setPaused(true);
        Screens.click(activity, R.id.settingBtn);
        NumberPicker picker = activity.findViewById(R.id.numberPicker);
        assertEquals(View.VISIBLE, picker.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.zikrTextView).getVisibility());
        assertEquals(0, picker.getMinValue());
        assertEquals(5, picker.getMaxValue());
        // Picker values 0 to 5 are indexes into these six labels, so index 1 means an interval of
        // 10.
        assertEquals(List.of("0", "10", "33", "50", "100", "1000"), List.of(picker.getDisplayedValues()));

        // setValue does not notify the listener, so the test calls it itself with the old value 0
        // and the new value 1.
        picker.setValue(1);
        NumberPicker.OnValueChangeListener listener = shadowOf(picker).getOnValueChangeListener();
        assertNotNull(listener);
        listener.onValueChange(picker, 0, 1);
        // Nothing changes for 999 ms. At 1000 ms the interval is applied, the picker hides and the
        // text returns, so the pick takes effect through a task delayed one second.
        ShadowLooper.idleMainLooper(999, TimeUnit.MILLISECONDS);
        assertEquals(View.VISIBLE, picker.getVisibility());
        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
        assertEquals("10", text(activity, R.id.buzzerView));
        assertEquals(View.GONE, picker.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.zikrTextView).getVisibility());
        // Only zikr 5's interval changed.
        assertEquals("10", column("Raqam_al_ihtizaz", 5));
        assertEquals("33", column("Raqam_al_ihtizaz", 1));

        // Nine more touches bring the count from 10 to 19 with no buzz. The 20th touch is a
        // multiple of 10 and buzzes.
        for (int count = 11; count < 20; count++) {
            touch(activity);
        }
        assertFalse(vibrator.isVibrating());
        touch(activity);
        assertTrue(vibrator.isVibrating());
        assertEquals(500, vibrator.getMilliseconds());
    }

    @Test
    public void leavingWithinTheSecondOfAPickKeepsTheListShownAndTheSavedInterval() throws Exception {
        HomeActivity activity = start();
        Screens.click(activity, R.id.zikrTabButton);
        Screens.clickRow(activity, R.id.listview_product_zikr, 4);
        ShadowChoreographer.setPaused(true);
        Screens.click(activity, R.id.settingBtn);
        NumberPicker picker = activity.findViewById(R.id.numberPicker);
        picker.setValue(1);
        shadowOf(picker).getOnValueChangeListener().onValueChange(picker, 0, 1);
        // Leaving before the second is up; the second then passes with the list shown, and zikr
        // 5's stored interval stays 0.
        Screens.click(activity, R.id.zikrBackBtn);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(Screens.shown(activity) instanceof CounterFragment);
        assertEquals("0", column("Raqam_al_ihtizaz", 5));
    }

    @Test
    public void backButtonAndBackKeyReturnToTheListWithNewCountsAndBackThereEndsTheActivity() throws Exception {
        HomeActivity activity = start();
        Screens.click(activity, R.id.zikrTabButton);
        Screens.clickRow(activity, R.id.listview_product_zikr, 1);
        touch(activity);
        touch(activity);
        Screens.click(activity, R.id.zikrBackBtn);
        assertTrue(Screens.shown(activity) instanceof CounterFragment);
        // The list is reloaded on return and shows zikr 2's two touches.
        assertEquals("2", row(activity, 1).count);
        assertTrue(activity.findViewById(R.id.resetBtnforAll).isEnabled());

        Screens.clickRow(activity, R.id.listview_product_zikr, 2);
        touch(activity);
        Screens.back(activity);
        assertTrue(Screens.shown(activity) instanceof CounterFragment);
        // The back key also returns to the list with the new count and keeps the activity alive.
        assertEquals("1", row(activity, 2).count);
        assertFalse(activity.isFinishing());

        Screens.back(activity);
        // Back on the list ends the activity.
        assertTrue(activity.isFinishing());
    }

    // ---- helpers ----

    /** Settings tab, then one of its buttons. */
    private static void choose(HomeActivity activity, int button) {
        // Language and script changes are made on the settings tab and stored, so the next screen
        // to open reads them.
        Screens.click(activity, R.id.settingsTabButton);
        Screens.click(activity, button);
    }

    private static void answer(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        Screens.idle();
    }

    /** Clicks the button, checks the dialog's message, Yes/No words and font for the language mode. */
    private static AlertDialog ask(HomeActivity activity, int button, String message, int mode) {
        // Clicks the button, then checks the newest dialog: the message fragment, the Yes and No
        // words for the mode, and the font on all three texts. Urdu uses jn and every other mode
        // roboto.
        Screens.click(activity, button);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        TextView messageView = dialog.findViewById(android.R.id.message);
        assertTrue(messageView.getText().toString(), messageView.getText().toString().contains(message));
        assertEquals(YES[mode], dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        assertEquals(NO[mode], dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        Typeface font = activity.getResources().getFont(mode == 1 ? R.font.jn : R.font.roboto);
        assertEquals(font, messageView.getTypeface());
        assertEquals(font, dialog.getButton(AlertDialog.BUTTON_POSITIVE).getTypeface());
        assertEquals(font, dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getTypeface());
        return dialog;
    }

    private void assertSoundPlayed() {
        // Exactly one player was created, with the stickykeyslock sound, and it was started.
        assertEquals(1, players.size());
        assertEquals(R.raw.stickykeyslock, players.get(0).getSourceResId());
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());
    }

    /** The list on screen holds every ZIKR row in order: its id, its count and its text from the column. */
    private static void assertList(HomeActivity activity, String textColumn) {
        ListView list = activity.findViewById(R.id.listview_product_zikr);
        SQLiteDatabase db = Screens.database();
        // getString on the integer count gives its decimal text, which is compared with the row's
        // second line.
        Cursor cursor = db.rawQuery("select raqam_al_zikr, addad_al_awal, " + textColumn + " from ZIKR order by raqam_al_zikr", null);
        assertEquals(cursor.getCount(), list.getAdapter().getCount());
        // The cursor and the list are walked together. Position p must hold the p-th row's id,
        // text in text1 and count in text2, each built fresh by getView.
        for (int position = 0; cursor.moveToNext(); position++) {
            assertEquals(cursor.getInt(0), ((CounterItem) list.getAdapter().getItem(position)).id);
            View view = list.getAdapter().getView(position, null, list);
            assertEquals(cursor.getString(2), ((TextView) view.findViewById(android.R.id.text1)).getText().toString());
            assertEquals(cursor.getString(1), ((TextView) view.findViewById(android.R.id.text2)).getText().toString());
        }
        cursor.close();
        db.close();
    }

    private static CounterItem row(HomeActivity activity, int position) {
        // The item behind a list position, read from the adapter without building a view.
        return (CounterItem) ((ListView) activity.findViewById(R.id.listview_product_zikr)).getAdapter().getItem(position);
    }

    /** One touch on the tasbeeh screen: a press and a release. */
    private static void touch(HomeActivity activity) {
        // Sent to the shown fragment's root view, so the tasbeeh screen must be showing.
        View screen = Screens.shown(activity).getView();
        long time = SystemClock.uptimeMillis();
        screen.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 100, 100, 0));
        screen.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, 100, 100, 0));
        Screens.idle();
    }

    private static String text(HomeActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void setCount(int zikr, int count) {
        SQLiteDatabase db = Screens.database();
        // Writes one counter directly. The screen only shows it when it next loads from the table.
        db.execSQL("update ZIKR set addad_al_awal = " + count + " where raqam_al_zikr = " + zikr);
        db.close();
    }

    private static String query(String sql) {
        SQLiteDatabase db = Screens.database();
        // stringForQuery returns the first column of the first row and throws when there is no
        // row.
        String value = DatabaseUtils.stringForQuery(db, sql, null);
        db.close();
        return value;
    }

    private static String column(String name, int zikr) {
        return query("select " + name + " from ZIKR where raqam_al_zikr = " + zikr);
    }

    private static int sumOfCounts() {
        // sum over ZIKR returns null for an empty table, which would make parseInt throw.
        return Integer.parseInt(query("select sum(addad_al_awal) from ZIKR"));
    }
}
