/*
 * Reads and updates a prebuilt SQLite file of duas kept in the app's database directory,
 * exchanging every input and result through static fields of AppState instead of method
 * parameters. Each method opens the shared handle, runs one SQL statement built from AppState
 * values, steps the cursor, then closes both the cursor and the database before returning.
 * Settings methods copy single values between the DUAMODE, DuaFontSelection and DUAFONTSIZE tables
 * and AppState, while the list methods turn DUA rows into ChapterItem, ChapterSummary or DuaItem
 * objects. Callers must therefore set fields such as chapterNumber, subchapterNumber, duaNumber,
 * selectedDuaNumber, fontId and languageModeIndex before a call, and read the loaded values from
 * AppState afterwards. Because every call ends with closeDatabase, no method relies on another
 * having left the database open.
 */
package app.dua.db;

import util.ViewUtils;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

import app.ui2.AppState;

import app.dua.model.ChapterItem;
import app.dua.model.ChapterSummary;
import app.dua.model.DuaItem;

// Column choice: AppState.fontId 0 reads Matn_Al_Dua_Arabic, any other font Matn_Al_Dua_Urdu;
// AppState.languageModeIndex 0, 1, 2 and otherwise pick the default, Urdu, German and Albanian columns.
// Update statements are run through rawQuery and take effect when the cursor is stepped.
public final class DuaDatabase extends SQLiteOpenHelper {
    /**
     * Single handle shared by every method. openDatabase fills it and closeDatabase closes it but
     * keeps the reference, so a later openDatabase finds a closed object and opens a fresh
     * connection.
     */
    public SQLiteDatabase database;
    /**
     * Used only to resolve the absolute path of aldua3.db inside the app's database directory.
     */
    public Context context;

    /**
     * Left empty because openDatabase opens the file directly with SQLiteDatabase.openDatabase
     * instead of going through getReadableDatabase or getWritableDatabase. The helper's create
     * callback is therefore never reached by the code here, and the tables must already exist in
     * the file.
     */
    @Override // android.database.sqlite.SQLiteOpenHelper
    public final void onCreate(SQLiteDatabase db) {
    }

    /**
     * Empty for the same reason as onCreate. Version 1, passed to the constructor, is never
     * compared with the file's own version when the file is opened through openDatabase.
     */
    @Override // android.database.sqlite.SQLiteOpenHelper
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Registers the file name aldua3.db and version 1 with the helper, using the default cursor
     * factory. No file is opened or created at this point.
     */
    public DuaDatabase(Context context) {
        super(context, "aldua3.db", null, 1);
        this.context = context;
    }

    /**
     * Calling this twice in a row keeps the first connection, because the early return skips the
     * open while the handle is still open.
     */
    public final void openDatabase() {
        String path = this.context.getDatabasePath("aldua3.db").getPath();
        SQLiteDatabase db = this.database;
        if (db != null && db.isOpen()) {
            return;
        }
        // Flags value 0 is SQLiteDatabase.OPEN_READWRITE without CREATE_IF_NECESSARY. If the file
        // is missing, this call throws instead of creating an empty database, so the file has to
        // be in place before any query method runs.
        this.database = SQLiteDatabase.openDatabase(path, null, 0);
    }

    /**
     * Closes the handle if one was ever opened; before the first openDatabase the field is null
     * and the call does nothing. The field is not cleared afterwards, and openDatabase copes with
     * that through its isOpen check.
     */
    public final void closeDatabase() {
        SQLiteDatabase db = this.database;
        if (db != null) {
            db.close();
        }
    }

    /**
     * Copies soat_alatool from DUAMODE into AppState.clockSetting.
     */
    public final void loadClockSetting() {
        openDatabase();
        Cursor rawQuery = this.database.rawQuery("select soat_alatool from DUAMODE ", null);
        // Each row overwrites the field, so after the loop only the last row's value remains. For
        // an empty result moveToFirst returns false, isAfterLast is true at once and clockSetting
        // keeps its previous value. The other load methods below use the same loop and behave the
        // same way.
        for (rawQuery.moveToFirst(); !rawQuery.isAfterLast(); rawQuery.moveToNext()) {
            AppState.clockSetting = rawQuery.getInt(0);
        }
        rawQuery.close();
        closeDatabase();
    }

    /**
     * Writes 0 into soat_alatool in every DUAMODE row, since the update has no where clause; a
     * loadClockSetting call afterwards reads 0.
     */
    public final void resetClockSetting() {
        openDatabase();
        Cursor rawQuery = this.database.rawQuery("update DUAMODE set soat_alatool= 0", null);
        // Closing the cursor before this first step would drop the statement without writing
        // anything. The loop body stays empty because an update produces no rows to read.
        for (rawQuery.moveToFirst(); !rawQuery.isAfterLast(); rawQuery.moveToNext()) {
        }
        rawQuery.close();
        closeDatabase();
    }

    /**
     * Copies ikhtiyar_al_soat from DUAMODE into AppState.ikhtiyarSoat; the last row wins, and an
     * empty table leaves the field as it was.
     */
    public final void loadIkhtiyarSoat() {
        openDatabase();
        Cursor rawQuery = this.database.rawQuery("select ikhtiyar_al_soat from DUAMODE ", null);
        for (rawQuery.moveToFirst(); !rawQuery.isAfterLast(); rawQuery.moveToNext()) {
            AppState.ikhtiyarSoat = rawQuery.getInt(0);
        }
        rawQuery.close();
        closeDatabase();
    }

    /**
     * Sets ikhtiyar_al_soat to 0 in all DUAMODE rows. This is the column that loadIkhtiyarSoat
     * reads back.
     */
    public final void resetIkhtiyarSoat() {
        openDatabase();
        Cursor rawQuery = this.database.rawQuery("update DUAMODE set ikhtiyar_al_soat= 0", null);
        for (rawQuery.moveToFirst(); !rawQuery.isAfterLast(); rawQuery.moveToNext()) {
        }
        rawQuery.close();
        closeDatabase();
    }

    /**
     * Reads ikhtiyar_al_soat_awal_marrah into AppState.ikhtiyarSoatFirstTime. No method of this
     * class writes that column.
     */
    public final void loadIkhtiyarSoatFirstTime() {
        openDatabase();
        Cursor rawQuery = this.database.rawQuery("select ikhtiyar_al_soat_awal_marrah from DUAMODE ", null);
        for (rawQuery.moveToFirst(); !rawQuery.isAfterLast(); rawQuery.moveToNext()) {
            AppState.ikhtiyarSoatFirstTime = rawQuery.getInt(0);
        }
        rawQuery.close();
        closeDatabase();
    }

    /**
     * Finds the font row flagged Font_Bol=1 and stores its Font_Id in AppState.fontId, which later
     * picks the text column in the dua queries. If no row is flagged, fontId stays unchanged; if
     * several are flagged, the last one stepped over wins.
     */
    public final void loadSelectedFontId() {
        openDatabase();
        Cursor rawQuery = this.database.rawQuery("select Font_Id from DuaFontSelection where Font_Bol=1", null);
        for (rawQuery.moveToFirst(); !rawQuery.isAfterLast(); rawQuery.moveToNext()) {
            AppState.fontId = rawQuery.getInt(0);
        }
        rawQuery.close();
        closeDatabase();
    }

