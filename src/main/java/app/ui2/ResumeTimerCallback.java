/*
 * Turns horizontal swipes on a DuaViewFragment into navigation: a right swipe calls goToNextDua
 * and a left swipe calls goToPreviousDua, while vertical swipes do nothing. SwipeTouchListener
 * does the swipe detection itself.
 */
package app.ui2;

public final class ResumeTimerCallback extends SwipeTouchListener {

    public final DuaViewFragment owner;

    public ResumeTimerCallback(DuaViewFragment owner, android.support.v4.app.FragmentActivity activity) {
        super(activity);
        this.owner = owner;
    }

    @Override
    public final void onSwipeRight() {
        DuaViewFragment.goToNextDua(this.owner);
    }

    @Override
    public final void onSwipeLeft() {
        DuaViewFragment.goToPreviousDua(this.owner);
    }

    @Override
    public final void onSwipeUp() {

    }

    @Override
    public final void onSwipeDown() {

    }
}
