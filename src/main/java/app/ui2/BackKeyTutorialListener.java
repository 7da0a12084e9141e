package app.ui2;

import android.view.KeyEvent;
import android.view.View;

public final class BackKeyTutorialListener implements View.OnKeyListener {

    public BackKeyTutorialListener(DuaViewFragment tutorial) {
        this.tutorial = tutorial;
    }

    /**
     * Back is consumed on both down and up but returns to the dua list only once, on down. Other
     * keys pass through.
     */
    public final boolean onKey(View v, int keyCode, KeyEvent keyEvent) {
        if (keyCode != KeyEvent.KEYCODE_BACK) return false;
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (keyEvent.getAction() == KeyEvent.ACTION_DOWN))
            DuaViewFragment.showDuaListScreen(tutorial);
        return true;
    }

    public final DuaViewFragment tutorial;
}