    /**
     * Flags the row whose Font_Id equals AppState.fontId without unsetting any others. For
     * loadSelectedFontId and loadFontSelection to see a single flagged row, clearFontSelection has
     * to run before this.
     */
    public final void saveFontSelection() {
        openDatabase();
        // The id is spliced in as a quoted literal: fontId 2 produces the SQL "update
        // DuaFontSelection set Font_Bol=1 where Font_Id ='2'".
        Cursor rawQuery = this.database.rawQuery(ViewUtils.toBuilder("update DuaFontSelection set Font_Bol=1 where Font_Id ='").append(Integer.valueOf(AppState.fontId).toString()).append("'").toString(), null);
        for (rawQuery.moveToFirst(); !rawQuery.isAfterLast(); rawQuery.moveToNext()) {
        }
        rawQuery.close();
        closeDatabase();
    }

    /**
     * Sets Font_Bol to 0 on every font row, leaving no selection. A loadSelectedFontId call right
     * after this matches no row and leaves AppState.fontId as it was.
     */
    public final void clearFontSelection() {
        openDatabase();
        Cursor rawQuery = this.database.rawQuery("update DuaFontSelection set Font_Bol= 0", null);
        for (rawQuery.moveToFirst(); !rawQuery.isAfterLast(); rawQuery.moveToNext()) {
        }
        rawQuery.close();
        closeDatabase();
    }

    /**
     * Reads Language_mode into AppState.languageModeIndex, the value that every language-dependent
     * query below branches on. DuaMode and DUAMODE refer to the same table because SQLite table
     * names are case-insensitive.
     */
    public final void loadLanguageMode() {
        openDatabase();
        Cursor rawQuery = this.database.rawQuery("SELECT Language_mode from DuaMode", null);
        for (rawQuery.moveToFirst(); !rawQuery.isAfterLast(); rawQuery.moveToNext()) {
            AppState.languageModeIndex = rawQuery.getInt(0);
        }
        rawQuery.close();
        closeDatabase();
    }

    /**
     * Stores AppState.languageMode, not languageModeIndex, as a quoted string in Language_mode of
     * every DuaMode row. loadLanguageMode reads that same column back as an int into
     * languageModeIndex.
     */
    public final void saveLanguageMode() {
        openDatabase();
        Cursor rawQuery = this.database.rawQuery(ViewUtils.toBuilder("update DuaMode set Language_mode='").append(AppState.languageMode).append("'").toString(), null);
        for (rawQuery.moveToFirst(); !rawQuery.isAfterLast(); rawQuery.moveToNext()) {
        }
        rawQuery.close();
        closeDatabase();
    }

    /**
     * Copies qadr_al_dua from DUAFONTSIZE into AppState.fontSize. No method of this class writes
     * the size back.
     */
    public final void loadFontSize() {
        openDatabase();
        Cursor rawQuery = this.database.rawQuery("SELECT qadr_al_dua from DUAFONTSIZE", null);
        for (rawQuery.moveToFirst(); !rawQuery.isAfterLast(); rawQuery.moveToNext()) {
            AppState.fontSize = rawQuery.getInt(0);
        }
        rawQuery.close();
        closeDatabase();
    }

    /**
     * Uses the same filter as loadSelectedFontId but also reads Font_Type, so AppState.fontType
     * and AppState.fontId are both set from one flagged row. With no flagged row, neither field
     * changes.
     */
    public final void loadFontSelection() {
        openDatabase();
        Cursor rawQuery = this.database.rawQuery("select Font_Type,Font_Id from DuaFontSelection where Font_Bol=1", null);
        for (rawQuery.moveToFirst(); !rawQuery.isAfterLast(); rawQuery.moveToNext()) {
            AppState.fontType = rawQuery.getString(0);
            AppState.fontId = rawQuery.getInt(1);
        }
        rawQuery.close();
        closeDatabase();
    }

    /**
     * Builds one ChapterItem per distinct Raqam_Al_Tabqa, ordered by that number, with the chapter
     * title taken from the column for AppState.languageModeIndex. Unlike the dua lists, this query
     * ignores AppState.fontId.
     */
    public final ArrayList getChapterList() {
        ArrayList arrayList = new ArrayList();
        openDatabase();
        // Grouping by column 1 folds all duas of a chapter into one row, and the title comes from
        // one row of that group. The third column renders the row count in parentheses followed by
        // five spaces: a chapter with 12 duas yields "(12)     ".
        Cursor rawQuery = this.database.rawQuery(AppState.languageModeIndex == 0 ? "SELECT Raqam_Al_Tabqa, Tabqa, '('||count(*)||')     ' from DUA group by 1 order by Raqam_Al_Tabqa" : AppState.languageModeIndex == 1 ? "SELECT Raqam_Al_Tabqa, Tabqa_Urdu, '('||count(*)||')     ' from DUA group by 1 order by Raqam_Al_Tabqa" : AppState.languageModeIndex == 2 ? "SELECT Raqam_Al_Tabqa, Tabqa_German, '('||count(*)||')     ' from DUA group by 1 order by Raqam_Al_Tabqa" : "SELECT Raqam_Al_Tabqa, Tabqa_Albanian, '('||count(*)||')     ' from DUA group by 1 order by Raqam_Al_Tabqa", null);
        for (rawQuery.moveToFirst(); !rawQuery.isAfterLast(); rawQuery.moveToNext()) {
            // The getter indexes follow the select list: chapter number, localized title, then
            // count text.
            arrayList.add(new ChapterItem(rawQuery.getInt(0), rawQuery.getString(1), rawQuery.getString(2)));
        }
        rawQuery.close();
        closeDatabase();
        return arrayList;
    }

    /**
     * Returns a DuaItem for every DUA row with Alm_Al_Ikthiyar = 1. The query has no order by, so
     * rows come in whatever order SQLite returns them. Text, description and subchapter columns
     * are chosen by font and language, giving eight query variants.
     */
    public final ArrayList getIkhtiyarDuas() {
        ArrayList arrayList = new ArrayList();
        openDatabase();
        // The third column joins the dua text and Nisbah_Arabi with a newline. In SQLite a NULL on
        // either side makes the whole concatenation NULL, and getString then returns null for that
        // item.
        Cursor rawQuery = this.database.rawQuery(AppState.fontId == 0 ? AppState.languageModeIndex == 0 ? "select Raqam_Al_Dua,Tafseel,Matn_Al_Dua_Arabic||'\n'||Nisbah_Arabi,Tabqa_Tabe from DUA where Alm_Al_Ikthiyar = 1" : AppState.languageModeIndex == 1 ? "select Raqam_Al_Dua,Tafseel_Urdu,Matn_Al_Dua_Arabic||'\n'||Nisbah_Arabi,Tabqa_Tabe_Urdu from DUA where Alm_Al_Ikthiyar = 1" : AppState.languageModeIndex == 2 ? "select Raqam_Al_Dua,Tafseel_German,Matn_Al_Dua_Arabic||'\n'||Nisbah_Arabi,Tabqa_Tabe_German from DUA where Alm_Al_Ikthiyar = 1" : "select Raqam_Al_Dua,Tafseel_Albanian,Matn_Al_Dua_Arabic||'\n'||Nisbah_Arabi,Tabqa_Tabe_Albanian from DUA where Alm_Al_Ikthiyar = 1" : AppState.languageModeIndex == 0 ? "select Raqam_Al_Dua,Tafseel,Matn_Al_Dua_Urdu||'\n'||Nisbah_Arabi,Tabqa_Tabe from DUA where Alm_Al_Ikthiyar = 1" : AppState.languageModeIndex == 1 ? "select Raqam_Al_Dua,Tafseel_Urdu,Matn_Al_Dua_Urdu||'\n'||Nisbah_Arabi,Tabqa_Tabe_Urdu from DUA where Alm_Al_Ikthiyar = 1" : AppState.languageModeIndex == 2 ? "select Raqam_Al_Dua,Tafseel_German,Matn_Al_Dua_Urdu||'\n'||Nisbah_Arabi,Tabqa_Tabe_German from DUA where Alm_Al_Ikthiyar = 1" : "select Raqam_Al_Dua,Tafseel_Albanian,Matn_Al_Dua_Urdu||'\n'||Nisbah_Arabi,Tabqa_Tabe_Albanian from DUA where Alm_Al_Ikthiyar = 1", null);
        for (rawQuery.moveToFirst(); !rawQuery.isAfterLast(); rawQuery.moveToNext()) {
            arrayList.add(new DuaItem(rawQuery.getInt(0), rawQuery.getString(1), rawQuery.getString(2), rawQuery.getString(3)));
        }
        rawQuery.close();
        closeDatabase();
        return arrayList;
    }

