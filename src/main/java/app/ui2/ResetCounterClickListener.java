/*
 * Asks for confirmation before the counter shown in ZikrFragment is reset, in the language given
 * by AppState.languageModeIndex after owner.db reloads the language mode. Each branch picks a
 * message, a typeface and a pair of cancel and confirm listeners; values other than 0, 1 or 2 take
 * the final branch. The dialog itself only collects the answer, and the reset happens in the
 * confirm listener given the owner.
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

import app.color.ColorResolver;

import com.app.cobweb.aldua.R;

public final class ResetCounterClickListener implements View.OnClickListener {

    /**
     * Passed to each confirm listener; the cancel listeners are built without it.
     */
    public final ZikrFragment owner;

    @Override
    public final void onClick(View v) {

        android.support.v7.app.AlertDialog.Builder deleteAlertBuilder;

        Typeface typeface;
        // The language mode is refreshed before AppState.languageModeIndex is read.
        owner.db.loadLanguageMode();

        deleteAlertBuilder = new android.support.v7.app.AlertDialog.Builder(this.owner.requireActivity());

        DialogInterface.OnClickListener confirmClickListener;

        // Index 0 takes the English text with roboto. Only index 1 switches to the jn font, and
        // that typeface is later applied to the message and both buttons.
        if (AppState.languageModeIndex == 0) {
            typeface = ResourcesCompat.getFont(this.owner.requireActivity(), R.font.roboto);
            deleteAlertBuilder.P.mMessage = "Are You Sure!\n\nYou want to reset this counter?";
            // With cancelable off, back presses and outside taps leave the dialog open, so one of
            // the two buttons must be chosen.
            deleteAlertBuilder.P.mCancelable = false;

            deleteAlertBuilder.setNegativeButton("No", new ResetCountEnglishCancelListener());

            confirmClickListener = new ResetCountEnglishConfirmListener(this.owner);

            deleteAlertBuilder.P.mPositiveButtonText = "Yes";
            // The positive button is set through the builder's P fields directly rather than
            // through setPositiveButton. Both routes fill the same parameters that create() reads.
            deleteAlertBuilder.P.mPositiveButtonListener = confirmClickListener;
        } else if (AppState.languageModeIndex == 1) {
            typeface = ResourcesCompat.getFont(this.owner.requireActivity(), R.font.jn);
            deleteAlertBuilder.P.mMessage = "\u06a9\u06cc\u0627 \u0622\u067e \u06a9\u0648 \u06cc\u0642\u06cc\u0646 \u06c1\u06d2!\n\n\u0622\u067e \u0627\u0633 \u06a9\u0627\u0648\u0646\u0679\u0631 \u06a9\u0648 \u062f\u0648\u0628\u0627\u0631\u06c1 \u062a\u0631\u062a\u06cc\u0628 \u062f\u06cc\u0646\u0627 \u0686\u0627\u06c1\u062a\u06d2 \u06c1\u06cc\u06ba\u061f";
            deleteAlertBuilder.P.mCancelable = false;

            deleteAlertBuilder.setNegativeButton("\u0646\u06c1\u06cc\u06ba", new ResetCountUrduCancelListener());

            confirmClickListener = new ResetCountUrduConfirmListener(this.owner);
            deleteAlertBuilder.P.mPositiveButtonText = "\u06c1\u0627\u06ba";
            deleteAlertBuilder.P.mPositiveButtonListener = confirmClickListener;
        } else if (AppState.languageModeIndex == 2) {
            typeface = ResourcesCompat.getFont(this.owner.requireActivity(), R.font.roboto);
            deleteAlertBuilder.P.mMessage = "Sind Sie sicher!\n\nDiesen Zähler zurücksetzen?";
            deleteAlertBuilder.P.mCancelable = false;

            deleteAlertBuilder.setNegativeButton("Nein", new ResetCountGermanCancelListener());
            confirmClickListener = new ResetCountGermanConfirmListener(this.owner);
            deleteAlertBuilder.P.mPositiveButtonText = "Ja";
            deleteAlertBuilder.P.mPositiveButtonListener = confirmClickListener;
        } else {
            typeface = ResourcesCompat.getFont(this.owner.requireActivity(), R.font.roboto);
            deleteAlertBuilder.P.mMessage = "A jeni të sigurt!\n\nTë rivendoset ky numërues?";
            deleteAlertBuilder.P.mCancelable = false;
            deleteAlertBuilder.setNegativeButton("Jo", new ResetCountAlbanianCancelListener());

            // In this branch, ResetCountAlbanianConfirmListener calls ZikrFragment.resetCount, affecting this
            // counter only.
            confirmClickListener = new ResetCountAlbanianConfirmListener(this.owner);
            deleteAlertBuilder.P.mPositiveButtonText = "Po";
            deleteAlertBuilder.P.mPositiveButtonListener = confirmClickListener;
        }


        ColorDrawable colorDrawable = new ColorDrawable(ColorResolver.resolve(this.owner.requireActivity(), R.color.white));
        android.support.v7.app.AlertDialog deleteDialog = deleteAlertBuilder.create();
        // The dialog is shown before its views are looked up, because the message view and buttons
        // exist only after show() builds the content. Looking them up earlier returns null.
        deleteDialog.show();
        // The background is swapped after show(), once the window is set up, to a solid white
        // drawable from R.color.white.
        deleteDialog.getWindow().setBackgroundDrawable(colorDrawable);
        TextView deleteMessageTextView = (TextView) deleteDialog.findViewById(android.R.id.message);
        deleteMessageTextView.setTypeface(typeface);

        TextView negativeButton = deleteDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        TextView positiveButton = deleteDialog.getButton(DialogInterface.BUTTON_POSITIVE);

        // 20sp is a scaled unit, so the message grows with the system font-size setting.
        deleteMessageTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20.0f);
        deleteMessageTextView.setTextColor(Color.BLACK);
        negativeButton.setTextColor(Color.BLUE);
        positiveButton.setTextColor(Color.BLUE);


        negativeButton.setTypeface(typeface);
        positiveButton.setTypeface(typeface);
    }

    public ResetCounterClickListener(ZikrFragment owner) {
        this.owner = owner;
    }
}
