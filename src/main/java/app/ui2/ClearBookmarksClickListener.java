package app.ui2;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import com.app.cobweb.aldua.R;

import app.color.ColorResolver;

/**
 * Asks for confirmation before clearing every bookmark. The prompt text, button labels and font
 * all follow the stored language mode.
 */
public final class ClearBookmarksClickListener implements View.OnClickListener {

    public ClearBookmarksClickListener(final BookmarksFragment fragment) {
        this.fragment = fragment;
    }

    public final void onClick(final View v) {
        // This runs first because the branches below read AppSettings.loadedLanguageMode.
        fragment.database.loadLanguageMode();
        final android.support.v7.app.AlertDialog.Builder alert = new android.support.v7.app.AlertDialog.Builder(fragment.requireActivity());
        String neutral;
        DialogInterface.OnClickListener listener;
        android.graphics.Typeface tf;

        // Mode 0 is English, 1 uses the jn font, and 2 is German; any other value, including 3,
        // falls through to Albanian.
        if (AppState.languageModeIndex == 0) {
            tf = z.e.a(fragment.requireActivity(), R.font.roboto);
            alert.a.f = "Are You Sure!\n\nYou want to remove all Bookmarks?";
            alert.a.k = false;
            neutral = "Yes";
            alert.b("No", new CancelDialogListener5());
            listener = new ConfirmClearListener(fragment);
        } else if (AppState.languageModeIndex == 1) {
            tf = z.e.a(fragment.requireActivity(), R.font.jn);
            alert.a.f = "\u06a9\u06cc\u0627 \u0622\u067e \u06a9\u0648 \u06cc\u0642\u06cc\u0646 \u06c1\u06d2!\n\n\u0622\u067e \u062a\u0645\u0627\u0645 \u0628\u06a9 \u0645\u0627\u0631\u06a9\u0633 \u062e\u062a\u0645 \u06a9\u0631\u0646\u0627 \u0686\u0627\u06c1\u062a\u06d2 \u06c1\u06cc\u06ba\u061f";
            alert.a.k = false;
            neutral = "\u06c1\u0627\u06ba";
            alert.b("\u0646\u06c1\u06cc\u06ba", new DismissDialogListener());
            listener = new ConfirmClearFragmentListener(fragment);
        } else if (AppState.languageModeIndex == 2) {
            tf = z.e.a(fragment.requireActivity(), R.font.roboto);
            alert.a.f = "Sind Sie sicher!\n\nAlle Lesezeichen entfernen?";
            alert.a.k = false;
            neutral = "Ja";
            alert.b("Nein", new DismissConfirmDialogListener());
            listener = new ResetBookmarksListener(fragment);
        } else {
            tf = z.e.a(fragment.requireActivity(), R.font.roboto);
            alert.a.f = "A jeni t\u00eb sigurt!\n\nT\u00eb hiqen t\u00eb gjith\u00eb faqesh\u00ebnuesit?";
            alert.a.k = false;
            neutral = "Po";
            alert.b("Jo", new CancelClickListener());
            listener = new ConfirmDialogListener(fragment);
        }

        // Every branch assigns neutral and listener, so both are always set here.
        alert.a.g = neutral;
        alert.a.h = listener;
        final ColorDrawable color = new ColorDrawable(ColorResolver.resolve(fragment.requireActivity(), R.color.white));
        final android.support.v7.app.AlertDialog dialog = alert.a();
        dialog.show();
        dialog.getWindow().setBackgroundDrawable(color);
        // The result is used with no null check, so the shown dialog must contain
        // android.R.id.message.
        final TextView textView = (TextView) dialog.findViewById(android.R.id.message);
        textView.setTypeface(tf);
        // -2 and -1 match DialogInterface.BUTTON_NEGATIVE and BUTTON_POSITIVE.
        TextView no = dialog.e(-2);
        TextView yes = dialog.e(-1);
        // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so the message is 20sp.
        textView.setTextSize(2, 20F);
        textView.setTextColor(Color.BLACK);
        no.setTextColor(Color.BLUE);
        yes.setTextColor(Color.BLUE);
        no.setTypeface(tf);
        yes.setTypeface(tf);
    }

    public final BookmarksFragment fragment;
}