    /**
     * Lists the subchapters of the chapter in AppState.chapterNumber, one ChapterSummary per
     * distinct Raqam_Al_Tabqa_Tabe ordered by that number. Each carries its localized subchapter
     * title and a count with no trailing spaces, such as "(4)" for four duas. A chapter number
     * that matches no row yields an empty list.
     */
    public final ArrayList getChapterSummaries() {
        ArrayList arrayList = new ArrayList();
        openDatabase();
        // The chapter number is spliced in as a quoted literal: chapterNumber 3 filters on
        // Raqam_Al_Tabqa='3'.
        Cursor rawQuery = this.database.rawQuery(AppState.languageModeIndex == 0 ? new StringBuilder().append("SELECT Raqam_Al_Tabqa_Tabe,Tabqa_Tabe, '('||count(*)||')',Makan_Fi_Tabqa from DUA where Raqam_Al_Tabqa='").append(Integer.valueOf(AppState.chapterNumber).toString()).append("' group by 1 order by Raqam_Al_Tabqa_Tabe").toString() : AppState.languageModeIndex == 1 ? new StringBuilder().append("SELECT Raqam_Al_Tabqa_Tabe,Tabqa_Tabe_Urdu, '('||count(*)||')',Makan_Fi_Tabqa from DUA where Raqam_Al_Tabqa='").append(Integer.valueOf(AppState.chapterNumber).toString()).append("' group by 1 order by Raqam_Al_Tabqa_Tabe").toString() : AppState.languageModeIndex == 2 ? new StringBuilder().append("SELECT Raqam_Al_Tabqa_Tabe,Tabqa_Tabe_German, '('||count(*)||')',Makan_Fi_Tabqa from DUA where Raqam_Al_Tabqa='").append(Integer.valueOf(AppState.chapterNumber).toString()).append("' group by 1 order by Raqam_Al_Tabqa_Tabe").toString() : new StringBuilder().append("SELECT Raqam_Al_Tabqa_Tabe,Tabqa_Tabe_Albanian, '('||count(*)||')',Makan_Fi_Tabqa from DUA where Raqam_Al_Tabqa='").append(Integer.valueOf(AppState.chapterNumber).toString()).append("' group by 1 order by Raqam_Al_Tabqa_Tabe").toString(), null);
        for (rawQuery.moveToFirst(); !rawQuery.isAfterLast(); rawQuery.moveToNext()) {
            arrayList.add(new ChapterSummary(rawQuery.getInt(0), rawQuery.getString(1), rawQuery.getString(2)));
            rawQuery.getInt(3);
        }
        rawQuery.close();
        closeDatabase();
        return arrayList;
    }

    /**
     * Stores in AppState.placeInChapter the Makan_Fi_Tabqa of the first row that matches both
     * AppState.chapterNumber and AppState.subchapterNumber, so both fields must be set before the
     * call.
     */
    public final void loadPlaceInChapter() {
        openDatabase();
        Cursor rawQuery = this.database.rawQuery(ViewUtils.toBuilder("SELECT Makan_Fi_Tabqa FROM DUA WHERE Raqam_Al_Tabqa='").append(Integer.valueOf(AppState.chapterNumber).toString()).append("' and Raqam_Al_Tabqa_Tabe='").append(Integer.valueOf(AppState.subchapterNumber).toString()).append("'").toString(), null);
        // The result of moveToFirst is not checked. The pair of numbers must match at least one
        // row, because getInt on an empty cursor throws CursorIndexOutOfBoundsException.
        rawQuery.moveToFirst();
        AppState.placeInChapter = rawQuery.getInt(0);
        rawQuery.close();
        closeDatabase();
    }

    /**
     * Fills AppState.duaDetails, duaMatn and duaNisbah for the dua in AppState.duaNumber. The
     * third column joins the translation for the current language to a Nisbah column: Nisbah for
     * index 0, Nisbah_Arabi for 1, Nisbah_German for 2, and Nisbah_Albanian otherwise.
     */
    public final void loadDuaDetails() {
        openDatabase();
        // Example: fontId 0, languageModeIndex 2 and duaNumber 15 select Tafseel_German,
        // Matn_Al_Dua_Arabic joined to Nisbah_Arabi, and Turgumah_Al_Dua_German joined to
        // Nisbah_German, filtered by raqam_al_dua ='15'.
        Cursor rawQuery = this.database.rawQuery(AppState.fontId == 0 ? AppState.languageModeIndex == 0 ? new StringBuilder().append("select Tafseel, Matn_Al_Dua_Arabic||'\n'||Nisbah_Arabi,Turgumah_Al_Dua||'\n'||Nisbah,alm_al_ikthiyar from DUA where raqam_al_dua ='").append(Integer.valueOf(AppState.duaNumber).toString()).append("'").toString() : AppState.languageModeIndex == 1 ? new StringBuilder().append("select Tafseel_Urdu, Matn_Al_Dua_Arabic||'\n'||Nisbah_Arabi,Turgumah_Al_Dua_Urdu||'\n'||Nisbah_Arabi,alm_al_ikthiyar from DUA where raqam_al_dua ='").append(Integer.valueOf(AppState.duaNumber).toString()).append("'").toString() : AppState.languageModeIndex == 2 ? new StringBuilder().append("select Tafseel_German, Matn_Al_Dua_Arabic||'\n'||Nisbah_Arabi,Turgumah_Al_Dua_German||'\n'||Nisbah_German,alm_al_ikthiyar from DUA where raqam_al_dua ='").append(Integer.valueOf(AppState.duaNumber).toString()).append("'").toString() : new StringBuilder().append("select Tafseel_Albanian, Matn_Al_Dua_Arabic||'\n'||Nisbah_Arabi,Turgumah_Al_Dua_Albanian||'\n'||Nisbah_Albanian,alm_al_ikthiyar from DUA where raqam_al_dua ='").append(Integer.valueOf(AppState.duaNumber).toString()).append("'").toString() : AppState.languageModeIndex == 0 ? new StringBuilder().append("select Tafseel, Matn_Al_Dua_Urdu||'\n'||Nisbah_Arabi,Turgumah_Al_Dua||'\n'||Nisbah,alm_al_ikthiyar from DUA where raqam_al_dua ='").append(Integer.valueOf(AppState.duaNumber).toString()).append("'").toString() : AppState.languageModeIndex == 1 ? new StringBuilder().append("select Tafseel_Urdu, Matn_Al_Dua_Urdu||'\n'||Nisbah_Arabi,Turgumah_Al_Dua_Urdu||'\n'||Nisbah_Arabi,alm_al_ikthiyar from DUA where raqam_al_dua ='").append(Integer.valueOf(AppState.duaNumber).toString()).append("'").toString() : AppState.languageModeIndex == 2 ? new StringBuilder().append("select Tafseel_German, Matn_Al_Dua_Urdu||'\n'||Nisbah_Arabi,Turgumah_Al_Dua_German||'\n'||Nisbah_German,alm_al_ikthiyar from DUA where raqam_al_dua ='").append(Integer.valueOf(AppState.duaNumber).toString()).append("'").toString() : new StringBuilder().append("select Tafseel_Albanian, Matn_Al_Dua_Urdu||'\n'||Nisbah_Arabi,Turgumah_Al_Dua_Albanian||'\n'||Nisbah_Albanian,alm_al_ikthiyar from DUA where raqam_al_dua ='").append(Integer.valueOf(AppState.duaNumber).toString()).append("'").toString(), null);
        for (rawQuery.moveToFirst(); !rawQuery.isAfterLast(); rawQuery.moveToNext()) {
            // If no row matches, the three fields keep whatever the previous call left in them,
            // which can belong to another dua.
            AppState.duaDetails = rawQuery.getString(0);
            AppState.duaMatn = rawQuery.getString(1);
            AppState.duaNisbah = rawQuery.getString(2);
            rawQuery.getInt(3);
        }
        rawQuery.close();
        closeDatabase();
    }

