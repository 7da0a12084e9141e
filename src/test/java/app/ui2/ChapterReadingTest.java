/*
 * Drives the app under Robolectric from the home chapter list, through the dua and subchapter
 * lists, into the reader, and checks each screen against queries run straight on the app's
 * database. The column and value helpers read the expected rows, and the other helpers read what
 * the list adapters and views show, so every assertion compares database content with UI content
 * instead of fixed text. Navigation goes through the Screens helpers, and language or script is
 * chosen by clicking the settings tab before going back home. Some tests set AppState fields or
 * edit tables directly, and those writes must come before the calls or clicks that read them.
 */
package app.ui2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import app.dua.db.DuaDatabase;
import app.dua.model.ChapterItem;
import app.dua.model.ChapterSummary;
import app.dua.model.DuaItem;

import com.app.cobweb.aldua.HomeActivity;
import com.app.cobweb.aldua.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLegacyTypeface;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

/** Reading duas by chapter, from the home list through the dua list to the reader (DuaFragment). */
@RunWith(RobolectricTestRunner.class)
public class ChapterReadingTest {

    /**
     * Column-name suffixes picked by AppState.languageModeIndex in the list-method test; the index
     * is clamped with Math.min, so mode 4 reads the same columns as mode 3.
     */
    private static final String[] LANGUAGE = {"", "_Urdu", "_German", "_Albanian"};

    /** The first column of each row of a query on the app's database. */
    private static List<String> column(String sql, String... args) {
        List<String> values = new ArrayList<>();
        // Try-with-resources closes the cursor and the database even when the query throws. Only
        // column 0 is read, so queries that select one concatenated expression compare as single
        // strings. A query with no rows gives an empty list.
        try (SQLiteDatabase db = Screens.database(); Cursor cursor = db.rawQuery(sql, args)) {
            while (cursor.moveToNext()) {
                values.add(cursor.getString(0));
            }
        }
        return values;
    }

    private static String value(String sql, String... args) {
        // get(0) throws IndexOutOfBoundsException when nothing matches, so a missing dua fails the
        // test at once rather than comparing against null.
        return column(sql, args).get(0);
    }

