/*
 * Turns touch events on a view into four swipe callbacks. onTouch hands every event to a
 * GestureDetector; its listener accepts each down event so the detector follows the whole gesture,
 * and on a fling calls one swipe method for the axis with the larger movement.
 */
package app.ui2;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class SwipeTouchListener implements View.OnTouchListener {
    public final GestureDetector detector;

    public SwipeTouchListener(android.support.v4.app.FragmentActivity ctx) {
        detector = new GestureDetector(ctx, new GestureListener());
    }

    public final class GestureListener extends GestureDetector.SimpleOnGestureListener {
        private final int SWIPE_THRESHOLD = 100;
        private final int SWIPE_VELOCITY_THRESHOLD = 100;

        @Override
        public final boolean onDown(MotionEvent e) {
            // Returning true here makes onTouch report the down event as consumed, so the view
            // keeps sending the later events the detector needs to see a fling.
            return true;
        }

        @Override
        public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            boolean result = false;
            try {
                float diffY = e2.getY() - e1.getY();
                float diffX = e2.getX() - e1.getX();

                // The larger movement picks the axis; a tie goes to the vertical branch. With
                // diffX 150, diffY -40 and velocityX 300 both limits of 100 are passed and
                // onSwipeRight runs.
                if (Math.abs(diffX) > Math.abs(diffY)) {
                    if (Math.abs(diffX) > SWIPE_THRESHOLD
                            && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                        // Screen x grows to the right and y grows downward, so a positive
                        // difference means right or down.
                        if (diffX > 0) onSwipeRight();
                        else onSwipeLeft();
                        result = true;
                    }
                } else if (Math.abs(diffY) > SWIPE_THRESHOLD
                        && Math.abs(velocityY) > SWIPE_VELOCITY_THRESHOLD) {
                    if (diffY > 0) onSwipeDown();
                    else onSwipeUp();
                    result = true;
                }
            } catch (Exception exception) {
                // Any exception is printed and the fling is reported as not handled.
                exception.printStackTrace();
            }
            return result;
        }
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // The detector's result tells the view whether the event was consumed.
        return detector.onTouchEvent(event);
    }

    /**
     * Triggered when the user swipes to the left.
     */
    public void onSwipeLeft() {
        throw null;
    }

    /**
     * Triggered when the user swipes to the right.
     */
    public void onSwipeRight() {
        throw null;
    }

    /**
     * Triggered when the user swipes up.
     */
    public void onSwipeUp() {
        throw null;
    }

    /**
     * Triggered when the user swipes down.
     */
    public void onSwipeDown() {
        throw null;
    }
}