    /**
     * Runs the same queries as loadDuaDetails but keyed by AppState.selectedDuaNumber. It writes
     * the same three AppState fields, so whichever of the two methods ran last decides what they
     * hold.
     */
    public final void loadSelectedDuaDetails() {
        openDatabase();
        Cursor rawQuery = this.database.rawQuery(AppState.fontId == 0 ? AppState.languageModeIndex == 0 ? new StringBuilder().append("select Tafseel, Matn_Al_Dua_Arabic||'\n'||Nisbah_Arabi,Turgumah_Al_Dua||'\n'||Nisbah,alm_al_ikthiyar from DUA where raqam_al_dua ='").append(Integer.valueOf(AppState.selectedDuaNumber).toString()).append("'").toString() : AppState.languageModeIndex == 1 ? new StringBuilder().append("select Tafseel_Urdu, Matn_Al_Dua_Arabic||'\n'||Nisbah_Arabi,Turgumah_Al_Dua_Urdu||'\n'||Nisbah_Arabi,alm_al_ikthiyar from DUA where raqam_al_dua ='").append(Integer.valueOf(AppState.selectedDuaNumber).toString()).append("'").toString() : AppState.languageModeIndex == 2 ? new StringBuilder().append("select Tafseel_German, Matn_Al_Dua_Arabic||'\n'||Nisbah_Arabi,Turgumah_Al_Dua_German||'\n'||Nisbah_German,alm_al_ikthiyar from DUA where raqam_al_dua ='").append(Integer.valueOf(AppState.selectedDuaNumber).toString()).append("'").toString() : new StringBuilder().append("select Tafseel_Albanian, Matn_Al_Dua_Arabic||'\n'||Nisbah_Arabi,Turgumah_Al_Dua_Albanian||'\n'||Nisbah_Albanian,alm_al_ikthiyar from DUA where raqam_al_dua ='").append(Integer.valueOf(AppState.selectedDuaNumber).toString()).append("'").toString() : AppState.languageModeIndex == 0 ? new StringBuilder().append("select Tafseel, Matn_Al_Dua_Urdu||'\n'||Nisbah_Arabi,Turgumah_Al_Dua||'\n'||Nisbah,alm_al_ikthiyar from DUA where raqam_al_dua ='").append(Integer.valueOf(AppState.selectedDuaNumber).toString()).append("'").toString() : AppState.languageModeIndex == 1 ? new StringBuilder().append("select Tafseel_Urdu, Matn_Al_Dua_Urdu||'\n'||Nisbah_Arabi,Turgumah_Al_Dua_Urdu||'\n'||Nisbah_Arabi,alm_al_ikthiyar from DUA where raqam_al_dua ='").append(Integer.valueOf(AppState.selectedDuaNumber).toString()).append("'").toString() : AppState.languageModeIndex == 2 ? new StringBuilder().append("select Tafseel_German, Matn_Al_Dua_Urdu||'\n'||Nisbah_Arabi,Turgumah_Al_Dua_German||'\n'||Nisbah_German,alm_al_ikthiyar from DUA where raqam_al_dua ='").append(Integer.valueOf(AppState.selectedDuaNumber).toString()).append("'").toString() : new StringBuilder().append("select Tafseel_Albanian, Matn_Al_Dua_Urdu||'\n'||Nisbah_Arabi,Turgumah_Al_Dua_Albanian||'\n'||Nisbah_Albanian,alm_al_ikthiyar from DUA where raqam_al_dua ='").append(Integer.valueOf(AppState.selectedDuaNumber).toString()).append("'").toString(), null);
        for (rawQuery.moveToFirst(); !rawQuery.isAfterLast(); rawQuery.moveToNext()) {
            AppState.duaDetails = rawQuery.getString(0);
            AppState.duaMatn = rawQuery.getString(1);
            AppState.duaNisbah = rawQuery.getString(2);
            rawQuery.getInt(3);
        }
        rawQuery.close();
        closeDatabase();
    }

    /**
     * Puts the localized Tabqa_Tabe of the dua in AppState.duaNumber into AppState.duaSubchapter.
     * The query has four variants by languageModeIndex and does not depend on the font.
     */
    public final void loadDuaSubchapter() {
        openDatabase();
        Cursor rawQuery = this.database.rawQuery(AppState.languageModeIndex == 0 ? new StringBuilder().append("SELECT Tabqa_Tabe from DUA where Raqam_Al_Dua='").append(Integer.valueOf(AppState.duaNumber).toString()).append("'").toString() : AppState.languageModeIndex == 1 ? new StringBuilder().append("SELECT Tabqa_Tabe_Urdu from DUA where Raqam_Al_Dua='").append(Integer.valueOf(AppState.duaNumber).toString()).append("'").toString() : AppState.languageModeIndex == 2 ? new StringBuilder().append("SELECT Tabqa_Tabe_German from DUA where Raqam_Al_Dua='").append(Integer.valueOf(AppState.duaNumber).toString()).append("'").toString() : new StringBuilder().append("SELECT Tabqa_Tabe_Albanian from DUA where Raqam_Al_Dua='").append(Integer.valueOf(AppState.duaNumber).toString()).append("'").toString(), null);
        for (rawQuery.moveToFirst(); !rawQuery.isAfterLast(); rawQuery.moveToNext()) {
            AppState.duaSubchapter = rawQuery.getString(0);
        }
        rawQuery.close();
        closeDatabase();
    }

