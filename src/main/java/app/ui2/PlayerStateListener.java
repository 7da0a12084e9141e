/*
 * Maps horizontal swipes to dua navigation for the held DuaFragment: a left swipe calls
 * previousDua and a right swipe calls nextDua. Swipes up and down do nothing.
 */
package app.ui2;

public final class PlayerStateListener extends SwipeTouchListener {

    public PlayerStateListener(DuaFragment player, android.support.v4.app.FragmentActivity context) {
        super(context);
        this.player = player;
    }

    public final void onSwipeLeft() { DuaFragment.previousDua(player); }

    public final void onSwipeRight() { DuaFragment.nextDua(player); }

    public final void onSwipeDown() {}

    public final void onSwipeUp() {}

    public final DuaFragment player;
}
