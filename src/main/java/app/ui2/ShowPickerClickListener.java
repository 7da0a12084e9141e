/*
 * Reveals the buzzer-count picker on the zikr screen: after a 50 ms offset the picker and buzzer
 * label fade in over one second, while the zikr label fades out and leaves the layout.
 * ZikrPickerListener undoes each of these steps once a value is picked.
 */
package app.ui2;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageButton;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.app.cobweb.aldua.R;

import util.ViewUtils;
import compat.ActivityHost;

public final class ShowPickerClickListener implements View.OnClickListener {
   public final ZikrFragment host;

   public ShowPickerClickListener(ZikrFragment fragment) {
      this.host = fragment;
   }

   @Override
   public final void onClick(View view) {
      android.support.v4.app.Fragment host = this.host;
      NumberPicker picker = (NumberPicker)host.getView().findViewById(R.id.numberPicker);
      picker.setVisibility(View.VISIBLE);
      AlphaAnimation fadeIn = new AlphaAnimation(0.0F, 1.0F);
      fadeIn.setDuration(1000L);
      fadeIn.setStartOffset(50L);
      // Fill-after keeps the picker fully opaque once the fade ends.
      fadeIn.setFillAfter(true);
      picker.startAnimation(fadeIn);
      ((ImageButton) ViewUtils.findView((ActivityHost)host.requireActivity(), R.id.settingBtn)).setImageResource(R.drawable.settingcounterpressed);
      // Drawn above its siblings so touches reach the picker rather than the views beneath.
      picker.bringToFront();
      picker.setClickable(true);

      TextView buzzerText = (TextView)host.getView().findViewById(R.id.buzzerTextView);
      Animation mFadeInAni = ViewUtils.fadeAnimation(0.0F, 1.0F, 1000);
      mFadeInAni.setStartOffset(50L);
      mFadeInAni.setFillAfter(true);
      buzzerText.startAnimation(mFadeInAni);
      buzzerText.setVisibility(View.VISIBLE);

      TextView zikrText = (TextView)host.getView().findViewById(R.id.zikrTextView);
      mFadeInAni = ViewUtils.fadeAnimation(1.0F, 0.0F, 1000);
      mFadeInAni.setStartOffset(50L);
      mFadeInAni.setFillAfter(false);
      zikrText.startAnimation(mFadeInAni);
      zikrText.setVisibility(View.GONE);
      // The hidden zikr label also stops taking clicks while the picker is shown.
      zikrText.setClickable(false);
   }
}