    /**
     * Counterpart of loadDuaSubchapter for AppState.selectedDuaNumber. It writes a separate field,
     * AppState.selectedDuaSubchapter, so both results can be held at once.
     */
    public final void loadSelectedDuaSubchapter() {
        openDatabase();
        Cursor rawQuery = this.database.rawQuery(AppState.languageModeIndex == 0 ? new StringBuilder().append("SELECT Tabqa_Tabe from DUA where Raqam_Al_Dua='").append(Integer.valueOf(AppState.selectedDuaNumber).toString()).append("'").toString() : AppState.languageModeIndex == 1 ? new StringBuilder().append("SELECT Tabqa_Tabe_Urdu from DUA where Raqam_Al_Dua='").append(Integer.valueOf(AppState.selectedDuaNumber).toString()).append("'").toString() : AppState.languageModeIndex == 2 ? new StringBuilder().append("SELECT Tabqa_Tabe_German from DUA where Raqam_Al_Dua='").append(Integer.valueOf(AppState.selectedDuaNumber).toString()).append("'").toString() : new StringBuilder().append("SELECT Tabqa_Tabe_Albanian from DUA where Raqam_Al_Dua='").append(Integer.valueOf(AppState.selectedDuaNumber).toString()).append("'").toString(), null);
        for (rawQuery.moveToFirst(); !rawQuery.isAfterLast(); rawQuery.moveToNext()) {
            AppState.selectedDuaSubchapter = rawQuery.getString(0);
        }
        rawQuery.close();
        closeDatabase();
    }

    /**
     * Reads the localized Tabqa for AppState.chapterNumber. The where clause matches every dua of
     * that chapter, so the loop steps once per dua and AppState.chapterName ends with the last
     * row's value. A chapter with no duas leaves the field unchanged.
     */
    public final void loadChapterName() {
        openDatabase();
        Cursor rawQuery = this.database.rawQuery(AppState.languageModeIndex == 0 ? new StringBuilder().append("SELECT Tabqa from DUA where Raqam_Al_Tabqa='").append(Integer.valueOf(AppState.chapterNumber).toString()).append("'").toString() : AppState.languageModeIndex == 1 ? new StringBuilder().append("SELECT Tabqa_Urdu from DUA where Raqam_Al_Tabqa='").append(Integer.valueOf(AppState.chapterNumber).toString()).append("'").toString() : AppState.languageModeIndex == 2 ? new StringBuilder().append("SELECT Tabqa_German from DUA where Raqam_Al_Tabqa='").append(Integer.valueOf(AppState.chapterNumber).toString()).append("'").toString() : new StringBuilder().append("SELECT Tabqa_Albanian from DUA where Raqam_Al_Tabqa='").append(Integer.valueOf(AppState.chapterNumber).toString()).append("'").toString(), null);
        for (rawQuery.moveToFirst(); !rawQuery.isAfterLast(); rawQuery.moveToNext()) {
            AppState.chapterName = rawQuery.getString(0);
        }
        rawQuery.close();
        closeDatabase();
    }

    /**
     * Copies taqrar of the dua in AppState.duaNumber into AppState.repeatCount; a number that
     * matches no row leaves repeatCount as it was.
     */
    public final void loadRepeatCount() {
        openDatabase();
        Cursor rawQuery = this.database.rawQuery(ViewUtils.toBuilder("SELECT taqrar FROM DUA WHERE raqam_al_dua='").append(Integer.valueOf(AppState.duaNumber).toString()).append("'").toString(), null);
        for (rawQuery.moveToFirst(); !rawQuery.isAfterLast(); rawQuery.moveToNext()) {
            AppState.repeatCount = rawQuery.getInt(0);
        }
        rawQuery.close();
        closeDatabase();
    }

    /**
     * Performs the same lookup keyed by AppState.selectedDuaNumber. It shares AppState.repeatCount
     * with loadRepeatCount, so the later of the two calls decides the value.
     */
    public final void loadRepeatCountOfSelectedDua() {
        openDatabase();
        Cursor rawQuery = this.database.rawQuery(ViewUtils.toBuilder("SELECT taqrar FROM DUA WHERE raqam_al_dua='").append(Integer.valueOf(AppState.selectedDuaNumber).toString()).append("'").toString(), null);
        for (rawQuery.moveToFirst(); !rawQuery.isAfterLast(); rawQuery.moveToNext()) {
            AppState.repeatCount = rawQuery.getInt(0);
        }
        rawQuery.close();
        closeDatabase();
    }

    /**
     * max() without group by always yields exactly one row, so the loop body runs once. That row
     * holds NULL when no dua has Alm_Al_Ikthiyar = 1.
     */
    public final void loadMaxIkhtiyarDuaNumber() {
        openDatabase();
        Cursor rawQuery = this.database.rawQuery("select max(raqam_al_dua) from DUA where Alm_Al_Ikthiyar = 1 ", null);
        for (rawQuery.moveToFirst(); !rawQuery.isAfterLast(); rawQuery.moveToNext()) {
            AppState.maxIkhtiyarDuaNumber = rawQuery.getInt(0);
        }
        rawQuery.close();
        closeDatabase();
    }

    /**
     * Stores the highest raqam_al_dua within AppState.chapterNumber in AppState.maxDuaNumber.
     */
    public final void loadMaxDuaNumber() {
        openDatabase();
        Cursor rawQuery = this.database.rawQuery(ViewUtils.toBuilder("SELECT max(raqam_al_dua) from DUA  WHERE Raqam_Al_Tabqa='").append(Integer.valueOf(AppState.chapterNumber).toString()).append("'").toString(), null);
        // Unlike loadPlaceInChapter, reading straight after moveToFirst cannot hit an empty cursor
        // here. The aggregate always returns one row, which holds NULL for a chapter with no duas.
        rawQuery.moveToFirst();
        AppState.maxDuaNumber = rawQuery.getInt(0);
        rawQuery.close();
        closeDatabase();
    }

    /**
     * Reports whether the dua in AppState.duaNumber is flagged, returning 1 or 0 instead of
     * storing the answer in AppState. A number that matches no row gives 0 because i starts at 0.
     */
    public final int isIkhtiyarDua() {
        openDatabase();
        Cursor rawQuery = this.database.rawQuery(ViewUtils.toBuilder("SELECT alm_al_ikthiyar FROM DUA WHERE raqam_al_dua='").append(Integer.valueOf(AppState.duaNumber).toString()).append("'").toString(), null);
        int i = 0;
        for (rawQuery.moveToFirst(); !rawQuery.isAfterLast(); rawQuery.moveToNext()) {
            i = rawQuery.getInt(0);
        }
        rawQuery.close();
        closeDatabase();
        // Any nonzero stored value becomes 1: a stored 1 or 5 both return 1, and a stored 0
        // returns 0.
        return i == 0 ? 0 : 1;
    }

