package app.ui2;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.support.v4.content.res.ResourcesCompat;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageButton;
import android.widget.NumberPicker;
import android.widget.TextView;

import app.dua.db.DuaDatabase;

import com.app.cobweb.aldua.HomeActivity;
import com.app.cobweb.aldua.R;

import compat.ActivityHost;
import compat.ToolbarHost;
import util.ViewUtils;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Tasbeeh counter for the zikr in AppState.zikrId. It counts taps, keeps the count in the ZIKR
 * table and vibrates every buzzerInterval counts.
 */
public final class ZikrFragment extends android.support.v4.app.Fragment {
    /**
     * Value that a reset writes. A stored count equal to it leaves the reset button disabled.
     */
    public static final int DEFAULT_VALUE = 0;

    public DuaDatabase db;

    /**
     * Enables reset and adds one to the count, then shows it. It buzzes on multiples of
     * buzzerInterval and writes the count to the ZIKR row of AppState.zikrId.
     */
    public static void increment(ZikrFragment fragment) {
        // Enable the reset button.
        ImageButton reset_btn = (ImageButton) ViewUtils.findView((ActivityHost) fragment.requireActivity(), R.id.resetBtn);
        reset_btn.setImageResource(R.drawable.resetwhite);
        reset_btn.setEnabled(true);
        // Incremented before the screen and the database are updated, so both receive the new
        // value.
        ++AppState.zikrCount;
        ((TextView) fragment.getView().findViewById(R.id.counterView)).setText(String.valueOf(AppState.zikrCount));
        // Vibrate each time the count reaches a multiple of the buzzer setting.
        if (AppState.buzzerInterval > 0 && AppState.zikrCount % AppState.buzzerInterval == 0) {
            // Only reached with a positive buzzerInterval, which also keeps the modulo from
            // dividing by zero. With 33, it buzzes at 33, 66, 99 and so on.
            final Vibrator vibrator = (Vibrator) fragment.requireActivity().getSystemService(Context.VIBRATOR_SERVICE);
            // VibrationEffect exists from API 26, and older devices use vibrate(long). Both buzz
            // for 500 ms.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(VibrationEffect.createOneShot(500L, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                vibrator.vibrate(500L);
            }
        }
        // Store the new count in the ZIKR table.
        DuaDatabase db = fragment.db;
        db.openDatabase();
        Cursor cursor = db.database.rawQuery(
                "UPDATE ZIKR SET addad_al_awal= '" + Integer.valueOf(AppState.zikrCount).toString()
                        + "'  WHERE raqam_al_zikr='" + Integer.valueOf(AppState.zikrId).toString() + "'",
                (String[]) null);
        // rawQuery runs its statement when the cursor is first moved, so this move carries out the
        // UPDATE. The loop only steps to the end.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            cursor.moveToNext();
        }
        cursor.close();
        db.closeDatabase();
    }

    /**
     * Each call creates a fresh CounterFragment.
     */
    public static void openCounterList(ZikrFragment fragment) {
        CounterFragment nextCounterFragment = new CounterFragment();
        android.support.v4.app.FragmentManager fragmentManager = fragment.requireActivity().getSupportFragmentManager();
        android.support.v4.app.BackStackRecord fragmentTransaction = new android.support.v4.app.BackStackRecord(fragmentManager);
        // Set the transition animations.
        fragmentTransaction.setCustomAnimations(
                R.anim.enter_from_left,
                R.anim.exit_to_right,
                R.anim.enter_from_right,
                R.anim.exit_to_left
        );
        // Switch to the counter fragment.
        fragmentTransaction.replace(nextCounterFragment);
        fragmentTransaction.commit();
    }

    /**
     * Plays a sound and disables reset, then writes DEFAULT_VALUE to the ZIKR row of
     * AppState.zikrId. Only after the write is the count cleared in AppState and on screen.
     */
    public static void resetCount(ZikrFragment fragment) {
        // Play sound.
        MediaPlayer lock = MediaPlayer.create(fragment.requireActivity(), R.raw.stickykeyslock);
        lock.setOnCompletionListener(MediaPlayer::release);
        lock.start();
        // Set reset button view.
        ImageButton reset_btn = (ImageButton) ViewUtils.findView((ActivityHost) fragment.requireActivity(), R.id.resetBtn);
        reset_btn.setImageResource(R.drawable.resetgrey);
        // Disable the button.
        reset_btn.setEnabled(false);
        // A new DuaDatabase replaces fragment.db here.
        fragment.db = new DuaDatabase(fragment.requireActivity());
        fragment.db.openDatabase();
        // 'Reset' the current zikr counter to zero in the ZIKR table.
        Cursor cursor = fragment.db.database.rawQuery(
                "UPDATE ZIKR SET addad_al_awal= " + ZikrFragment.DEFAULT_VALUE +
                        "  WHERE raqam_al_zikr='" + Integer.valueOf(AppState.zikrId).toString() + "'", null);
        // As in increment, the UPDATE is carried out when the cursor is first moved.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            cursor.moveToNext();
        }
        cursor.close();
        fragment.db.closeDatabase();
        // Reset the current zikr counter to zero in the global state.
        AppState.zikrCount = ZikrFragment.DEFAULT_VALUE;
        // Update the current zikr counter on-screen.
        ((TextView) fragment.getView().findViewById(R.id.counterView))
                .setText(String.valueOf(AppState.zikrCount));
    }

    /**
     * Sets the action bar's custom view and inflates the fragment's layout.
     *
     * @param layoutInflater  the layout inflater.
     * @param viewGroup       the parent view group.
     * @return                the view composed of the layout specified.
     */
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        ((HomeActivity) this.requireActivity()).getToolbarHost();
        // Use the zikr layout as the action bar's custom view.
        ((ActivityHost) this.requireActivity()).getToolbarHost().setCustomView(R.layout.abs_layout_zikr);
        // Inflate the fragment's layout.
        final View view = layoutInflater.inflate(R.layout.fragment_zikrcontroller, viewGroup, false);
        // Set the view's touch event listener.
        view.setOnTouchListener(new CounterTouchListener(this));
        // The view is not attached to viewGroup; that parent only supplies layout parameters.
        // Touches anywhere on it go to CounterTouchListener.
        return view;
    }

    /**
     * Hooks up the toolbar buttons, copies the database from the assets if it does not exist,
     * loads the current zikr into the global state, fills in the counter, buzzer and zikr views,
     * sets up the number picker and sets the title for the current language.
     */
    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        AppState.activeScreen = 1;
        // Inflate the action bar layout.
        final View view = this.getLayoutInflater().inflate(R.layout.abs_layout_zikr, null);
        // Get the Tasbeeh title.
        final TextView title = (TextView) view.findViewById(R.id.tasbeehTitle);
        // Create a click listener for the toolbar back button.
        ((ImageButton) ViewUtils.findView((ActivityHost) this.requireActivity(), R.id.zikrBackBtn))
                .setOnClickListener(new ZikrBackButtonListener(this));
        // Create a click listener for the toolbar reset button.
        ((ImageButton) ViewUtils.findView((ActivityHost) this.requireActivity(), R.id.resetBtn))
                .setOnClickListener(new ResetCounterClickListener(this));
        // Create a click listener for the toolbar settings button.
        ((ImageButton) ViewUtils.findView((ActivityHost) this.requireActivity(), R.id.settingBtn))
                .setOnClickListener(new ShowPickerClickListener(this));
        // Initialise the DB connector.
        this.db = new DuaDatabase(this.requireActivity());
        // Copy the database from the assets if it does not exist yet.
        if (!this.requireActivity().getApplicationContext().getDatabasePath("aldua3.db").exists()) {
            // DuaDatabase opens and closes the database once, before the asset copy below writes
            // the raw file over it.
            this.db.getReadableDatabase();
            this.db.close();
            Context context = this.requireActivity();
            boolean copied;
            try (
                InputStream input = context.getAssets().open("aldua3.db");
                OutputStream output = new FileOutputStream(context.getDatabasePath("aldua3.db").getPath());
            ) {
                byte[] buffer = new byte[1024];
                while (true) {
                    int read = input.read(buffer);
                    // read returns -1 at end of stream. A read of 0 also ends the copy.
                    if (read <= 0) {
                        break;
                    }
                    output.write(buffer, 0, read);
                }
                output.flush();
                output.close();
                Log.v("MainActivity", "DB copied");
                copied = true;
            } catch (Exception ex) {
                ex.printStackTrace();
                context.getDatabasePath("aldua3.db").delete();
                copied = false;
            }
            // Stop if the database cannot be copied.
            if (!copied) {
                // On a failed copy, the reset button, counter, zikr text, number picker and title
                // are all left unset.
                return;
            }
        }
        this.db.openDatabase();
        // Query the stored count of the current zikr.
        int savedCount = DEFAULT_VALUE;
        // No matching row leaves savedCount at DEFAULT_VALUE, which keeps reset disabled. With
        // several rows, the last one wins.
        Cursor cursor = this.db.database.rawQuery(
                "SELECT addad_al_awal FROM ZIKR  WHERE raqam_al_zikr='" + Integer.valueOf(AppState.zikrId).toString() + "'",
                (String[]) null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            savedCount = cursor.getInt(0);
            cursor.moveToNext();
        }
        cursor.close();
        this.db.closeDatabase();
        // If the stored count is zero.
        if (savedCount == DEFAULT_VALUE) {
            // Disable reset button and set greyed out icon.
            final ImageButton reset_btn = (ImageButton) ViewUtils.findView((ActivityHost) this.requireActivity(), R.id.resetBtn);
            reset_btn.setImageResource(R.drawable.resetgrey);
            reset_btn.setEnabled(false);
        } else {
            // Enable reset button and set highlighted icon.
            final ImageButton reset_btn = (ImageButton) ViewUtils.findView((ActivityHost) this.requireActivity(), R.id.resetBtn);
            reset_btn.setImageResource(R.drawable.resetwhite);
            reset_btn.setEnabled(true);
        }
        // Initialise the database interface again.
        this.db = new DuaDatabase(this.requireActivity());
        // Query the database.
        this.db.openDatabase();
        final Cursor zikrCursor = this.db.database.rawQuery(
                "SELECT Matn_Al_Zikr,addad_al_awal,Raqam_al_ihtizaz,Matn_Al_Zikr_PakData,Matn_Al_Zikr_Naskh from ZIKR WHERE raqam_al_zikr='"
                        + Integer.valueOf(AppState.zikrId).toString() + "'",
                (String[]) null);
        // If no row matches, AppState keeps the zikr text, count and buzzer values it already had.
        zikrCursor.moveToFirst();
        while (!zikrCursor.isAfterLast()) {
            int textColumn;
            // Indexes follow the SELECT list. Column 4 is Matn_Al_Zikr_Naskh for fontId 0;
            // otherwise column 3, Matn_Al_Zikr_PakData.
            if (AppState.fontId == 0) {
                textColumn = 4;
            } else {
                textColumn = 3;
            }
            // Copy the current zikr text into global state
            AppState.zikrText = zikrCursor.getString(textColumn);
            // Copy the current zikr count into global state
            AppState.zikrCount = zikrCursor.getInt(1);
            // Copy the current zikr buzzer setting into global state
            AppState.buzzerInterval = zikrCursor.getInt(2);
            zikrCursor.moveToNext();
        }
        zikrCursor.close();
        this.db.closeDatabase();
        // Get the views that belong to the Fragment.
        final TextView counter_view = (TextView) this.getView().findViewById(R.id.counterView);
        final TextView buzzer_view = (TextView) this.getView().findViewById(R.id.buzzerView);
        final TextView zikr_view = (TextView) this.getView().findViewById(R.id.zikrTextView);
        // Update the views with the global zikr data.
        counter_view.setText(String.valueOf(AppState.zikrCount));
        buzzer_view.setText(String.valueOf(AppState.buzzerInterval));
        zikr_view.setText(String.valueOf(AppState.zikrText));
        // Select the alphabet font.
        this.db.loadFontSelection();
        // loadFontSelection runs just before AppState.fontType is read for the typeface.
        zikr_view.setTypeface(Typeface.createFromAsset(requireActivity().getBaseContext().getAssets(), AppState.fontType));
        // The one-argument setTextSize uses scaled pixels, so this is 26sp.
        zikr_view.setTextSize(26);
        // Get a reference to the number picker and hide it.
        final NumberPicker number_picker = (NumberPicker) this.getView().findViewById(R.id.numberPicker);
        final Animation pickerAnimation = ViewUtils.fadeAnimation(0.0f, 0.0f, 1000L);
        pickerAnimation.setStartOffset(50L);
        // setFillAfter(false) drops the animation's end state when it finishes. GONE then keeps
        // the picker hidden.
        pickerAnimation.setFillAfter(false);
        number_picker.startAnimation(pickerAnimation);
        number_picker.setVisibility(View.GONE);
        number_picker.setClickable(false);
        // Get a reference to the 'buzzer' text view and hide it.
        final TextView buzzer_text_view = (TextView) this.getView().findViewById(R.id.buzzerTextView);
        final Animation labelAnimation = ViewUtils.fadeAnimation(0.0f, 0.0f, 1000L);
        labelAnimation.setStartOffset(50L);
        labelAnimation.setFillAfter(false);
        buzzer_text_view.startAnimation(labelAnimation);
        buzzer_text_view.setVisibility(View.GONE);
        buzzer_text_view.setClickable(false);
        // Picker index 0 to 5 selects one of these six labels. setDisplayedValues needs at least
        // as many entries as that range.
        final String[] displayedValues = { "0", "10", "33", "50", "100", "1000" };
        number_picker.setMinValue(0);
        number_picker.setMaxValue(5);
        number_picker.setDisplayedValues(displayedValues);
        // Wrapping lets the wheel roll from 1000 back to 0.
        number_picker.setWrapSelectorWheel(true);
        number_picker.setOnValueChangedListener(new ZikrPickerListener(this, displayedValues, buzzer_view));
        // Get the action bar's custom view.
        View toolbar = ViewUtils.getCustomView((ActivityHost) this.requireActivity(), true);
        // Handle key presses on the custom view.
        toolbar.setOnKeyListener(new ZikrBackKeyListener(this));
        // Load the current language.
        this.db.loadLanguageMode();
        final TextView toolbarTitle = (TextView) toolbar.findViewById(R.id.tasbeehTitle);
        String mode = null;
        // Language codes are 0 English, 1 Urdu and 2 German. Any other value falls through to
        // Albanian.
        if (AppState.languageModeIndex == 0) {
            // Get a reference to the toolbar.
            ToolbarHost toolbarHost = ((HomeActivity) this.requireActivity()).getToolbarHost();
            // Create an 'TASBEEH' string in English.
            mode = "Tasbeeh";
            // Set the toolbar title.
            toolbarHost.setTitle(mode);
        } else if (AppState.languageModeIndex == 1) {
            // Get a reference to the toolbar.
            ToolbarHost toolbarHost = ((HomeActivity) this.requireActivity()).getToolbarHost();
            // Create an 'TASBEEH' string in Urdu.
            mode = "تسبیح";
            // Set the toolbar title.
            toolbarHost.setTitle(mode);
            // Set the title text.
            toolbarTitle.setText(mode);
            // Load the correct font depending on the current language.
            toolbarTitle.setTypeface(ResourcesCompat.getFont(this.requireActivity(), R.font.jnk));
            // The Urdu title gets the Jnk font at 30sp.
            toolbarTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30.0f);
            // Returning keeps the Roboto 20sp code below from replacing the Urdu font and size.
            return;
        } else if (AppState.languageModeIndex == 2) {
            // Get a reference to the toolbar.
            ToolbarHost toolbarHost = ((HomeActivity) this.requireActivity()).getToolbarHost();
            // Create an 'TASBEEH' string in German.
            mode = "Tasbih";
            // Set the toolbar title.
            toolbarHost.setTitle(mode);
        } else {
            // Get a reference to the toolbar.
            ToolbarHost toolbarHost = ((HomeActivity) this.requireActivity()).getToolbarHost();
            // Create an 'TASBEEH' string in Albanian.
            mode = "Tespih";
            // Set the toolbar title.
            toolbarHost.setTitle(mode);
        }
        // Set the title text.
        toolbarTitle.setText(mode);
        // Load the correct font depending on the current language.
        toolbarTitle.setTypeface(ResourcesCompat.getFont(this.requireActivity(), R.font.roboto));
        // Same sp unit as the Urdu branch, which uses 30 instead of 20.
        toolbarTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20.0f);
    }
}
