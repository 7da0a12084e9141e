/*
 * Tests the settings tab reached from HomeActivity: the font-size bar, the Arabic and Urdu script
 * buttons, the four language buttons, the more-settings list with the about-us screen, the
 * essentials screen, and what the back key does on each. Every test drives the screens through
 * Screens and then checks both the views and the rows the app wrote to SQLite. Those rows are read
 * on fresh connections through query and flagged. Some tests write to the database through execute
 * before they navigate, so the next screen to open reads the seeded value. Language modes 0 to 3
 * follow the order of LANGUAGES and LANGUAGE_BUTTONS: English, Urdu, German, Albanian.
 */
package app.ui2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.support.v4.content.res.ResourcesCompat;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import app.dua.model.ChapterItem;
import app.dua.model.DuaItem;
import com.app.cobweb.aldua.HomeActivity;
import com.app.cobweb.aldua.R;

import model.MoreSettingsItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowTypeface;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Column-name suffixes indexed by the DUAMODE Language_mode value. For example, mode 2 reads
     * Tabqa_German.
     */
    private static final String[] LANGUAGES = {"", "_Urdu", "_German", "_Albanian"};
    /**
     * The settings buttons for the same modes, in the same index order.
     */
    private static final int[] LANGUAGE_BUTTONS = {R.id.setEnglishLangButton, R.id.setUrduLangButton,
            R.id.setGermanLangButton, R.id.setAlbanianLangButton};

    /**
     * A fresh start followed by the settings tab, for tests that need nothing seeded before the
     * screen opens.
     */
    private static HomeActivity settings() throws Exception {
        HomeActivity activity = Screens.start();
        Screens.click(activity, R.id.settingsTabButton);
        return activity;
    }

    /**
     * Returns the first column of the first row as text. Each call opens and closes its own
     * connection, so it sees whatever the app has committed. An empty result makes getString
     * throw, so the query must return a row.
     */
    private static String query(String sql) {
        SQLiteDatabase db = Screens.database();
        Cursor cursor = db.rawQuery(sql, null);
        cursor.moveToFirst();
        String value = cursor.getString(0);
        cursor.close();
        db.close();
        return value;
    }

    /** The ids of the flagged fonts: one id when one row is flagged. */
    private static String flagged() {
        // group_concat joins every match with commas. Two flagged rows give "0,1" and fail any
        // single-id comparison, and no flagged row gives null, so an equality check also proves
        // exactly one row is flagged.
        return query("select group_concat(Font_Id) from DuaFontSelection where Font_Bol = 1");
    }

    /**
     * For statements that return nothing; the connection is closed at once so the app's own
     * connection sees the change.
     */
    private static void execute(String sql) {
        SQLiteDatabase db = Screens.database();
        db.execSQL(sql);
        db.close();
    }

    /**
     * ShadowTypeface records how the typeface was made, so tests compare family names rather than
     * Typeface instances.
     */
    private static String font(Typeface typeface) {
        return ((ShadowTypeface) Shadow.extract(typeface)).getFontDescription().getFamilyName();
    }

    private static String font(HomeActivity activity, int viewId) {
        return font(((TextView) activity.findViewById(viewId)).getTypeface());
    }

    /**
     * A button counts as lit only when its background is a ColorDrawable of exactly Color.GRAY.
     * Any other kind of background throws ClassCastException here.
     */
    private static boolean lit(HomeActivity activity, int buttonId) {
        return ((ColorDrawable) activity.findViewById(buttonId).getBackground()).getColor() == Color.GRAY;
    }

    /**
     * The size in pixels as the view reports it.
     */
    private static float size(HomeActivity activity, int viewId) {
        return ((TextView) activity.findViewById(viewId)).getTextSize();
    }

    private static String text(HomeActivity activity, int viewId) {
        return ((TextView) activity.findViewById(viewId)).getText().toString();
    }

    /**
     * A press and a release at the same x, at y = 5 in the view's own coordinates, 30 ms apart.
     */
    private static void tap(View view, float x) {
        long time = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, 5, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 30, MotionEvent.ACTION_UP, x, 5, 0));
        Screens.idle();
    }

    @Test
    public void seekBarShowsSavedSizeSizesSamplesAndReleaseSavesItForTheReader() throws Exception {
        HomeActivity activity = Screens.start();
        // The size is seeded after start but before the settings tab opens, so the fragment reads
        // 44 when it is created.
        execute("update DUAFONTSIZE set qadr_al_dua = 44");
        Screens.click(activity, R.id.settingsTabButton);
        SeekBar bar = activity.findViewById(R.id.fontSeekBar);
        assertEquals(44, bar.getProgress());
        assertEquals(44f, size(activity, R.id.arabicTextView), 0);
        // The English sample follows the same 0.625 scale as the Arabic size: 44 * 0.625 = 27.5
        // gives 28.
        assertEquals(28f, size(activity, R.id.englishTextView), 0);

        // a tap at 29/60 of the track: 29 * 0.625 = 18.125 gives 19
        float width = bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight();
        // SeekBar maps (x - paddingLeft) / width * max to progress, so this x lands on progress
        // 29.
        tap(bar, bar.getPaddingLeft() + width * 29 / bar.getMax());
        assertEquals(29, bar.getProgress());
        assertEquals(29f, size(activity, R.id.arabicTextView), 0);
        assertEquals(19f, size(activity, R.id.englishTextView), 0);
        // The tap's release is what stores the new size.
        assertEquals("29", query("select qadr_al_dua from DUAFONTSIZE"));

        Screens.click(activity, R.id.homeTabButton);
        // Opens the first chapter and then its first dua, so the reader's text view exists to be
        // measured.
        Screens.clickRow(activity, R.id.listview_product, 0);
        Screens.clickRow(activity, R.id.listview_product_dua, 0);
        assertEquals(29f, size(activity, R.id.textViewDuaText), 0);
    }

    @Test
    public void movingTheBarSizesTheSamplesButOnlyReleaseSavesTheSize() throws Exception {
        HomeActivity activity = settings();
        SeekBar bar = activity.findViewById(R.id.fontSeekBar);
        // setProgress fires onProgressChanged, and the samples follow at once: 40 * 0.625 = 25.
        bar.setProgress(40);
        assertEquals(40f, size(activity, R.id.arabicTextView), 0);
        assertEquals(25f, size(activity, R.id.englishTextView), 0);
        bar.setProgress(32);
        // 32 * 0.625 = 20 exactly, so no rounding is involved.
        assertEquals(20f, size(activity, R.id.englishTextView), 0);
        bar.setProgress(50);
        // 50 is shown but not stored, because no release has happened yet.
        assertEquals("32", query("select qadr_al_dua from DUAFONTSIZE"));
        // setProgress never calls onStopTrackingTouch, so the test calls it itself, as a lifted
        // finger would.
        Shadows.shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        assertEquals("50", query("select qadr_al_dua from DUAFONTSIZE"));
    }

    @Test
    public void scriptButtonsSaveOneFlaggedFontLightTheirButtonAndSetTheSampleAndDuaList() throws Exception {
        HomeActivity activity = settings();
        // On a fresh start the Arabic script button is lit.
        assertTrue(lit(activity, R.id.setArabicButton));
        assertFalse(lit(activity, R.id.setUrduButton));

        Screens.click(activity, R.id.setUrduButton);
        // Urdu flags Font_Id 1 and clears the flag on every other row.
        assertEquals("1", flagged());
        assertTrue(lit(activity, R.id.setUrduButton));
        assertFalse(lit(activity, R.id.setArabicButton));
        String urdu = query("select Font_Type from DuaFontSelection where Font_Id = 1");
        // The sample takes the family stored in the Urdu row's Font_Type, read from the table
        // rather than written out in the test.
        assertEquals(urdu, font(activity, R.id.arabicTextView));

        Screens.click(activity, R.id.homeTabButton);
        Screens.clickRow(activity, R.id.listview_product, 0);
        ListView duas = activity.findViewById(R.id.listview_product_dua);
        // The first dua of chapter 1, ordered by dua number, shows the Urdu text, a newline, then
        // Nisbah_Arabi.
        assertEquals(query("select Matn_Al_Dua_Urdu||'\n'||Nisbah_Arabi from DUA where Raqam_Al_Tabqa = 1 order by Raqam_Al_Dua"),
                ((DuaItem) duas.getAdapter().getItem(0)).text);

        Screens.click(activity, R.id.settingsTabButton);
        // Reopening settings lights the button from the stored choice.
        assertTrue(lit(activity, R.id.setUrduButton));
        Screens.click(activity, R.id.setArabicButton);
        // Arabic moves the single flag back to Font_Id 0.
        assertEquals("0", flagged());
        assertTrue(lit(activity, R.id.setArabicButton));
        assertFalse(lit(activity, R.id.setUrduButton));
        assertEquals(query("select Font_Type from DuaFontSelection where Font_Id = 0"), font(activity, R.id.arabicTextView));
    }

    @Test
    public void touchOnTheArabicSampleTogglesTheScriptOncePerPress() throws Exception {
        HomeActivity activity = settings();
        View sample = activity.findViewById(R.id.arabicTextView);
        // Two taps go from 0 to 1 and back to 0. Each tap is one press and one release, so a
        // toggle on both down and up would leave the flag unchanged and fail the first round.
        for (int expected : new int[] {1, 0}) {
            tap(sample, 10);
            assertEquals("" + expected, flagged());
            assertEquals(expected == 0, lit(activity, R.id.setArabicButton));
            assertEquals(expected == 1, lit(activity, R.id.setUrduButton));
            assertEquals(query("select Font_Type from DuaFontSelection where Font_Id = " + expected), font(activity, R.id.arabicTextView));
        }
    }

    @Test
    public void languageButtonsSaveTheModeLightTheButtonRetitleAndOtherScreensFollow() throws Exception {
        HomeActivity activity = settings();
        String[] titles = {"Settings", "ترتیبات", "Einstellungen", "Cilësimet"};
        String[] more = {"More", "مزید", "Mehr", "Më shumë"};
        String[] subtitles = {"There is no god but Allah", "اللہ کے سوا کوئی معبود نہیں",
                "Es gibt keinen Gott außer Allah", "Nuk ka zot tjetër përveç Allahut"};
        // The family every mode except Urdu uses for these texts.
        String roboto = font(ResourcesCompat.getFont(activity, R.font.roboto));
        // This order makes every click move away from a different mode, and it ends in English.
        for (int mode : new int[] {2, 1, 3, 0}) {
            Screens.click(activity, LANGUAGE_BUTTONS[mode]);
            // The chosen mode is stored in DUAMODE at once.
            assertEquals("" + mode, query("select Language_mode from DUAMODE"));
            for (int button = 0; button < 4; button++) {
                assertEquals(button == mode, lit(activity, LANGUAGE_BUTTONS[button]));
            }
            assertEquals(titles[mode], text(activity, R.id.settingsTitle));
            assertEquals(more[mode], text(activity, R.id.moreSettingsButton));
            assertEquals(subtitles[mode], text(activity, R.id.englishTextView));
            // Urdu uses jnk for the title and jn for the subtitle; every other mode uses roboto
            // for both.
            assertEquals(mode == 1 ? font(ResourcesCompat.getFont(activity, R.font.jnk)) : roboto, font(activity, R.id.settingsTitle));
            assertEquals(mode == 1 ? font(ResourcesCompat.getFont(activity, R.font.jn)) : roboto, font(activity, R.id.englishTextView));

            // the screen opens again in the saved language
            Screens.click(activity, R.id.homeTabButton);
            ListView chapters = activity.findViewById(R.id.listview_product);
            // The home list's first chapter takes its title from the Tabqa column with this mode's
            // suffix.
            assertEquals(query("select Tabqa" + LANGUAGES[mode] + " from DUA where Raqam_Al_Tabqa = 1"),
                    ((ChapterItem) chapters.getAdapter().getItem(0)).title);
            Screens.click(activity, R.id.settingsTabButton);
            assertEquals(titles[mode], text(activity, R.id.settingsTitle));
            // Reopening settings shows the stored mode's title and button.
            assertTrue(lit(activity, LANGUAGE_BUTTONS[mode]));
        }
    }

    @Test
    public void moreListIsInTheCurrentLanguageAndItsRowsActOrHighlight() throws Exception {
        HomeActivity activity = settings();
        Screens.click(activity, R.id.setGermanLangButton);
        Screens.click(activity, R.id.moreSettingsButton);
        assertTrue(Screens.shown(activity) instanceof MoreSettingsFragment);
        ListView list = activity.findViewById(R.id.listview_product_moresettings);
        // One list row per MORESETTINGINDEX row.
        assertEquals(query("select count(*) from MORESETTINGINDEX"), "" + list.getAdapter().getCount());
        for (int row = 0; row < list.getAdapter().getCount(); row++) {
            // Row position equals Raqam_Al_Tarteeb, counted from 0, and the text comes from the
            // German column.
            assertEquals(query("select Bayan_German from MORESETTINGINDEX where Raqam_Al_Tarteeb = " + row),
                    ((MoreSettingsItem) list.getAdapter().getItem(row)).text);
        }
        // getNextStartedActivity takes the oldest recorded start and returns null when none is
        // left.
        org.robolectric.shadows.ShadowActivity shadow = Shadows.shadowOf(activity);

        // Row 3 shares the app through a chooser that wraps an ACTION_SEND carrying the package
        // id.
        Screens.clickRow(activity, R.id.listview_product_moresettings, 3);
        Intent chooser = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("id=com.app.cobweb.aldua"));

        Screens.clickRow(activity, R.id.listview_product_moresettings, 4);
        // Row 4 also goes through a chooser, and its subject ends with the installed versionName.
        Intent feedback = shadow.getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        String version = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
        assertNotNull(version);
        assertEquals("Question/Feedback Al-Dua " + version, feedback.getStringExtra(Intent.EXTRA_SUBJECT));

        // Row 5 views the app's market details page.
        Screens.clickRow(activity, R.id.listview_product_moresettings, 5);
        Intent market = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=com.app.cobweb.aldua", market.getDataString());

        // Row 6 opens a web page.
        Screens.clickRow(activity, R.id.listview_product_moresettings, 6);
        Intent page = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertTrue(page.getDataString().startsWith("http"));

        for (int row = 0; row < 3; row++) {
            // getChildAt takes the view that is on screen, so the highlight can be checked on it.
            // clickRow's detached view would not show the change, and these rows must already be
            // laid out.
            View item = list.getChildAt(row);
            list.performItemClick(item, row, list.getItemIdAtPosition(row));
            Screens.idle();
            assertEquals(Color.LTGRAY, ((ColorDrawable) item.getBackground()).getColor());
            // Rows 0 to 2 start nothing and stay on the list.
            assertNull(shadow.getNextStartedActivity());
            assertTrue(Screens.shown(activity) instanceof MoreSettingsFragment);
        }

        // Row 7 opens About Us, and each back button returns one step.
        Screens.clickRow(activity, R.id.listview_product_moresettings, 7);
        assertTrue(Screens.shown(activity) instanceof AboutUsFragment);
        Screens.click(activity, R.id.aboutusBackBtn);
        assertTrue(Screens.shown(activity) instanceof MoreSettingsFragment);
        Screens.click(activity, R.id.moreSettinsBackBtn);
        assertTrue(Screens.shown(activity) instanceof SettingsFragment);
        // Settings comes back still in German.
        assertEquals("Einstellungen", text(activity, R.id.settingsTitle));
    }

    @Test
    public void aboutUsShowsImageAndTitleInEachLanguage() throws Exception {
        HomeActivity activity = settings();
        int[] images = {R.drawable.aboutusbackgroundenglish, R.drawable.aboutusbackgroundurdu,
                R.drawable.aboutusbackgroundgerman, R.drawable.aboutusbackgroundalbanian};
        String[] titles = {"About Us", "ہمارے متعلق", "Über uns", "Rreth nesh"};
        for (int mode = 0; mode < 4; mode++) {
            Screens.click(activity, LANGUAGE_BUTTONS[mode]);
            Screens.click(activity, R.id.moreSettingsButton);
            Screens.clickRow(activity, R.id.listview_product_moresettings, 7);
            ImageView background = activity.findViewById(R.id.aboutusBackgroundView);
            // getCreatedFromResId names the drawable resource the image was loaded from.
            assertEquals(images[mode], Shadows.shadowOf(background.getDrawable()).getCreatedFromResId());
            assertEquals(titles[mode], text(activity, R.id.aboutusMoreTitle));
            assertEquals(font(ResourcesCompat.getFont(activity, mode == 1 ? R.font.jnk : R.font.roboto)), font(activity, R.id.aboutusMoreTitle));
            // Both back buttons return to settings, so the next loop can click its language button
            // there.
            Screens.click(activity, R.id.aboutusBackBtn);
            Screens.click(activity, R.id.moreSettinsBackBtn);
        }
    }

    @Test
    public void essentialsOpensFromHomeInTheCurrentLanguageAndBackReturnsHome() throws Exception {
        // A fresh start is in English.
        HomeActivity activity = Screens.start();
        Screens.click(activity, R.id.essentialbutton);
        assertTrue(Screens.shown(activity) instanceof EssentialsFragment);
        assertEquals("Essentials", text(activity, R.id.essentialText));
        assertTrue(text(activity, R.id.editText).startsWith("THE MERITS AND IMPORTANCE OF DUA"));
        Screens.click(activity, R.id.essentialBackBtn);
        assertTrue(Screens.shown(activity) instanceof HomeFragment);

        String[] titles = {"Essentials", "لوازم", "Grundlagen", "Bazat"};
        String[] bodies = {"THE MERITS", "دعا کی فضیلت", "DIE VERDIENSTE", "MERITAT"};
        for (int mode = 1; mode < 4; mode++) {
            // The mode is written straight to DUAMODE without going through settings, so
            // essentials must read the language each time it opens.
            execute("update DUAMODE set Language_mode = " + mode);
            Screens.click(activity, R.id.essentialbutton);
            assertEquals(titles[mode], text(activity, R.id.essentialText));
            assertTrue(text(activity, R.id.editText).startsWith(bodies[mode]));
            if (mode == 1) {
                assertEquals(font(ResourcesCompat.getFont(activity, R.font.jnk)), font(activity, R.id.essentialText));
                assertEquals(font(ResourcesCompat.getFont(activity, R.font.jn)), font(activity, R.id.editText));
            }
            // The back key on essentials returns home and does not end the activity, unlike the
            // settings screens.
            Screens.back(activity);
            assertTrue(Screens.shown(activity) instanceof HomeFragment);
            assertFalse(activity.isFinishing());
        }
    }

    @Test
    public void backOnSettingsMoreSettingsOrAboutUsEndsTheActivity() throws Exception {
        // Depth 0 is Settings, 1 is More Settings and 2 is About Us. Each round builds a new
        // activity through settings(), which resets AppState again.
        for (int depth = 0; depth < 3; depth++) {
            HomeActivity activity = settings();
            if (depth > 0) Screens.click(activity, R.id.moreSettingsButton);
            if (depth > 1) Screens.clickRow(activity, R.id.listview_product_moresettings, 7);
            assertFalse(activity.isFinishing());
            // the screen's key listener ends it on the press (the framework would only on the release)
            activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            // The activity is finishing after the press alone.
            assertTrue(activity.isFinishing());
        }
    }
}