    /**
     * Returns the DuaItems of chapter 1, choosing columns the same way as getIkhtiyarDuas. The
     * chapter number is fixed in the SQL rather than read from AppState.chapterNumber, and rows
     * arrive in SQLite's order because there is no order by.
     */
    public final ArrayList getDuasOfChapter1() {
        ArrayList arrayList = new ArrayList();
        openDatabase();
        Cursor rawQuery = this.database.rawQuery(AppState.fontId == 0 ? AppState.languageModeIndex == 0 ? "select Raqam_Al_Dua,Tafseel,Matn_Al_Dua_Arabic||'\n'||Nisbah_Arabi,Tabqa_Tabe from DUA where Raqam_Al_Tabqa = 1" : AppState.languageModeIndex == 1 ? "select Raqam_Al_Dua,Tafseel_Urdu,Matn_Al_Dua_Arabic||'\n'||Nisbah_Arabi,Tabqa_Tabe_Urdu from DUA where Raqam_Al_Tabqa = 1" : AppState.languageModeIndex == 2 ? "select Raqam_Al_Dua,Tafseel_German,Matn_Al_Dua_Arabic||'\n'||Nisbah_Arabi,Tabqa_Tabe_German from DUA where Raqam_Al_Tabqa = 1" : "select Raqam_Al_Dua,Tafseel_Albanian,Matn_Al_Dua_Arabic||'\n'||Nisbah_Arabi,Tabqa_Tabe_Albanian from DUA where Raqam_Al_Tabqa = 1" : AppState.languageModeIndex == 0 ? "select Raqam_Al_Dua,Tafseel,Matn_Al_Dua_Urdu||'\n'||Nisbah_Arabi,Tabqa_Tabe from DUA where Raqam_Al_Tabqa = 1" : AppState.languageModeIndex == 1 ? "select Raqam_Al_Dua,Tafseel_Urdu,Matn_Al_Dua_Urdu||'\n'||Nisbah_Arabi,Tabqa_Tabe_Urdu from DUA where Raqam_Al_Tabqa = 1" : AppState.languageModeIndex == 2 ? "select Raqam_Al_Dua,Tafseel_German,Matn_Al_Dua_Urdu||'\n'||Nisbah_Arabi,Tabqa_Tabe_German from DUA where Raqam_Al_Tabqa = 1" : "select Raqam_Al_Dua,Tafseel_Albanian,Matn_Al_Dua_Urdu||'\n'||Nisbah_Arabi,Tabqa_Tabe_Albanian from DUA where Raqam_Al_Tabqa = 1", null);
        for (rawQuery.moveToFirst(); !rawQuery.isAfterLast(); rawQuery.moveToNext()) {
            arrayList.add(new DuaItem(rawQuery.getInt(0), rawQuery.getString(1), rawQuery.getString(2), rawQuery.getString(3)));
        }
        rawQuery.close();
        closeDatabase();
        return arrayList;
    }

    /**
     * Same as getDuasOfChapter1, except that every variant filters on Raqam_Al_Tabqa = 2.
     */
    public final ArrayList getDuasOfChapter2() {
        ArrayList arrayList = new ArrayList();
        openDatabase();
        Cursor rawQuery = this.database.rawQuery(AppState.fontId == 0 ? AppState.languageModeIndex == 0 ? "select Raqam_Al_Dua,Tafseel,Matn_Al_Dua_Arabic||'\n'||Nisbah_Arabi,Tabqa_Tabe from DUA where Raqam_Al_Tabqa = 2" : AppState.languageModeIndex == 1 ? "select Raqam_Al_Dua,Tafseel_Urdu,Matn_Al_Dua_Arabic||'\n'||Nisbah_Arabi,Tabqa_Tabe_Urdu from DUA where Raqam_Al_Tabqa = 2" : AppState.languageModeIndex == 2 ? "select Raqam_Al_Dua,Tafseel_German,Matn_Al_Dua_Arabic||'\n'||Nisbah_Arabi,Tabqa_Tabe_German from DUA where Raqam_Al_Tabqa = 2" : "select Raqam_Al_Dua,Tafseel_Albanian,Matn_Al_Dua_Arabic||'\n'||Nisbah_Arabi,Tabqa_Tabe_Albanian from DUA where Raqam_Al_Tabqa = 2" : AppState.languageModeIndex == 0 ? "select Raqam_Al_Dua,Tafseel,Matn_Al_Dua_Urdu||'\n'||Nisbah_Arabi,Tabqa_Tabe from DUA where Raqam_Al_Tabqa = 2" : AppState.languageModeIndex == 1 ? "select Raqam_Al_Dua,Tafseel_Urdu,Matn_Al_Dua_Urdu||'\n'||Nisbah_Arabi,Tabqa_Tabe_Urdu from DUA where Raqam_Al_Tabqa = 2" : AppState.languageModeIndex == 2 ? "select Raqam_Al_Dua,Tafseel_German,Matn_Al_Dua_Urdu||'\n'||Nisbah_Arabi,Tabqa_Tabe_German from DUA where Raqam_Al_Tabqa = 2" : "select Raqam_Al_Dua,Tafseel_Albanian,Matn_Al_Dua_Urdu||'\n'||Nisbah_Arabi,Tabqa_Tabe_Albanian from DUA where Raqam_Al_Tabqa = 2", null);
        for (rawQuery.moveToFirst(); !rawQuery.isAfterLast(); rawQuery.moveToNext()) {
            arrayList.add(new DuaItem(rawQuery.getInt(0), rawQuery.getString(1), rawQuery.getString(2), rawQuery.getString(3)));
        }
        rawQuery.close();
        closeDatabase();
        return arrayList;
    }

    /**
     * Same as getDuasOfChapter1 with the filter fixed to Raqam_Al_Tabqa = 3; a change to the
     * column choice has to be repeated in each of these eight methods.
     */
    public final ArrayList getDuasOfChapter3() {
        ArrayList arrayList = new ArrayList();
        openDatabase();
        Cursor rawQuery = this.database.rawQuery(AppState.fontId == 0 ? AppState.languageModeIndex == 0 ? "select Raqam_Al_Dua,Tafseel,Matn_Al_Dua_Arabic||'\n'||Nisbah_Arabi,Tabqa_Tabe from DUA where Raqam_Al_Tabqa = 3" : AppState.languageModeIndex == 1 ? "select Raqam_Al_Dua,Tafseel_Urdu,Matn_Al_Dua_Arabic||'\n'||Nisbah_Arabi,Tabqa_Tabe_Urdu from DUA where Raqam_Al_Tabqa = 3" : AppState.languageModeIndex == 2 ? "select Raqam_Al_Dua,Tafseel_German,Matn_Al_Dua_Arabic||'\n'||Nisbah_Arabi,Tabqa_Tabe_German from DUA where Raqam_Al_Tabqa = 3" : "select Raqam_Al_Dua,Tafseel_Albanian,Matn_Al_Dua_Arabic||'\n'||Nisbah_Arabi,Tabqa_Tabe_Albanian from DUA where Raqam_Al_Tabqa = 3" : AppState.languageModeIndex == 0 ? "select Raqam_Al_Dua,Tafseel,Matn_Al_Dua_Urdu||'\n'||Nisbah_Arabi,Tabqa_Tabe from DUA where Raqam_Al_Tabqa = 3" : AppState.languageModeIndex == 1 ? "select Raqam_Al_Dua,Tafseel_Urdu,Matn_Al_Dua_Urdu||'\n'||Nisbah_Arabi,Tabqa_Tabe_Urdu from DUA where Raqam_Al_Tabqa = 3" : AppState.languageModeIndex == 2 ? "select Raqam_Al_Dua,Tafseel_German,Matn_Al_Dua_Urdu||'\n'||Nisbah_Arabi,Tabqa_Tabe_German from DUA where Raqam_Al_Tabqa = 3" : "select Raqam_Al_Dua,Tafseel_Albanian,Matn_Al_Dua_Urdu||'\n'||Nisbah_Arabi,Tabqa_Tabe_Albanian from DUA where Raqam_Al_Tabqa = 3", null);
        for (rawQuery.moveToFirst(); !rawQuery.isAfterLast(); rawQuery.moveToNext()) {
            arrayList.add(new DuaItem(rawQuery.getInt(0), rawQuery.getString(1), rawQuery.getString(2), rawQuery.getString(3)));
        }
        rawQuery.close();
        closeDatabase();
        return arrayList;
    }