    private static String text(HomeActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static List<String> rows(ListView list, int textId) {
        List<String> texts = new ArrayList<>();
        for (int row = 0; row < list.getAdapter().getCount(); row++) {
            // getView gets a null convertView, so the adapter inflates every row fresh; the text
            // comes from the row's child with textId, such as android.R.id.text1 for a title or
            // text2 for a count.
            texts.add(((TextView) list.getAdapter().getView(row, null, list).findViewById(textId)).getText().toString());
        }
        return texts;
    }

    private static List<String> duaNumbersShown(HomeActivity activity) {
        ListView list = activity.findViewById(R.id.listview_product_dua);
        List<String> numbers = new ArrayList<>();
        for (int row = 0; row < list.getAdapter().getCount(); row++) {
            // The id is read from the adapter's DuaItem, not from a view, so the order of ids
            // checks how the list is sorted as well as what it holds.
            numbers.add(String.valueOf(((DuaItem) list.getAdapter().getItem(row)).id));
        }
        return numbers;
    }

    /** Opens the reader on a row of the dua list of chapter 1, 2 or 3. */
    private static HomeActivity openDua(int chapter, int row) throws Exception {
        HomeActivity activity = Screens.start();
        // Home rows are zero-based, so chapter 1 is row 0. Only chapters 1 to 3 go from home
        // straight to the dua list.
        Screens.clickRow(activity, R.id.listview_product, chapter - 1);
        Screens.clickRow(activity, R.id.listview_product_dua, row);
        assertTrue(Screens.shown(activity) instanceof DuaFragment);
        return activity;
    }

    @Test
    public void homeListShowsTheEightChaptersInOrderWithCountsInTheChosenLanguage() throws Exception {
        HomeActivity activity = Screens.start();
        Screens.click(activity, R.id.settingsTabButton);
        // The language is chosen on the settings tab, and going back to the home tab must show the
        // chapter list in German.
        Screens.click(activity, R.id.setGermanLangButton);
        Screens.click(activity, R.id.homeTabButton);

        ListView list = activity.findViewById(R.id.listview_product);
        assertEquals(column("select Tabqa_German from DUA group by Raqam_Al_Tabqa order by Raqam_Al_Tabqa"),
                rows(list, android.R.id.text1));
        // The expected count carries the same trailing spaces as the adapter's second line, e.g. a
        // chapter with 12 duas shows "(12)     ".
        List<String> counts = column("select '('||count(*)||')     ' from DUA group by Raqam_Al_Tabqa order by Raqam_Al_Tabqa");
        // Pins the chapter count at eight, so an empty table cannot pass by matching an empty
        // list.
        assertEquals(8, counts.size());
        assertEquals(counts, rows(list, android.R.id.text2));
    }

    @Test
    public void chaptersOneToThreeOpenTheirDuaListTitledWithTheChapterName() throws Exception {
        HomeActivity activity = Screens.start();
        // Row 2 is chapter 3, which opens its dua list directly.
        Screens.clickRow(activity, R.id.listview_product, 2);

        assertTrue(Screens.shown(activity) instanceof DualistFragment);
        assertEquals(value("select Tabqa from DUA where Raqam_Al_Tabqa = 3"), text(activity, R.id.dualisttitle));
        assertEquals(column("select Raqam_Al_Dua from DUA where Raqam_Al_Tabqa = 3 order by Raqam_Al_Dua"), duaNumbersShown(activity));
    }

    @Test
    public void chaptersFourToEightOpenSubchaptersAndASubchapterScrollsItsChapterListToItsFirstDua() throws Exception {
        HomeActivity activity = Screens.start();
        // Row 5 is chapter 6; chapters 4 to 8 show a subchapter list first, titled with the
        // chapter name.
        Screens.clickRow(activity, R.id.listview_product, 5);

        assertTrue(Screens.shown(activity) instanceof ProductTabFragment);
        assertEquals(value("select Tabqa from DUA where Raqam_Al_Tabqa = 6"), text(activity, R.id.tabqatabeTitle));
        ListView subchapters = activity.findViewById(R.id.listview_producttabqatabe);
        String byRow = " from DUA where Raqam_Al_Tabqa = 6 group by Raqam_Al_Tabqa_Tabe order by Raqam_Al_Tabqa_Tabe";
        assertEquals(column("select Tabqa_Tabe" + byRow), rows(subchapters, android.R.id.text1));
        // Subchapter counts have no trailing spaces, unlike the counts on the home list.
        assertEquals(column("select '('||count(*)||')'" + byRow), rows(subchapters, android.R.id.text2));

        Screens.clickRow(activity, R.id.listview_producttabqatabe, 2);
        assertTrue(Screens.shown(activity) instanceof DualistFragment);
        // Picking a subchapter still lists the whole chapter's duas; only the selected row
        // differs.
        assertEquals(column("select Raqam_Al_Dua from DUA where Raqam_Al_Tabqa = 6 order by Raqam_Al_Dua"), duaNumbersShown(activity));
        int subchapter = ((ChapterSummary) subchapters.getAdapter().getItem(2)).id;
        // Makan_Fi_Tabqa of the subchapter's lowest-numbered dua is that dua's row in the chapter
        // list, e.g. a value of 5 must leave row 5 selected.
        String place = value("select Makan_Fi_Tabqa from DUA where Raqam_Al_Tabqa_Tabe = ? order by Raqam_Al_Dua", String.valueOf(subchapter));
        assertEquals(Integer.parseInt(place), ((ListView) activity.findViewById(R.id.listview_product_dua)).getSelectedItemPosition());
    }

    @Test
    public void duaListRowsShowTheTextOfTheChosenScriptAndNamesInTheChosenLanguage() throws Exception {
        HomeActivity activity = Screens.start();
        Screens.click(activity, R.id.settingsTabButton);
        // setUrduButton picks the script of the dua text and setAlbanianLangButton picks the
        // language of names, so the two row lines below follow different settings.
        Screens.click(activity, R.id.setUrduButton);
        Screens.click(activity, R.id.setAlbanianLangButton);
        Screens.click(activity, R.id.homeTabButton);
        Screens.clickRow(activity, R.id.listview_product, 0);

        ListView list = activity.findViewById(R.id.listview_product_dua);
        String ofChapter = " from DUA where Raqam_Al_Tabqa = 1 order by Raqam_Al_Dua";
        assertEquals(column("select Tabqa_Tabe_Albanian" + ofChapter), rows(list, android.R.id.text1));
        // The second line of each row is the dua text, then the Arabic attribution on its own
        // line.
        assertEquals(column("select Matn_Al_Dua_Urdu||'\n'||Nisbah_Arabi" + ofChapter), rows(list, android.R.id.text2));
    }

    @Test
    public void listMethodsChooseTheTextColumnByFontIdAndTheNameColumnsByLanguageModeIndex() throws Exception {
        Screens.start();
        // Screens.start runs first so the app has set up its database before DuaDatabase is built
        // on the application context.
        DuaDatabase database = new DuaDatabase(RuntimeEnvironment.getApplication());
        List<Supplier<ArrayList>> chapters = List.of(database::getDuasOfChapter1, database::getDuasOfChapter2,
                database::getDuasOfChapter3, database::getDuasOfChapter4, database::getDuasOfChapter5,
                database::getDuasOfChapter6, database::getDuasOfChapter7, database::getDuasOfChapter8);
        // Loops over both font ids and over mode 4, which has no suffix of its own. Because the
        // same DuaDatabase instance is reused, this checks that the list methods read AppState on
        // every call.
        for (int fontId = 0; fontId <= 1; fontId++) {
            String textColumn = fontId == 0 ? "Matn_Al_Dua_Arabic" : "Matn_Al_Dua_Urdu";
            for (int mode = 0; mode <= 4; mode++) {
                String suffix = LANGUAGE[Math.min(mode, 3)];
                // AppState fields are static and the database methods read them, so they are set
                // before each round of calls.
                AppState.fontId = fontId;
                AppState.languageModeIndex = mode;
                String where = "font " + fontId + " language " + mode;

                List<String> names = new ArrayList<>();
                database.getChapterList().forEach(item -> names.add(((ChapterItem) item).title));
                assertEquals(where, column("select Tabqa" + suffix + " from DUA group by Raqam_Al_Tabqa order by Raqam_Al_Tabqa"), names);

                for (int chapter = 1; chapter <= 8; chapter++) {
                    String ofChapter = " from DUA where Raqam_Al_Tabqa = " + chapter;
                    List<String> shown = new ArrayList<>();
                    for (Object item : chapters.get(chapter - 1).get()) {
                        DuaItem dua = (DuaItem) item;
                        // Joins the four fields with '|' so they match the single concatenated
                        // column selected below.
                        shown.add(dua.id + "|" + dua.details + "|" + dua.text + "|" + dua.subchapter);
                    }
                    assertEquals(where + " chapter " + chapter, column("select Raqam_Al_Dua||'|'||Tafseel" + suffix + "||'|'||"
                            + textColumn + "||'\n'||Nisbah_Arabi||'|'||Tabqa_Tabe" + suffix + ofChapter + " order by Raqam_Al_Dua"), shown);

                    // getChapterSummaries takes its chapter from AppState.chapterNumber, so the
                    // field is set for each chapter before the call.
                    AppState.chapterNumber = chapter;
                    List<String> subchapters = new ArrayList<>();
                    database.getChapterSummaries().forEach(item -> subchapters.add(((ChapterSummary) item).title));
                    assertEquals(where + " chapter " + chapter, column("select Tabqa_Tabe" + suffix + ofChapter
                            + " group by Raqam_Al_Tabqa_Tabe order by Raqam_Al_Tabqa_Tabe"), subchapters);
                }
            }
        }
    }

    @Test
    public void readerShowsTheDuaInTheSavedFontAndSize() throws Exception {
        HomeActivity activity = Screens.start();
        // The tables are changed after the app starts but before the reader opens, so the reader
        // must read the font and size when it is shown. The typeface check below expects the font
        // of Font_Id 1.
        try (SQLiteDatabase db = Screens.database()) { // the saved choice: the second font, size 27
            db.execSQL("update DuaFontSelection set Font_Bol = Font_Id");
            db.execSQL("update DUAFONTSIZE set qadr_al_dua = 27");
        }
        Screens.clickRow(activity, R.id.listview_product, 0);
        Screens.clickRow(activity, R.id.listview_product_dua, 1);
        assertTrue(Screens.shown(activity) instanceof DuaFragment);

        String dua = " from DUA where Raqam_Al_Dua = 2";
        assertEquals(value("select Tafseel" + dua), text(activity, R.id.textViewDuaTafseel));
        // With this font choice, the text column switches to the Urdu one.
        assertEquals(value("select Matn_Al_Dua_Urdu||'\n'||Nisbah_Arabi" + dua), text(activity, R.id.textViewDuaText));
        assertEquals(value("select Turgumah_Al_Dua||'\n'||Nisbah" + dua), text(activity, R.id.textViewDuaTurjumaText));
        assertEquals(value("select Tabqa_Tabe" + dua), text(activity, R.id.duaViewTitle));

        TextView duaText = activity.findViewById(R.id.textViewDuaText);
        assertEquals(value("select Font_Type from DuaFontSelection where Font_Id = 1"),
                ((ShadowLegacyTypeface) Shadows.shadowOf(duaText.getTypeface())).getFontDescription().getFamilyName());
        // sp is one scaled pixel in this display's metrics, so size 27 is expected as 27 * sp
        // pixels.
        float sp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 1, activity.getResources().getDisplayMetrics());
        assertEquals(27 * sp, duaText.getTextSize(), 0.01);
        // The translation is drawn at five eighths of the dua size; for size 27 that is 16.875 sp.
        assertEquals(27 * 0.625 * sp, ((TextView) activity.findViewById(R.id.textViewDuaTurjumaText)).getTextSize(), 0.01);
    }

