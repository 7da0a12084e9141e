/*
 * Shows a confirmation dialog before all counters of CounterFragment are reset. The text, button
 * labels, font and the cancel and confirm listeners are chosen by AppState.languageModeIndex, read
 * after the database reloads the language mode. Indexes 0, 1 and 2 each have a branch, and every
 * other value falls to the last one. The dialog only collects the answer; the reset itself is left
 * to the confirm listener, which is given the owner.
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

public final class ResetAllClickListener implements View.OnClickListener {

    public final CounterFragment owner;

    @Override
    public final void onClick(View v) {
        android.support.v7.app.AlertDialog.Builder deleteAlertBuilder;
        Typeface typeface;

        // The language mode is refreshed before AppState.languageModeIndex is read below.
        this.owner.database.loadLanguageMode();

        deleteAlertBuilder = new android.support.v7.app.AlertDialog.Builder(this.owner.requireActivity());

        DialogInterface.OnClickListener lastButton;

        if (AppState.languageModeIndex == 0) {
            typeface = ResourcesCompat.getFont(this.owner.requireActivity(), R.font.roboto);
            // Message and flags are written straight into the builder's P parameters. The positive
            // button also goes through P while the negative one uses setNegativeButton, and both
            // end up in the same builder before create().
            deleteAlertBuilder.P.mMessage = "Are You Sure!\n\nYou want to reset all counters?";
            // Not cancelable: back presses and taps outside do not dismiss the dialog, so one of
            // the two buttons must be chosen.
            deleteAlertBuilder.P.mCancelable = false;

            deleteAlertBuilder.setNegativeButton("No", new ResetAllCountersEnglishCancelListener());

            lastButton = new ResetAllCountersEnglishConfirmListener(this.owner);

            deleteAlertBuilder.P.mPositiveButtonText = "Yes";
            deleteAlertBuilder.P.mPositiveButtonListener = lastButton;
        } else if (AppState.languageModeIndex == 1) {
            // Only this branch uses the jn font; the others use roboto. The chosen typeface is
            // applied to the message and both buttons below.
            typeface = ResourcesCompat.getFont(this.owner.requireActivity(), R.font.jn);
            deleteAlertBuilder.P.mMessage = "\u06a9\u06cc\u0627 \u0622\u067e \u06a9\u0648 \u06cc\u0642\u06cc\u0646 \u06c1\u06d2!\n\n\u0622\u067e \u062a\u0645\u0627\u0645 \u06a9\u0627\u0648\u0646\u0679\u0631\u0632 \u06a9\u0648 \u062f\u0648\u0628\u0627\u0631\u06c1 \u062a\u0631\u062a\u06cc\u0628 \u062f\u06cc\u0646\u0627 \u0686\u0627\u06c1\u062a\u06d2 \u06c1\u06cc\u06ba\u061f";
            deleteAlertBuilder.P.mCancelable = false;

            deleteAlertBuilder.setNegativeButton("\u0646\u06c1\u06cc\u06ba", new ResetAllCountersUrduCancelListener());

            lastButton = new ResetAllCountersUrduConfirmListener(this.owner);
            deleteAlertBuilder.P.mPositiveButtonText = "\u06c1\u0627\u06ba";
            deleteAlertBuilder.P.mPositiveButtonListener = lastButton;
        } else if (AppState.languageModeIndex == 2) {
            typeface = ResourcesCompat.getFont(this.owner.requireActivity(), R.font.roboto);
            deleteAlertBuilder.P.mMessage = "Sind Sie sicher!\n\nAlle Zähler zurücksetzen?";
            deleteAlertBuilder.P.mCancelable = false;

            deleteAlertBuilder.setNegativeButton("Nein", new ResetAllCountersGermanCancelListener());

            lastButton = new ResetAllCountersGermanConfirmListener(this.owner);
            deleteAlertBuilder.P.mPositiveButtonText = "Ja";
            deleteAlertBuilder.P.mPositiveButtonListener = lastButton;
        } else {
            typeface = ResourcesCompat.getFont(this.owner.requireActivity(), R.font.roboto);
            deleteAlertBuilder.P.mMessage = "A jeni të sigurt!\n\nTë rivendosen të gjithë numëruesit?";
            deleteAlertBuilder.P.mCancelable = false;
            deleteAlertBuilder.setNegativeButton("Jo", new ResetAllCountersAlbanianCancelListener());

            lastButton = new ResetAllCountersAlbanianConfirmListener(this.owner);
            deleteAlertBuilder.P.mPositiveButtonText = "Po";
            deleteAlertBuilder.P.mPositiveButtonListener = lastButton;
        }

        ColorDrawable colorDrawable = new ColorDrawable(ColorResolver.resolve(this.owner.requireActivity(), R.color.white));
        android.support.v7.app.AlertDialog deleteDialog = deleteAlertBuilder.create();
        // show() must come before the view lookups. The message view and buttons are created only
        // once the dialog is shown, so findViewById or getButton would return null earlier.
        deleteDialog.show();
        deleteDialog.getWindow().setBackgroundDrawable(colorDrawable);
        TextView deleteMessageTextView = (TextView) deleteDialog.findViewById(android.R.id.message);
        deleteMessageTextView.setTypeface(typeface);

        TextView negativeButton = deleteDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        TextView positiveButton = deleteDialog.getButton(DialogInterface.BUTTON_POSITIVE);

        // The size is in scaled pixels, so 20sp follows the user's font-size setting.
        deleteMessageTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20.0f);
        deleteMessageTextView.setTextColor(Color.BLACK);
        negativeButton.setTextColor(Color.BLUE);
        positiveButton.setTextColor(Color.BLUE);


        negativeButton.setTypeface(typeface);
        positiveButton.setTypeface(typeface);
    }

    public ResetAllClickListener(CounterFragment counterFragment) {
        this.owner = counterFragment;
    }
}
