/*
 * Shows the zikr counter list. On activity creation it makes sure the bundled database file exists
 * in app storage and loads one CounterItem per zikr into an ItemAdapter. It enables the reset-all
 * button only when some stored count is above zero. The toolbar title text, font and size follow
 * AppState.languageModeIndex. onCreateView installs the custom toolbar layout that
 * onActivityCreated later searches for the title. resetCounters zeroes every count, greys the
 * button, and detaches then re-attaches the fragment so onActivityCreated runs again with the new
 * values.
 */
package app.ui2;

import android.content.Context;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v4.content.res.ResourcesCompat;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.app.cobweb.aldua.HomeActivity;
import com.app.cobweb.aldua.R;

import adapter.ItemAdapter;
import app.dua.db.DuaDatabase;
import compat.ActivityHost;
import app.model.CounterItem;
import util.ViewUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public final class CounterFragment extends android.support.v4.app.Fragment {

    public ListView listView;
    public DuaDatabase database;
    /**
     * Built by getZikrList and given to the adapter; each load replaces the whole list.
     */
    public ArrayList zikrList;

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        ImageButton resetButton = (ImageButton) ViewUtils.findView((ActivityHost) requireActivity(), R.id.resetBtnforAll);
        // Set before the database check, so the listener is attached even when the method returns
        // early after a failed copy.
        resetButton.setOnClickListener(new ResetAllClickListener(this));

        super.onActivityCreated(savedInstanceState);
        AppState.counterScreenState = 0;

        LayoutInflater layoutInflater = getLayoutInflater();
        View actionBarLayout = layoutInflater.inflate(R.layout.abs_layout_counter, null);
        TextView title = actionBarLayout.findViewById(R.id.zikrTitle);
        listView = getView().findViewById(R.id.listview_product_zikr);

        // Must exist before determineDbExistence, which calls getReadableDatabase and close on
        // this helper.
        database = new DuaDatabase(requireActivity());
        int result = determineDbExistence();
        // 0 means the asset copy failed; the list, button state, item clicks and title are then
        // all left untouched.
        if (result == 0) return;

        getZikrList();

        ItemAdapter listAdapter = new ItemAdapter(requireActivity(), zikrList, 4);
        listView.setAdapter(listAdapter);

        DuaDatabase dbHelper = database;
        dbHelper.openDatabase();
        // MAX over the whole table yields one row, so the loop assigns once. For example, counts
        // 0, 3 and 7 give 7.
        Cursor cursor = dbHelper.database.rawQuery("select max(addad_al_awal) from ZIKR", null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            AppState.maxZikrCount = cursor.getInt(0);
            cursor.moveToNext();
        }
        cursor.close();
        dbHelper.closeDatabase();

        // A maximum of 7 enables the button with the white icon. A maximum of 0 means no counter
        // is above zero, so the button is disabled with the grey icon.
        if ( AppState.maxZikrCount> 0){
            ImageButton bt = (ImageButton) ViewUtils.findView(
                    (ActivityHost) requireActivity(), R.id.resetBtnforAll);
            bt.setImageResource(R.drawable.resetwhite);
            bt.setEnabled(true);
        }
        else
        {
            ImageButton bt = (ImageButton) ViewUtils.findView(
                    (ActivityHost) requireActivity(), R.id.resetBtnforAll);
            bt.setImageResource(R.drawable.resetgrey);
            bt.setEnabled(false);
        }

        ((ListView) getView().findViewById(R.id.listview_product_zikr))
                .setOnItemClickListener(new CounterItemClickListener(this));

        // The back-key listener and the title below both come from this toolbar custom view rather
        // than from the layout inflated earlier.
        View actionBarView = ViewUtils.getCustomView((ActivityHost) requireActivity(), true);
        actionBarView.setOnKeyListener(new CounterBackKeyListener(this));

        // Runs before AppState.languageModeIndex is read below.
        database.loadLanguageMode();

        title = actionBarView.findViewById(R.id.zikrTitle);
        int langChoiceForApp = AppState.languageModeIndex;
        if (langChoiceForApp == 0) {
            ((HomeActivity) requireActivity())
                    .getToolbarHost().setTitle("Zikr");
            title.setText("Zikr");
            title.setTypeface(
                    ResourcesCompat.getFont(requireActivity(), R.font.roboto));
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        }
        else if (langChoiceForApp == 1){
            ((HomeActivity) requireActivity())
                    .getToolbarHost().setTitle("\u0630\u06a9\u0631");
            // This branch uses the jnk font at 30sp; the other three branches use roboto at 20sp.
            title.setText("\u0630\u06a9\u0631");
            title.setTypeface(
                    ResourcesCompat.getFont(requireActivity(), R.font.jnk));
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
        }
        else if (langChoiceForApp == 2){
            ((HomeActivity) requireActivity())
                    .getToolbarHost().setTitle("Dhikr");
            title.setText("Dhikr");
            title.setTypeface(
                    ResourcesCompat.getFont(requireActivity(), R.font.roboto));
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        }
        else {
            ((HomeActivity) requireActivity())
                    .getToolbarHost().setTitle("Dhik\u00ebr");
            title.setText("Dhik\u00ebr");
            title.setTypeface(
                    ResourcesCompat.getFont(requireActivity(), R.font.roboto));
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        }
    }

    /**
     * Groups by the first column, giving one row per raqam_al_zikr in ascending order. Each row
     * becomes CounterItem(id, count read as text, zikr text). The database is opened and closed
     * around the query, and zikrList is replaced at the end.
     */
    private void getZikrList() {
        DuaDatabase dbHelper = database;
        ArrayList countersList = new ArrayList();
        dbHelper.openDatabase();
        Cursor cursor;
        // fontId 0 reads the Naskh text column; any other value reads the PakData column.
        if (AppState.fontId == 0) {
            cursor = dbHelper.database.rawQuery("SELECT raqam_al_zikr,addad_al_awal, Matn_Al_Zikr_Naskh from ZIKR group by 1 order by raqam_al_zikr", null);
            cursor.moveToFirst();
            int _id;
            String arabicText;
            while (!cursor.isAfterLast()) {
                _id = cursor.getInt(0);
                String count = cursor.getString(1);
                arabicText = cursor.getString(2);
                CounterItem counterItem = new CounterItem(_id, count, arabicText);
                countersList.add(counterItem);
                cursor.moveToNext();
            }
        } else {
            cursor = dbHelper.database.rawQuery("SELECT raqam_al_zikr,addad_al_awal, Matn_Al_Zikr_PakData from ZIKR group by 1 order by raqam_al_zikr", null);
            cursor.moveToFirst();
            int _id;
            String arabicText;
            while (!cursor.isAfterLast()) {
                _id = cursor.getInt(0);
                String count = cursor.getString(1);
                arabicText = cursor.getString(2);
                CounterItem counterItem = new CounterItem(_id, count, arabicText);
                countersList.add(counterItem);
                cursor.moveToNext();
            }
        }

        cursor.close();
        dbHelper.closeDatabase();
        zikrList = countersList;
    }

    /**
     * Installs abs_layout_counter as the toolbar custom view before the fragment view exists;
     * onActivityCreated fetches it later.
     */
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        ((ActivityHost) requireActivity()).getToolbarHost().setCustomView(R.layout.abs_layout_counter);
        // Inflated with a null parent, so no container supplies layout params for the root view.
        return layoutInflater.inflate(R.layout.fragment_counter, null);
    }

    /**
     * Returns 1 when aldua3.db already exists or was copied from assets, and 0 when the copy
     * threw. getReadableDatabase first makes the helper create the file, and the asset bytes then
     * overwrite it.
     */
    private int determineDbExistence() {
        int result = 1;
        File file = requireActivity().getApplicationContext().getDatabasePath("aldua3.db");
        boolean databaseExists = file.exists();
        if (!databaseExists) {
            database.getReadableDatabase();
            database.close();
            Context context = requireActivity();
            // Path to the just created empty db
            String outFileName = context.getDatabasePath("aldua3.db").getPath();
            try (
                InputStream input = context.getAssets().open("aldua3.db");

                //Open the empty db as the output stream
                OutputStream output = new FileOutputStream(outFileName);
            ) {
                //transfer bytes from the inputfile to the outputfile
                byte[] buffer = new byte[1024];
                int length;
                // Copies in 1024-byte chunks until read returns -1. For example, a 5000-byte asset
                // takes four full chunks and one of 904 bytes.
                while ((length = input.read(buffer)) > 0) {
                    output.write(buffer, 0, length);
                }
                //Close the streams
                output.flush();
                output.close();
                Log.v("MainActivity", "DB copied");
            } catch (Exception e) {
                e.printStackTrace();
                // Deletes the partly written file so the next call finds it missing and copies
                // again, instead of opening a truncated database.
                context.getDatabasePath("aldua3.db").delete();
                result = 0;
            }
        }
        return result;
    }

    public static void resetCounters(CounterFragment counterFragment) {
        // Plays the stickykeyslock sound; the completion listener frees the player once playback
        // ends.
        MediaPlayer player = MediaPlayer.create(counterFragment.requireActivity(), R.raw.stickykeyslock);
        player.setOnCompletionListener(MediaPlayer::release);
        player.start();
        ImageButton bt = (ImageButton) ViewUtils.findView(
                (ActivityHost) counterFragment.requireActivity(), R.id.resetBtnforAll);

        // Disabled right away because every count becomes 0, which matches the max > 0 rule in
        // onActivityCreated.
        bt.setImageResource(R.drawable.resetgrey);
        bt.setEnabled(false);
        // Replaces the field with a fresh helper, which the re-run of onActivityCreated replaces
        // again.
        counterFragment.database = new DuaDatabase(counterFragment.requireActivity());
        DuaDatabase db = counterFragment.database;

        db.openDatabase();
        // rawQuery only prepares the UPDATE; moving the cursor steps it, so the walk below is what
        // writes the zeros.
        Cursor cursor = db.database.rawQuery("UPDATE ZIKR SET addad_al_awal= 0", null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            cursor.moveToNext();
        }
        cursor.close();
        db.closeDatabase();

        // Detach and re-attach this fragment so the list reloads
        android.support.v4.app.FragmentManager fragmentManager = counterFragment.requireFragmentManager();
        // Detaching and attaching in one transaction destroys and rebuilds the view.
        // onActivityCreated then reloads the zeroed list, and with a maximum of 0 it keeps the
        // button disabled.
        android.support.v4.app.BackStackRecord fragmentTransaction = new android.support.v4.app.BackStackRecord(fragmentManager);
        fragmentTransaction.addOp(new android.support.v4.app.BackStackRecord.Op(android.support.v4.app.BackStackRecord.OP_DETACH, counterFragment));
        fragmentTransaction.addOp(new android.support.v4.app.BackStackRecord.Op(android.support.v4.app.BackStackRecord.OP_ATTACH, counterFragment));
        fragmentTransaction.commit();
    }
}