    /**
     * Same as getDuasOfChapter1 with the filter fixed to Raqam_Al_Tabqa = 4.
     */
    public final ArrayList getDuasOfChapter4() {
        ArrayList arrayList = new ArrayList();
        openDatabase();
        Cursor rawQuery = this.database.rawQuery(AppState.fontId == 0 ? AppState.languageModeIndex == 0 ? "select Raqam_Al_Dua,Tafseel,Matn_Al_Dua_Arabic||'\n'||Nisbah_Arabi,Tabqa_Tabe from DUA where Raqam_Al_Tabqa = 4" : AppState.languageModeIndex == 1 ? "select Raqam_Al_Dua,Tafseel_Urdu,Matn_Al_Dua_Arabic||'\n'||Nisbah_Arabi,Tabqa_Tabe_Urdu from DUA where Raqam_Al_Tabqa = 4" : AppState.languageModeIndex == 2 ? "select Raqam_Al_Dua,Tafseel_German,Matn_Al_Dua_Arabic||'\n'||Nisbah_Arabi,Tabqa_Tabe_German from DUA where Raqam_Al_Tabqa = 4" : "select Raqam_Al_Dua,Tafseel_Albanian,Matn_Al_Dua_Arabic||'\n'||Nisbah_Arabi,Tabqa_Tabe_Albanian from DUA where Raqam_Al_Tabqa = 4" : AppState.languageModeIndex == 0 ? "select Raqam_Al_Dua,Tafseel,Matn_Al_Dua_Urdu||'\n'||Nisbah_Arabi,Tabqa_Tabe from DUA where Raqam_Al_Tabqa = 4" : AppState.languageModeIndex == 1 ? "select Raqam_Al_Dua,Tafseel_Urdu,Matn_Al_Dua_Urdu||'\n'||Nisbah_Arabi,Tabqa_Tabe_Urdu from DUA where Raqam_Al_Tabqa = 4" : AppState.languageModeIndex == 2 ? "select Raqam_Al_Dua,Tafseel_German,Matn_Al_Dua_Urdu||'\n'||Nisbah_Arabi,Tabqa_Tabe_German from DUA where Raqam_Al_Tabqa = 4" : "select Raqam_Al_Dua,Tafseel_Albanian,Matn_Al_Dua_Urdu||'\n'||Nisbah_Arabi,Tabqa_Tabe_Albanian from DUA where Raqam_Al_Tabqa = 4", null);
        for (rawQuery.moveToFirst(); !rawQuery.isAfterLast(); rawQuery.moveToNext()) {
            arrayList.add(new DuaItem(rawQuery.getInt(0), rawQuery.getString(1), rawQuery.getString(2), rawQuery.getString(3)));
        }
        rawQuery.close();
        closeDatabase();
        return arrayList;
    }

    /**
     * Same as getDuasOfChapter1 with the filter fixed to Raqam_Al_Tabqa = 5.
     */
    public final ArrayList getDuasOfChapter5() {
        ArrayList arrayList = new ArrayList();
        openDatabase();
        Cursor rawQuery = this.database.rawQuery(AppState.fontId == 0 ? AppState.languageModeIndex == 0 ? "select Raqam_Al_Dua,Tafseel,Matn_Al_Dua_Arabic||'\n'||Nisbah_Arabi,Tabqa_Tabe from DUA where Raqam_Al_Tabqa = 5" : AppState.languageModeIndex == 1 ? "select Raqam_Al_Dua,Tafseel_Urdu,Matn_Al_Dua_Arabic||'\n'||Nisbah_Arabi,Tabqa_Tabe_Urdu from DUA where Raqam_Al_Tabqa = 5" : AppState.languageModeIndex == 2 ? "select Raqam_Al_Dua,Tafseel_German,Matn_Al_Dua_Arabic||'\n'||Nisbah_Arabi,Tabqa_Tabe_German from DUA where Raqam_Al_Tabqa = 5" : "select Raqam_Al_Dua,Tafseel_Albanian,Matn_Al_Dua_Arabic||'\n'||Nisbah_Arabi,Tabqa_Tabe_Albanian from DUA where Raqam_Al_Tabqa = 5" : AppState.languageModeIndex == 0 ? "select Raqam_Al_Dua,Tafseel,Matn_Al_Dua_Urdu||'\n'||Nisbah_Arabi,Tabqa_Tabe from DUA where Raqam_Al_Tabqa = 5" : AppState.languageModeIndex == 1 ? "select Raqam_Al_Dua,Tafseel_Urdu,Matn_Al_Dua_Urdu||'\n'||Nisbah_Arabi,Tabqa_Tabe_Urdu from DUA where Raqam_Al_Tabqa = 5" : AppState.languageModeIndex == 2 ? "select Raqam_Al_Dua,Tafseel_German,Matn_Al_Dua_Urdu||'\n'||Nisbah_Arabi,Tabqa_Tabe_German from DUA where Raqam_Al_Tabqa = 5" : "select Raqam_Al_Dua,Tafseel_Albanian,Matn_Al_Dua_Urdu||'\n'||Nisbah_Arabi,Tabqa_Tabe_Albanian from DUA where Raqam_Al_Tabqa = 5", null);
        for (rawQuery.moveToFirst(); !rawQuery.isAfterLast(); rawQuery.moveToNext()) {
            arrayList.add(new DuaItem(rawQuery.getInt(0), rawQuery.getString(1), rawQuery.getString(2), rawQuery.getString(3)));
        }
        rawQuery.close();
        closeDatabase();
        return arrayList;
    }

