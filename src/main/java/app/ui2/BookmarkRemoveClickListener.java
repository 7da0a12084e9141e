/*
 * Handles a click by building a two-button confirmation dialog for removing a bookmark from the
 * owning DuaViewFragment, then showing it. After loadLanguageMode, one of four branches chooses
 * the font, message and button labels. Each branch gives the confirm listener the fragment, while
 * its cancel listener takes no arguments. The dialog is created and shown first, and only then are
 * its window background, message text and buttons styled.
 */
package app.ui2;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.res.ResourcesCompat;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.app.cobweb.aldua.R;

import app.color.ColorResolver;

/**
 * Asks for confirmation before removing a bookmark. Text and font follow AppState.languageModeIndex:
 * 0, 1 and 2 have their own branch, and any other value uses the last branch.
 */
public final class BookmarkRemoveClickListener implements View.OnClickListener {
    /**
     * Supplies the activity context and database helper, and is handed to each confirm listener.
     */
    public final DuaViewFragment owner;

    public BookmarkRemoveClickListener(DuaViewFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public final void onClick(View view) {
        final DuaViewFragment fragment = owner;
        // Runs before AppState.languageModeIndex is read below.
        fragment.dbHelper.loadLanguageMode();
        android.support.v7.app.AlertDialog.Builder dialogBuilder = new android.support.v7.app.AlertDialog.Builder(fragment.requireActivity());
        Typeface customFont;
        int langChoiceForApp = AppState.languageModeIndex;
        DialogInterface.OnClickListener listener;
        String dialogMessage;
        if (langChoiceForApp == 0) {
            customFont = ResourcesCompat.getFont(fragment.requireActivity(), R.font.roboto);
            dialogMessage = "Are You Sure!\n\nYou want to remove this Dua from Bookmarks?";
            dialogBuilder.P.mMessage = dialogMessage;
            // Not cancelable, so neither back nor a touch outside closes the dialog. One of the
            // two buttons must be chosen.
            dialogBuilder.P.mCancelable = false;
            dialogBuilder.setNegativeButton("No", new RemoveBookmarkEnglishCancelListener());
            listener = new RemoveBookmarkEnglishConfirmListener(fragment);

            // The positive label and listener are written straight into the builder's params,
            // which create() reads when building the dialog.
            dialogBuilder.P.mPositiveButtonText = "Yes";
            dialogBuilder.P.mPositiveButtonListener = listener;
        } else if (langChoiceForApp == 1) {
            // Branch 1 is the only one using the jn font; the other three branches load roboto.
            customFont = ResourcesCompat.getFont(fragment.requireActivity(), R.font.jn);
            dialogMessage = "\u06a9\u06cc\u0627 \u0622\u067e \u06a9\u0648 \u06cc\u0642\u06cc\u0646 \u06c1\u06d2!\n\n\u0622\u067e \u0627\u0633 \u062f\u0639\u0627 \u06a9\u0648 \u0628\u06a9 \u0645\u0627\u0631\u06a9\u0633 \u0633\u06d2 \u062e\u062a\u0645 \u06a9\u0631\u0646\u0627 \u0686\u0627\u06c1\u062a\u06d2 \u06c1\u06cc\u06ba\u061f";
            dialogBuilder.P.mMessage = dialogMessage;
            dialogBuilder.P.mCancelable = false;
            dialogBuilder.setNegativeButton("\u0646\u06c1\u06cc\u06ba", new RemoveBookmarkUrduCancelListener());
            listener = new RemoveBookmarkUrduConfirmListener(fragment);

            dialogBuilder.P.mPositiveButtonText = "\u06c1\u0627\u06ba";
            dialogBuilder.P.mPositiveButtonListener = listener;
        } else if (langChoiceForApp == 2) {
            customFont = ResourcesCompat.getFont(fragment.requireActivity(), R.font.roboto);
            dialogMessage = "Sind Sie sicher!\n\nDieses Dua aus Ihren Lesezeichen entfernen?";
            dialogBuilder.P.mMessage = dialogMessage;
            dialogBuilder.P.mCancelable = false;
            dialogBuilder.setNegativeButton("Nein", new RemoveBookmarkGermanCancelListener());
            listener = new RemoveBookmarkGermanConfirmListener(fragment);

            dialogBuilder.P.mPositiveButtonText = "Ja";
            dialogBuilder.P.mPositiveButtonListener = listener;
        } else {
            customFont = ResourcesCompat.getFont(fragment.requireActivity(), R.font.roboto);
            dialogMessage = "A jeni t\u00eb sigurt!\n\nT\u00eb hiqet kjo dua nga faqesh\u00ebnuesi?";
            dialogBuilder.P.mMessage = dialogMessage;
            dialogBuilder.P.mCancelable = false;
            dialogBuilder.setNegativeButton("Jo", new RemoveBookmarkAlbanianCancelListener());
            listener = new RemoveBookmarkAlbanianConfirmListener(fragment);

            dialogBuilder.P.mPositiveButtonText = "Po";
            dialogBuilder.P.mPositiveButtonListener = listener;
        }
        // The white is resolved from resources through ColorResolver, using the fragment's
        // activity as context.
        ColorDrawable whiteBackground = new ColorDrawable(ColorResolver.resolve(fragment.requireActivity(), R.color.white));
        android.support.v7.app.AlertDialog mAlertDialog = dialogBuilder.create();
        // Must come before the lookups below: the message view and buttons are created when the
        // dialog is shown, and getButton returns null before that.
        mAlertDialog.show();
        // Setting the window background after show gives the dialog a plain white backing.
        mAlertDialog.getWindow().setBackgroundDrawable(whiteBackground);
        TextView textView = (TextView) mAlertDialog.findViewById(android.R.id.message);
        textView.setTypeface(customFont);
        TextView negativeButton = mAlertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        TextView positiveButton = mAlertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        // The message becomes 20sp black text, both buttons become blue, and all three use the
        // branch's font.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        textView.setTextColor(Color.BLACK);
        negativeButton.setTextColor(Color.BLUE);
        positiveButton.setTextColor(Color.BLUE);
        negativeButton.setTypeface(customFont);
        positiveButton.setTypeface(customFont);
    }
}
