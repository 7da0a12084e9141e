/*
 * Static wrappers that shift an already laid-out view by a pixel offset, vertically or
 * horizontally.
 */
package app.view;

import android.view.View;

public final class ViewOffsets {
    public static void offsetTopAndBottom(View view, int offset) {
        view.offsetTopAndBottom(offset);
    }

    public static void offsetLeftAndRight(View view, int offset) {
        view.offsetLeftAndRight(offset);
    }
}
