/*
 * Settings click handler for the Urdu choice, mirroring the Arabic one: the Urdu button gets the
 * gray selected look and the Arabic button the white unselected look, font id 1 is recorded
 * through the owner's database helper, and the preview text takes the typeface named by
 * AppState.fontType.
 */
package app.ui2;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.app.cobweb.aldua.R;

/**
 * Marks the Urdu button as chosen and stores font 1. The selection is then reloaded so
 * AppState.fontType matches before the preview typeface is built from it.
 */
public final class UrduClickListener implements View.OnClickListener
{
    public final SettingsFragment owner;

    @Override
    public final void onClick(View v)
    {
        // Both buttons are restyled on every click, so pressing Urdu twice leaves the same
        // colours.
        Button arabicButton = owner.getView().findViewById(R.id.setArabicButton);
        arabicButton.setBackgroundColor(Color.WHITE);
        arabicButton.setTextColor(Color.GRAY);
        Button urduButton = owner.getView().findViewById(R.id.setUrduButton);
        urduButton.setBackgroundColor(Color.GRAY);
        urduButton.setTextColor(Color.WHITE);
        // The clear comes before fontId is assigned and saved, and fontType is read only after the
        // reload.
        owner.db.clearFontSelection();
        AppState.fontId = 1;
        owner.db.saveFontSelection();
        owner.db.loadFontSelection();

        String fontAs = AppState.fontType;

        TextView textView = owner.getView().findViewById(R.id.arabicTextView);

        // fontAs is used as a path inside the app's assets, and a new Typeface is built on every
        // click.
        Typeface tf = Typeface.createFromAsset(owner.requireActivity().getBaseContext().getAssets(), fontAs);
        textView.setTypeface(tf);
    }

    public UrduClickListener(SettingsFragment settingsFragment)
    {
        owner = settingsFragment;
    }
}
