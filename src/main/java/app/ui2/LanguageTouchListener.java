package app.ui2;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.app.cobweb.aldua.R;

/**
 * On touch, toggles AppState.fontId between 0 and 1 and stores the choice. It then highlights
 * the matching button and applies the font to the Arabic sample text.
 */
public final class LanguageTouchListener implements View.OnTouchListener {
    public final SettingsFragment owner;

    public LanguageTouchListener(SettingsFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Only ACTION_DOWN acts, so one tap toggles exactly once. Move and up events change
        // nothing.
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            this.owner.db.loadSelectedFontId();
            // Toggle between the two script styles.
            if (AppState.fontId == 0) {
                this.owner.db.clearFontSelection();
                AppState.fontId = 1;
            } else {
                this.owner.db.clearFontSelection();
                AppState.fontId = 0;
            }
            // Saved after the flip, so the stored selection matches the new fontId.
            // loadFontSelection below runs before AppState.fontType is read.
            this.owner.db.saveFontSelection();
            // The button of the selected script is shown grey with white text.
            if (AppState.fontId == 0) {
                ((Button) this.owner.getView().findViewById(R.id.setArabicButton)).setBackgroundColor(-7829368);
                ((Button) this.owner.getView().findViewById(R.id.setArabicButton)).setTextColor(Color.WHITE);
                ((Button) this.owner.getView().findViewById(R.id.setUrduButton)).setBackgroundColor(Color.WHITE);
                ((Button) this.owner.getView().findViewById(R.id.setUrduButton)).setTextColor(-7829368);
            } else {
                ((Button) this.owner.getView().findViewById(R.id.setArabicButton)).setBackgroundColor(Color.WHITE);
                ((Button) this.owner.getView().findViewById(R.id.setArabicButton)).setTextColor(-7829368);
                ((Button) this.owner.getView().findViewById(R.id.setUrduButton)).setBackgroundColor(-7829368);
                ((Button) this.owner.getView().findViewById(R.id.setUrduButton)).setTextColor(Color.WHITE);
            }
            // Set alphabet font.
            this.owner.db.loadFontSelection();
            ((TextView) this.owner.getView().findViewById(R.id.arabicTextView)).setTypeface(
                    Typeface.createFromAsset(this.owner.requireActivity().getBaseContext().getAssets(), AppState.fontType));
        }
        // Every event is reported as handled, including those that changed nothing.
        return true;
    }
}
