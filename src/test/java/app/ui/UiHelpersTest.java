/*
 * Robolectric tests for the layout offset helper and the animator tracker in app.ui.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.animation.ValueAnimator;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UiHelpersTest {

    @Test
    public void applyOffsetsPutsTopOffsetBelowInitialTopAndLeftBackAtInitialLeft() {
        // The view is laid out 20 wide and 20 tall, from (5,14) to (25,34).
        View view = new View(RuntimeEnvironment.getApplication());
        view.layout(5, 14, 25, 34);
        ViewOffsetHelper helper = new ViewOffsetHelper(view);
        helper.initialTop = 10;
        helper.initialLeft = 3;
        helper.offset = 6;

        // The expected result is top = initialTop + offset = 10 + 6 = 16, and bottom = 16 + 20 =
        // 36. The left edge goes back to initialLeft 3, so right = 3 + 20 = 23. The size is kept
        // and the starting layout is discarded.
        helper.applyOffsets();

        assertEquals(16, view.getTop());
        assertEquals(36, view.getBottom());
        assertEquals(3, view.getLeft());
        assertEquals(23, view.getRight());
    }

    @Test
    public void trackKeepsEveryAnimatorInOrderAndOnlyTheCurrentOneEndingClearsIt() {
        AnimatorTracker tracker = new AnimatorTracker();
        ValueAnimator older = ValueAnimator.ofInt(0, 1);
        ValueAnimator newer = ValueAnimator.ofInt(0, 1);
        int[] pressed = {android.R.attr.state_pressed};
        // The same animator is tracked twice, and both entries are kept, so track appends without
        // removing duplicates. The values array is stored by reference, as assertSame checks.
        tracker.track(pressed, older);
        tracker.track(new int[0], newer);
        tracker.track(pressed, older);

        assertEquals(3, tracker.animators.size());
        assertSame(older, tracker.animators.get(0).animator);
        assertSame(pressed, tracker.animators.get(0).values);
        assertSame(newer, tracker.animators.get(1).animator);
        assertSame(older, tracker.animators.get(2).animator);

        tracker.currentAnimator = newer;
        // older ends while newer is current, so currentAnimator stays newer. Only the end of the
        // current animator clears it to null.
        older.start();
        older.end();
        assertSame(newer, tracker.currentAnimator);
        newer.start();
        newer.end();
        assertNull(tracker.currentAnimator);
    }
}
