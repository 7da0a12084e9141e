/*
 * Handles a tap on the Albanian language button in the settings screen. It gives only the Albanian
 * button the gray selected look and resets the English, Urdu and German buttons to white. It then
 * stores language mode 3, saves it through the fragment's db and reapplies the fragment's strings.
 */
package app.ui2;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;

import com.app.cobweb.aldua.R;

public final class AlbanianLanguageClickListener implements View.OnClickListener {
    public AlbanianLanguageClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    public final void onClick(final View v) {
        Button setEn = (Button) fragment.getView().findViewById(R.id.setEnglishLangButton);
        setEn.setBackgroundColor(Color.WHITE);
        setEn.setTextColor(Color.GRAY);
        Button setUrd = (Button) fragment.getView().findViewById(R.id.setUrduLangButton);
        setUrd.setBackgroundColor(Color.WHITE);
        setUrd.setTextColor(Color.GRAY);
        Button setDe = (Button) fragment.getView().findViewById(R.id.setGermanLangButton);
        setDe.setBackgroundColor(Color.WHITE);
        setDe.setTextColor(Color.GRAY);
        Button setSq = (Button) fragment.getView().findViewById(R.id.setAlbanianLangButton);
        setSq.setBackgroundColor(Color.GRAY);
        setSq.setTextColor(Color.WHITE);
        // Assigned before the save and the string refresh, so both calls run with the new mode
        // already in AppState.
        AppState.languageMode = 3;
        fragment.db.saveLanguageMode();
        fragment.applyLanguageStrings();
    }

    public final SettingsFragment fragment;
}