    @Test
    public void swipesMoveThroughTheChapterAndStopAtItsEnds() throws Exception {
        HomeActivity activity = openDua(2, 0);
        View scroll = activity.findViewById(R.id.duatextScrollView);
        // The expected numbers assume chapter 2 holds duas 4 to 6. The first swipe, at the first
        // dua, stays on 4. The next two move forward to 5 and 6, and the last stays on 6.
        int[] moves = {-400, 400, 400, 400};
        String[] expected = {"4", "5", "6", "6"};
        for (int step = 0; step < moves.length; step++) {
            Screens.swipe(scroll, moves[step]);
            // AppState.duaNumber holds a string, so the expected values are strings.
            assertEquals("swipe " + step, expected[step], AppState.duaNumber);
            assertEquals("swipe " + step, value("select Tafseel from DUA where Raqam_Al_Dua = ?", expected[step]),
                    text(activity, R.id.textViewDuaTafseel));
        }
    }

    @Test
    public void backFromReaderAndChapterOneToThreeListsReturnsHomeAndBackOnHomeEnds() throws Exception {
        HomeActivity activity = openDua(2, 1);
        // The reader's own back button returns to the dua list of the same chapter.
        Screens.click(activity, R.id.gobackFromDuaBtn);
        assertTrue(Screens.shown(activity) instanceof DualistFragment);
        assertEquals(column("select Raqam_Al_Dua from DUA where Raqam_Al_Tabqa = 2 order by Raqam_Al_Dua"), duaNumbersShown(activity));

        Screens.back(activity);
        assertTrue(Screens.shown(activity) instanceof HomeFragment);
        // A second back, on the home screen, must finish the activity.
        Screens.back(activity);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backFromChapterFourToEightListsReturnsToSubchaptersThenHome() throws Exception {
        HomeActivity activity = Screens.start();
        // Row 6 is chapter 7, which goes through its subchapter list.
        Screens.clickRow(activity, R.id.listview_product, 6);
        Screens.clickRow(activity, R.id.listview_producttabqatabe, 1);
        assertTrue(Screens.shown(activity) instanceof DualistFragment);

        Screens.back(activity);
        assertTrue(Screens.shown(activity) instanceof ProductTabFragment);
        assertEquals(value("select Tabqa from DUA where Raqam_Al_Tabqa = 7"), text(activity, R.id.tabqatabeTitle));
        Screens.back(activity);
        assertTrue(Screens.shown(activity) instanceof HomeFragment);
        // For chapters 4 to 8, back goes through the subchapter screen first, and reaching home
        // this way does not finish the activity.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void bookmarkButtonPlaysItsSoundAndFlipsTheFlagAndIcon() throws Exception {
        HomeActivity activity = openDua(3, 0);
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // The listener is registered after the reader opens, so it only collects players created
        // by the bookmark clicks below.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        DataSource tink = DataSource.toDataSource("android.resource://" + activity.getPackageName() + "/" + R.raw.tink);
        String flag = "select Alm_Al_Ikthiyar from DUA where Raqam_Al_Dua = 7";
        // Dua 7, the first of chapter 3, must start unbookmarked so that the first press sets the
        // flag and the second clears it.
        assertEquals("0", value(flag));

        int[] icons = {R.drawable.bookmarkon, R.drawable.bookmarkoff};
        for (int press = 0; press < 2; press++) {
            players.clear();
            Screens.click(activity, R.id.bmBtn);
            assertEquals(1, players.size());
            assertEquals(tink, players.get(0).getDataSource());
            assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());
            assertEquals(press == 0 ? "1" : "0", value(flag));
            ImageButton button = activity.findViewById(R.id.bmBtn);
            // The icon follows the press: bookmarkon after the first, bookmarkoff after the
            // second.
            assertEquals(icons[press], Shadows.shadowOf(button.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void shareSendsSubchapterTextAndTranslationAsPlainText() throws Exception {
        HomeActivity activity = openDua(1, 2);
        Screens.click(activity, R.id.exportBtn);

        Intent sent = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("text/plain", sent.getType());
        String dua = " from DUA where Raqam_Al_Dua = 3";
        // The shared text is the subchapter name, the Arabic text with its attribution and the
        // translation with its attribution, separated by blank lines and followed by a fixed
        // closing line.
        assertEquals(value("select Tabqa_Tabe" + dua) + "\n\n" + value("select Matn_Al_Dua_Arabic||'\n'||Nisbah_Arabi" + dua)
                + "\n\n" + value("select Turgumah_Al_Dua||'\n'||Nisbah" + dua) + "\n\nAl-Dua by Acme Apps",
                sent.getStringExtra(Intent.EXTRA_TEXT));
    }
}
