/*
 * Holds the app's shared state as static fields, with no instances and no locking. Every value
 * starts at 0, null or false until a load or a screen writes it, and a write from one screen is
 * seen by all the others.
 */
package app.ui2;

/**
 * The app's shared state: the screens and DuaDatabase's load methods read and write these.
 */
public final class AppState {
    // language and script
    public static int languageModeIndex;
    public static int languageMode;
    public static int fontId;
    public static String fontType;
    public static int fontSize;

    // chapter, subchapter and dua
    public static int chapterNumber;
    public static String chapterName;
    public static int subchapterNumber;
    public static int placeInChapter;
    /**
     * Kept as text but parsed with Integer.parseInt when moving between duas, so it must hold a
     * decimal integer such as "42".
     */
    public static String duaNumber;
    /**
     * The row position within the current list. It moves together with duaNumber, and previousDua
     * stops at 0.
     */
    public static int duaIndex;
    public static String duaDetails;
    public static String duaMatn;
    public static String duaNisbah;
    public static String duaSubchapter;
    public static String selectedDuaNumber;
    public static String selectedDuaSubchapter;
    /**
     * Upper bound for nextDua and loadDua: when duaNumber parses to this value, there is no next
     * dua.
     */
    public static int maxDuaNumber;
    public static int maxIkhtiyarDuaNumber;
    public static int repeatCount;

    // playback and purchase
    public static int clockSetting;
    /**
     * prepareAudio reads clockSetting instead: 0 plays once, and any other value loops.
     */
    public static int ikhtiyarSoat;
    public static int ikhtiyarSoatFirstTime;
    public static boolean purchased;
    public static boolean audioProductPurchased;
    public static String selectedProductId;

    // zikr counters
    public static int zikrId;
    public static int zikrCount;
    public static String zikrText;
    public static int buzzerInterval;
    public static int maxZikrCount;

    // screens
    public static int selectedTab;
    public static int navigationLevel;
    public static int screen;
    public static int screenMode;
    public static int activeScreen;
    public static int selectedChapterPosition;
    public static int bookmarkState;
    public static int counterScreenState;
    public static int tabqatabeState;
    public static int maxBookmark;
}
