/*
 * Links the settings seek bar to the preview text sizes and to the stored font size. While the bar
 * moves, the Arabic preview takes the progress value and the English preview a smaller derived
 * size. When the touch ends, the value is kept in AppState.fontSize and written to the DUAFONTSIZE
 * table.
 */
package app.ui2;

import android.database.Cursor;
import android.widget.SeekBar;
import android.widget.TextView;

import com.app.cobweb.aldua.R;

public final class FontSizeSeekListener implements SeekBar.OnSeekBarChangeListener {
    public FontSizeSeekListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    public final void onProgressChanged(final SeekBar seek, int progress, boolean fromUser) {
        TextView arabicTextView = (TextView) fragment.getView().findViewById(R.id.arabicTextView);
        arabicTextView.setTextSize(seek.getProgress());
        TextView englishTextView = (TextView) fragment.getView().findViewById(R.id.englishTextView);
        // The English size is progress times 0.625, rounded up; for example, progress 30 gives
        // 18.75, which becomes 19.
        double x = seek.getProgress();
        englishTextView.setTextSize((int) Math.ceil(x * 0.625D));
    }

    public final void onStartTrackingTouch(SeekBar seek) {
    }

    public final void onStopTrackingTouch(final SeekBar seek) {
        AppState.fontSize = seek.getProgress();
        fragment.db.openDatabase();
        // The UPDATE has no WHERE clause, so every row of DUAFONTSIZE receives the value.
        Cursor cur = fragment.db.database.rawQuery("UPDATE " + "DUAFONTSIZE" +
                " SET " + "qadr_al_dua" + "= '" + AppState.fontSize + "'", null);
        cur.moveToFirst();

        while (cur.isAfterLast() == false) {
            cur.moveToNext();
        }

        cur.close();
        fragment.db.closeDatabase();
    }

    public final SettingsFragment fragment;
}
