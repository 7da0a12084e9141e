/*
 * Click handler for the Urdu language button. It recolors the four language buttons of the
 * settings view, stores mode 1 in the static AppState.languageMode, then calls the fragment's
 * db.saveLanguageMode and applyLanguageStrings.
 */
package app.ui2;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;

import com.app.cobweb.aldua.R;

/**
 * Stores language mode 1 and gives the Urdu button the gray selected look, resetting the other
 * three buttons to white.
 */
public final class UrduLanguageClickListener implements View.OnClickListener {
    public UrduLanguageClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    public final void onClick(final View v) {
        // getView() is dereferenced four times, so this click only works while the fragment's view
        // exists. All four buttons are looked up in that one view.
        Button setEn = (Button) fragment.getView().findViewById(R.id.setEnglishLangButton);
        setEn.setBackgroundColor(Color.WHITE);
        setEn.setTextColor(Color.GRAY);
        Button setUrd = (Button) fragment.getView().findViewById(R.id.setUrduLangButton);
        // Only the chosen button gets a gray background with white text; the other three get the
        // reverse.
        setUrd.setBackgroundColor(Color.GRAY);
        setUrd.setTextColor(Color.WHITE);
        Button setDe = (Button) fragment.getView().findViewById(R.id.setGermanLangButton);
        setDe.setBackgroundColor(Color.WHITE);
        setDe.setTextColor(Color.GRAY);
        Button setSq = (Button) fragment.getView().findViewById(R.id.setAlbanianLangButton);
        setSq.setBackgroundColor(Color.WHITE);
        setSq.setTextColor(Color.GRAY);
        // The mode is set before the save and the string refresh, neither of which takes
        // arguments.
        AppState.languageMode = 1;
        fragment.db.saveLanguageMode();
        fragment.applyLanguageStrings();
    }

    /**
     * Set once in the constructor. It supplies the view, the db used to save the mode and the
     * string refresh.
     */
    public final SettingsFragment fragment;
}
