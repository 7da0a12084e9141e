/*
 * Static view helpers for ActivityHost screens: a findViewById pass-through, the toolbar's
 * action-bar custom view with optional focus, a timed alpha animation, and a StringBuilder seeded
 * with a string.
 */
package util;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import compat.ActivityHost;

public final class ViewUtils {

    public static View findView(ActivityHost activity, int id) {
        return activity.findViewById(id);
    }

    /**
     * The action bar's custom view. With focus it is made focusable and focused, so that its key
     * listener receives Back.
     */
    public static View getCustomView(ActivityHost activity, boolean focus) {
        View view = activity.getToolbarHost().actionBar.getCustomView();
        if (focus) {
            view.setFocusable(true);
            // Focusable in touch mode is needed as well, or requestFocus fails while the device is
            // in touch mode.
            view.setFocusableInTouchMode(true);
            view.requestFocus();
        }
        return view;
    }

    public static Animation fadeAnimation(float from, float to, long ms) {
        AlphaAnimation animation = new AlphaAnimation(from, to);
        // Only the duration is set here; the caller must start the animation on a view.
        animation.setDuration(ms);
        return animation;
    }

    public static StringBuilder toBuilder(String s) {
        return new StringBuilder(s);
    }
}
