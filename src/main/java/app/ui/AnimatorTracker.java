/*
 * Keeps a list of animators, each paired with an int array of drawable state, and registers one
 * shared end listener on each animator passed to track. The listener clears currentAnimator only
 * when the animator that ended is the current one. The end of any other tracked animator leaves
 * currentAnimator as it was.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

import java.util.ArrayList;

public final class AnimatorTracker {
    /**
     * Entries are only appended by track, in call order, and none is removed here.
     */
    public final ArrayList<TrackedAnimation> animators = new ArrayList<>();
    public TrackedAnimation currentAnimation = null;
    public ValueAnimator currentAnimator = null;
    public final AnimatorListenerAdapter animationListener = new AnimatorListenerAdapter() {
        @Override
        public final void onAnimationEnd(Animator animator) {
            AnimatorTracker tracker = AnimatorTracker.this;
            if (tracker.currentAnimator == animator) {
                tracker.currentAnimator = null;
            }
        }
    };

    /**
     * Adds the shared listener before storing the pair, so the animator is watched from the moment
     * it is tracked.
     */
    public final void track(int[] drawableState, ValueAnimator animator) {
        TrackedAnimation anim = new TrackedAnimation(drawableState, animator);
        animator.addListener(animationListener);
        animators.add(anim);
    }

    public static final class TrackedAnimation {
        public final ValueAnimator animator;
        public final int[] values;

        public TrackedAnimation(int[] values, ValueAnimator animator) {
            this.values = values;
            this.animator = animator;
        }
    }
}