    /**
     * Same as getDuasOfChapter1 with the filter fixed to Raqam_Al_Tabqa = 6.
     */
    public final ArrayList getDuasOfChapter6() {
        ArrayList arrayList = new ArrayList();
        openDatabase();
        Cursor rawQuery = this.database.rawQuery(AppState.fontId == 0 ? AppState.languageModeIndex == 0 ? "select Raqam_Al_Dua,Tafseel,Matn_Al_Dua_Arabic||'\n'||Nisbah_Arabi,Tabqa_Tabe from DUA where Raqam_Al_Tabqa = 6" : AppState.languageModeIndex == 1 ? "select Raqam_Al_Dua,Tafseel_Urdu,Matn_Al_Dua_Arabic||'\n'||Nisbah_Arabi,Tabqa_Tabe_Urdu from DUA where Raqam_Al_Tabqa = 6" : AppState.languageModeIndex == 2 ? "select Raqam_Al_Dua,Tafseel_German,Matn_Al_Dua_Arabic||'\n'||Nisbah_Arabi,Tabqa_Tabe_German from DUA where Raqam_Al_Tabqa = 6" : "select Raqam_Al_Dua,Tafseel_Albanian,Matn_Al_Dua_Arabic||'\n'||Nisbah_Arabi,Tabqa_Tabe_Albanian from DUA where Raqam_Al_Tabqa = 6" : AppState.languageModeIndex == 0 ? "select Raqam_Al_Dua,Tafseel,Matn_Al_Dua_Urdu||'\n'||Nisbah_Arabi,Tabqa_Tabe from DUA where Raqam_Al_Tabqa = 6" : AppState.languageModeIndex == 1 ? "select Raqam_Al_Dua,Tafseel_Urdu,Matn_Al_Dua_Urdu||'\n'||Nisbah_Arabi,Tabqa_Tabe_Urdu from DUA where Raqam_Al_Tabqa = 6" : AppState.languageModeIndex == 2 ? "select Raqam_Al_Dua,Tafseel_German,Matn_Al_Dua_Urdu||'\n'||Nisbah_Arabi,Tabqa_Tabe_German from DUA where Raqam_Al_Tabqa = 6" : "select Raqam_Al_Dua,Tafseel_Albanian,Matn_Al_Dua_Urdu||'\n'||Nisbah_Arabi,Tabqa_Tabe_Albanian from DUA where Raqam_Al_Tabqa = 6", null);
        for (rawQuery.moveToFirst(); !rawQuery.isAfterLast(); rawQuery.moveToNext()) {
            arrayList.add(new DuaItem(rawQuery.getInt(0), rawQuery.getString(1), rawQuery.getString(2), rawQuery.getString(3)));
        }
        rawQuery.close();
        closeDatabase();
        return arrayList;
    }

    /**
     * Same as getDuasOfChapter1 with the filter fixed to Raqam_Al_Tabqa = 7.
     */
    public final ArrayList getDuasOfChapter7() {
        ArrayList arrayList = new ArrayList();
        openDatabase();
        Cursor rawQuery = this.database.rawQuery(AppState.fontId == 0 ? AppState.languageModeIndex == 0 ? "select Raqam_Al_Dua,Tafseel,Matn_Al_Dua_Arabic||'\n'||Nisbah_Arabi,Tabqa_Tabe from DUA where Raqam_Al_Tabqa = 7" : AppState.languageModeIndex == 1 ? "select Raqam_Al_Dua,Tafseel_Urdu,Matn_Al_Dua_Arabic||'\n'||Nisbah_Arabi,Tabqa_Tabe_Urdu from DUA where Raqam_Al_Tabqa = 7" : AppState.languageModeIndex == 2 ? "select Raqam_Al_Dua,Tafseel_German,Matn_Al_Dua_Arabic||'\n'||Nisbah_Arabi,Tabqa_Tabe_German from DUA where Raqam_Al_Tabqa = 7" : "select Raqam_Al_Dua,Tafseel_Albanian,Matn_Al_Dua_Arabic||'\n'||Nisbah_Arabi,Tabqa_Tabe_Albanian from DUA where Raqam_Al_Tabqa = 7" : AppState.languageModeIndex == 0 ? "select Raqam_Al_Dua,Tafseel,Matn_Al_Dua_Urdu||'\n'||Nisbah_Arabi,Tabqa_Tabe from DUA where Raqam_Al_Tabqa = 7" : AppState.languageModeIndex == 1 ? "select Raqam_Al_Dua,Tafseel_Urdu,Matn_Al_Dua_Urdu||'\n'||Nisbah_Arabi,Tabqa_Tabe_Urdu from DUA where Raqam_Al_Tabqa = 7" : AppState.languageModeIndex == 2 ? "select Raqam_Al_Dua,Tafseel_German,Matn_Al_Dua_Urdu||'\n'||Nisbah_Arabi,Tabqa_Tabe_German from DUA where Raqam_Al_Tabqa = 7" : "select Raqam_Al_Dua,Tafseel_Albanian,Matn_Al_Dua_Urdu||'\n'||Nisbah_Arabi,Tabqa_Tabe_Albanian from DUA where Raqam_Al_Tabqa = 7", null);
        for (rawQuery.moveToFirst(); !rawQuery.isAfterLast(); rawQuery.moveToNext()) {
            arrayList.add(new DuaItem(rawQuery.getInt(0), rawQuery.getString(1), rawQuery.getString(2), rawQuery.getString(3)));
        }
        rawQuery.close();
        closeDatabase();
        return arrayList;
    }

    /**
     * Same as getDuasOfChapter1 with the filter fixed to Raqam_Al_Tabqa = 8. It returns an empty
     * list when that chapter has no rows.
     */
    public final ArrayList getDuasOfChapter8() {
        ArrayList arrayList = new ArrayList();
        openDatabase();
        Cursor rawQuery = this.database.rawQuery(AppState.fontId == 0 ? AppState.languageModeIndex == 0 ? "select Raqam_Al_Dua,Tafseel,Matn_Al_Dua_Arabic||'\n'||Nisbah_Arabi,Tabqa_Tabe from DUA where Raqam_Al_Tabqa = 8" : AppState.languageModeIndex == 1 ? "select Raqam_Al_Dua,Tafseel_Urdu,Matn_Al_Dua_Arabic||'\n'||Nisbah_Arabi,Tabqa_Tabe_Urdu from DUA where Raqam_Al_Tabqa = 8" : AppState.languageModeIndex == 2 ? "select Raqam_Al_Dua,Tafseel_German,Matn_Al_Dua_Arabic||'\n'||Nisbah_Arabi,Tabqa_Tabe_German from DUA where Raqam_Al_Tabqa = 8" : "select Raqam_Al_Dua,Tafseel_Albanian,Matn_Al_Dua_Arabic||'\n'||Nisbah_Arabi,Tabqa_Tabe_Albanian from DUA where Raqam_Al_Tabqa = 8" : AppState.languageModeIndex == 0 ? "select Raqam_Al_Dua,Tafseel,Matn_Al_Dua_Urdu||'\n'||Nisbah_Arabi,Tabqa_Tabe from DUA where Raqam_Al_Tabqa = 8" : AppState.languageModeIndex == 1 ? "select Raqam_Al_Dua,Tafseel_Urdu,Matn_Al_Dua_Urdu||'\n'||Nisbah_Arabi,Tabqa_Tabe_Urdu from DUA where Raqam_Al_Tabqa = 8" : AppState.languageModeIndex == 2 ? "select Raqam_Al_Dua,Tafseel_German,Matn_Al_Dua_Urdu||'\n'||Nisbah_Arabi,Tabqa_Tabe_German from DUA where Raqam_Al_Tabqa = 8" : "select Raqam_Al_Dua,Tafseel_Albanian,Matn_Al_Dua_Urdu||'\n'||Nisbah_Arabi,Tabqa_Tabe_Albanian from DUA where Raqam_Al_Tabqa = 8", null);
        for (rawQuery.moveToFirst(); !rawQuery.isAfterLast(); rawQuery.moveToNext()) {
            arrayList.add(new DuaItem(rawQuery.getInt(0), rawQuery.getString(1), rawQuery.getString(2), rawQuery.getString(3)));
        }
        rawQuery.close();
        closeDatabase();
        return arrayList;
    }
}
