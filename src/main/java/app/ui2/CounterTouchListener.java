/*
 * Counts one step per touch by calling ZikrFragment.increment on each ACTION_DOWN. Returning true
 * for every event consumes the whole gesture, so moves and lifts add nothing.
 */
package app.ui2;

import android.view.MotionEvent;
import android.view.View;

public final class CounterTouchListener implements View.OnTouchListener {

    public final ZikrFragment owner;

    public CounterTouchListener(ZikrFragment owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if(event.getAction() == MotionEvent.ACTION_DOWN) {
            ZikrFragment.increment(this.owner);
        }

        return true;
    }
}
