/*
 * Each value change posts its own Runnable with a one-second delay, each holding the value picked
 * at that moment. Quick changes therefore queue several runs that apply in turn, and the last one
 * decides the shown label, AppState.buzzerInterval and the stored count. The stored row is the one
 * for AppState.zikrId, written through the host fragment's database helper.
 */
package app.ui2;

import android.database.Cursor;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageButton;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.app.cobweb.aldua.R;

import util.ViewUtils;
import app.dua.db.DuaDatabase;
import compat.ActivityHost;

/**
 * Applies a picked buzzer count one second after the change, if the screen is still shown then.
 * It hides the picker and buzzer label, shows the zikr label and stores the count.
 */
public final class ZikrPickerListener implements NumberPicker.OnValueChangeListener {
   public final ZikrFragment host;
   public final String[] values;
   public final TextView label;

   public ZikrPickerListener(ZikrFragment fragment, String[] values, TextView label) {
      this.host = fragment;
      this.values = values;
      this.label = label;
   }

   @Override
   public final void onValueChange(NumberPicker picker, int oldVal, int newVal) {
      // newVal is used directly as an index into values, so the picker's range has to match valid
      // indices of that array.
      final String value = this.values[newVal];
      (new Handler()).postDelayed(new Runnable() {
         @Override
         public final void run() {
            int defaultValue = ZikrFragment.DEFAULT_VALUE;
            ZikrFragment fragment = ZikrPickerListener.this.host;
            // If the fragment was removed during the delay nothing changes, so that pick is
            // neither shown nor stored.
            if (!fragment.isAdded()) return;
            NumberPicker picker = (NumberPicker)fragment.getView().findViewById(R.id.numberPicker);
            Animation mFadeOutAni = ViewUtils.fadeAnimation(1.0F, 0.0F, 1000);
            mFadeOutAni.setStartOffset(50L);
            mFadeOutAni.setFillAfter(false);
            picker.startAnimation(mFadeOutAni);
            ((ImageButton) ViewUtils.findView((ActivityHost)fragment.requireActivity(), R.id.settingBtn)).setImageResource(R.drawable.settingcounter);
            picker.setVisibility(View.GONE);
            // The picker and buzzer label leave the layout and stop taking clicks, and the
            // settings button returns to its unpressed image.
            picker.setClickable(false);

            TextView textView = (TextView)fragment.getView().findViewById(R.id.buzzerTextView);
            mFadeOutAni = ViewUtils.fadeAnimation(1.0F, 0.0F, 1000);
            mFadeOutAni.setStartOffset(50L);
            mFadeOutAni.setFillAfter(false);
            textView.startAnimation(mFadeOutAni);
            textView.setVisibility(View.GONE);
            textView.setClickable(false);
            textView = (TextView)fragment.getView().findViewById(R.id.zikrTextView);
            mFadeOutAni = ViewUtils.fadeAnimation(0.0F, 1.0F, 1000);
            mFadeOutAni.setStartOffset(50L);
            mFadeOutAni.setFillAfter(true);
            textView.startAnimation(mFadeOutAni);
            textView.setVisibility(View.VISIBLE);
            ZikrPickerListener.this.label.setText(value);
            // Each entry in values has to be a decimal integer, or parseInt throws here.
            AppState.buzzerInterval = Integer.parseInt(value);
            DuaDatabase db = ZikrPickerListener.this.host.db;
            db.openDatabase();

            // With an interval of 33 and zikrId 5 this builds UPDATE ZIKR SET Raqam_al_ihtizaz=
            // '33'  WHERE raqam_al_zikr='5', both numbers written as quoted strings.
            Cursor cursor = db.database.rawQuery(ViewUtils.toBuilder("UPDATE ZIKR SET Raqam_al_ihtizaz= '").append(Integer.valueOf(AppState.buzzerInterval).toString()).append("'").append("  WHERE raqam_al_zikr='").append(Integer.valueOf(AppState.zikrId).toString()).append("'").toString(), null);
            // Stepping the cursor runs the update
            for(cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
            }
            // The cursor is closed before the helper's database is closed.
            cursor.close();
            db.closeDatabase();

          }
      }, 1000L);
   }
}
