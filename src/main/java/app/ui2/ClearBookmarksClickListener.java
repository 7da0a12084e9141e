/*
 * Shows a confirmation dialog before all bookmarks are removed, worded in the language picked by
 * AppState.languageModeIndex. Each language branch chooses a font, a message, yes/no labels and a
 * matching pair of cancel and confirm listeners, and the confirm listener receives the fragment.
 * The dialog is created and shown first. Only then are its window background, message text and
 * button colors and fonts styled.
 */
package app.ui2;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.res.ResourcesCompat;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.app.cobweb.aldua.R;

import app.color.ColorResolver;

public final class ClearBookmarksClickListener implements View.OnClickListener {

    public ClearBookmarksClickListener(final BookmarksFragment fragment) {
        this.fragment = fragment;
    }

    public final void onClick(final View v) {
        // This runs first because the branches below read AppState.languageModeIndex.
        fragment.database.loadLanguageMode();
        final android.support.v7.app.AlertDialog.Builder alert = new android.support.v7.app.AlertDialog.Builder(fragment.requireActivity());
        String neutral;
        DialogInterface.OnClickListener listener;
        android.graphics.Typeface tf;

        // Index 0 gives English text with the roboto font, 1 Urdu with the jn font and 2 German
        // with roboto. Any other value, including out-of-range ones, falls through to the Albanian
        // branch.
        if (AppState.languageModeIndex == 0) {
            tf = ResourcesCompat.getFont(fragment.requireActivity(), R.font.roboto);
            alert.P.mMessage = "Are You Sure!\n\nYou want to remove all Bookmarks?";
            // With mCancelable false the dialog can't be dismissed with back or an outside tap, so
            // the user has to press one of the two buttons.
            alert.P.mCancelable = false;
            neutral = "Yes";
            alert.setNegativeButton("No", new ClearBookmarksEnglishCancelListener());
            listener = new ClearBookmarksEnglishConfirmListener(fragment);
        } else if (AppState.languageModeIndex == 1) {
            tf = ResourcesCompat.getFont(fragment.requireActivity(), R.font.jn);
            alert.P.mMessage = "\u06a9\u06cc\u0627 \u0622\u067e \u06a9\u0648 \u06cc\u0642\u06cc\u0646 \u06c1\u06d2!\n\n\u0622\u067e \u062a\u0645\u0627\u0645 \u0628\u06a9 \u0645\u0627\u0631\u06a9\u0633 \u062e\u062a\u0645 \u06a9\u0631\u0646\u0627 \u0686\u0627\u06c1\u062a\u06d2 \u06c1\u06cc\u06ba\u061f";
            alert.P.mCancelable = false;
            neutral = "\u06c1\u0627\u06ba";
            alert.setNegativeButton("\u0646\u06c1\u06cc\u06ba", new ClearBookmarksUrduCancelListener());
            listener = new ClearBookmarksUrduConfirmListener(fragment);
        } else if (AppState.languageModeIndex == 2) {
            tf = ResourcesCompat.getFont(fragment.requireActivity(), R.font.roboto);
            alert.P.mMessage = "Sind Sie sicher!\n\nAlle Lesezeichen entfernen?";
            alert.P.mCancelable = false;
            neutral = "Ja";
            alert.setNegativeButton("Nein", new ClearBookmarksGermanCancelListener());
            listener = new ClearBookmarksGermanConfirmListener(fragment);
        } else {
            tf = ResourcesCompat.getFont(fragment.requireActivity(), R.font.roboto);
            alert.P.mMessage = "A jeni t\u00eb sigurt!\n\nT\u00eb hiqen t\u00eb gjith\u00eb faqesh\u00ebnuesit?";
            alert.P.mCancelable = false;
            neutral = "Po";
            alert.setNegativeButton("Jo", new ClearBookmarksAlbanianCancelListener());
            listener = new ClearBookmarksAlbanianConfirmListener(fragment);
        }

        // The label and listener from the chosen branch go on the positive button, so the confirm
        // action sits there in every language.
        alert.P.mPositiveButtonText = neutral;
        alert.P.mPositiveButtonListener = listener;
        final ColorDrawable color = new ColorDrawable(ColorResolver.resolve(fragment.requireActivity(), R.color.white));
        final android.support.v7.app.AlertDialog dialog = alert.create();
        // Styling comes after show() because the message view and the dialog buttons are looked up
        // only once the dialog has been created and shown.
        dialog.show();
        dialog.getWindow().setBackgroundDrawable(color);
        final TextView textView = (TextView) dialog.findViewById(android.R.id.message);
        textView.setTypeface(tf);
        TextView no = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        TextView yes = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        // The message is set to 20sp black, both buttons turn blue, and all three use the typeface
        // chosen by the branch.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20F);
        textView.setTextColor(Color.BLACK);
        no.setTextColor(Color.BLUE);
        yes.setTextColor(Color.BLUE);
        no.setTypeface(tf);
        yes.setTypeface(tf);
    }

    public final BookmarksFragment fragment;
}
