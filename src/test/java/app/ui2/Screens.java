/*
 * Starts HomeActivity under Robolectric from a reset static state and drives it the way a user
 * would, through clicks, list-row taps, the back key and swipes. start() runs first: it zeroes
 * AppState's public static fields, gives every MediaPlayer the app creates some media info, and
 * builds the activity through its whole lifecycle. Every action ends in idle(), so a caller can
 * assert straight after it without running posted work itself. database() opens the app's SQLite
 * file on a separate connection, which tests use to seed rows before a screen opens and to read
 * what the app stored.
 */
package app.ui2;

import android.app.Activity;
import android.app.Fragment;
import android.database.sqlite.SQLiteDatabase;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.app.cobweb.aldua.HomeActivity;
import com.app.cobweb.aldua.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;

/** Test helpers: a new user's start of HomeActivity, and the taps, swipes and keys a person makes. */
public final class Screens {

    /** Clears AppState as a new process has it, declares the media as the host's part, starts HomeActivity. */
    public static HomeActivity start() throws Exception {
        // getFields returns only public fields, and set(null, ...) needs each of them to be
        // static. The loop assumes every field is int, boolean or a reference type, because a null
        // set into any other primitive field throws.
        for (Field field : AppState.class.getFields()) {
            Class<?> type = field.getType();
            // Each branch is boxed to Object, and Field.set unboxes Integer 0 or Boolean false
            // into the int or boolean field. Reference fields get null, which is how a fresh
            // process leaves them.
            field.set(null, type == int.class ? (Object) 0 : type == boolean.class ? (Object) false : null);
        }
        // ShadowMediaPlayer needs media info for a data source before the player can be prepared.
        // This provider answers for every source with a 100 ms duration and no preparation delay,
        // so sounds start at once.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        // setup() runs create, start, postCreate, resume and visible in order, so the first
        // fragment is already placed when it returns.
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Runs what the activity posted while it was starting, such as fragment transactions,
        // before any test looks at the screen.
        idle();
        return activity;
    }

    /**
     * Runs every main-looper task that is due now without moving the clock, so delayed tasks stay
     * queued until a test advances time itself.
     */
    public static void idle() {
        ShadowLooper.idleMainLooper();
    }

    /**
     * The framework fragment now in the container, or null when none is placed. Tests check its
     * class to learn which screen is showing.
     */
    public static Fragment shown(Activity activity) {
        return activity.getFragmentManager().findFragmentById(R.id.fragmentContainer);
    }

    /**
     * performClick calls the listener synchronously, and idle() then runs whatever that listener
     * posted. The id must exist in the current view hierarchy.
     */
    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /**
     * The row view is built fresh from the adapter rather than taken from the list's children, so
     * any position can be clicked even if it was never laid out. Because that view is detached, a
     * listener that styles the passed view changes a copy that is not on screen.
     */
    public static void clickRow(Activity activity, int listId, int position) {
        ListView list = activity.findViewById(listId);
        list.performItemClick(list.getAdapter().getView(position, null, list), position, list.getItemIdAtPosition(position));
        idle();
    }

    /**
     * Sends a full press, down then up, as a hardware key would. A screen that reacts on either
     * half of the press sees it.
     */
    public static void back(Activity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle();
    }

    /** A fling of dx pixels across the view (positive: to the right). */
    public static void swipe(View view, float dx) {
        // All three events share one down time and move along y = 300, 20 ms apart. For example,
        // dx = -400 goes from x 300 to 100 to -100 within 40 ms, about 10 000 px/s, which is well
        // past a fling threshold.
        long time = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 300, 300, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 20, MotionEvent.ACTION_MOVE, 300 + dx / 2, 300, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 40, MotionEvent.ACTION_UP, 300 + dx, 300, 0));
        idle();
    }

    /**
     * Flag 0 opens the file read-write on a new connection that the caller must close. The file
     * exists only once the app has created it, so call this after start().
     */
    public static SQLiteDatabase database() {
        return SQLiteDatabase.openDatabase(RuntimeEnvironment.getApplication().getDatabasePath("aldua3.db").getPath(), null, 0);
    }
}
