/*
 * Moves a view so that its top sits at initialTop plus offset and its left returns to initialLeft.
 * Example: initialTop 100, current top 120 and offset 30 shift it by 30 − 20 = 10, giving top 130.
 */
package app.ui;

import android.view.View;

import app.view.ViewOffsets;

public final class ViewOffsetHelper {
    public int initialLeft;
    public int initialTop;
    public final View view;
    public int offset;

    public ViewOffsetHelper(View view) {
        this.view = view;
    }

    public final void applyOffsets() {
        View view = this.view;
        ViewOffsets.offsetTopAndBottom(view, offset - (view.getTop() - initialTop));
        View view1 = this.view;
        // The left target offset is 0, so this undoes any horizontal drift from initialLeft.
        ViewOffsets.offsetLeftAndRight(view1, 0 - (view1.getLeft() - initialLeft));
    }
}
