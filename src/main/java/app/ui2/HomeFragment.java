/*
 * Shows the chapter list on the home screen. onActivityCreated wires the next button and makes
 * sure the bundled database file has been copied from the assets. It then loads chapters from
 * DuaDatabase into an ItemAdapter and attaches the item-click and back-key listeners, and ends by
 * reading the purchase flag into AppState. onResume rebuilds the adapter, and
 * HomeItemClickListener reads items by position, so items must stay in the same order as the rows.
 */
package app.ui2;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ListView;

import adapter.ItemAdapter;
import app.dua.db.DuaDatabase;
import compat.ActivityHost;
import util.ViewUtils;

import com.app.cobweb.aldua.R;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public final class HomeFragment extends Fragment {

    public ArrayList items;
    public DuaDatabase database;
    public ListView listView;
    public ItemAdapter adapter;
    /**
     * Key under which the purchase flag is stored in the alDuaAudioProductIdPref preferences; a
     * missing key reads as not purchased.
     */
    public String purchaseKey = "aldua_inapp01";

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ImageButton nextButton = ((ImageButton) ViewUtils.findView((ActivityHost) requireActivity(), R.id.essentialbutton));
        nextButton.setOnClickListener(new NextScreenClickListener(this));

        AppState.selectedTab = 0;

        this.listView = (ListView) getView().findViewById(R.id.listview_product);
        this.database = new DuaDatabase(requireActivity());

        boolean flag = false;
        // copy the bundled database from the assets on first run
        if (!requireActivity().getApplicationContext().getDatabasePath("aldua3.db").exists()){
            database.getReadableDatabase();
            database.close();
            Context context = requireActivity();
            String DB_PATH =context.getDatabasePath("aldua3.db").getPath();
            try (
                InputStream assetsDb = context.getAssets().open("aldua3.db");

                OutputStream dbOut = new FileOutputStream(DB_PATH);
            ) {
                // Copies in 1 KB chunks until read returns 0 or -1. For example, a 2,500-byte
                // asset goes over as 1024, 1024 and 452 bytes.
                byte[] buffer = new byte[1024];
                int len;
                while ((len = assetsDb.read(buffer)) > 0) {
                    dbOut.write(buffer, 0, len);
                }
                dbOut.flush();
                dbOut.close();
                Log.v("MainActivity", "DB copied");
                flag = true;
            } catch (Exception e) {
                e.printStackTrace();
                context.getDatabasePath("aldua3.db").delete();
            }
            // Stops setup when the copy failed: no adapter or listeners are set, which onResume
            // detects through the null adapter.
            if (!flag)
                return;
        }

        this.items = this.database.getChapterList();
        this.adapter = new ItemAdapter(requireActivity(), this.items, 2);
        this.listView.setAdapter(this.adapter);

        (
                (ListView) getView().findViewById(R.id.listview_product)).setOnItemClickListener(new HomeItemClickListener(this)
        );

        (ViewUtils.getCustomView((ActivityHost) requireActivity(), true)).setOnKeyListener(new HomeBackKeyListener(this));

        // Loads the stored flag into AppState.audioProductPurchased. This is not reached after a
        // failed copy, so the flag keeps whatever value it held in that case.
        purchase();

    }

    private void purchase() {
        final SharedPreferences aldua_product_pref = requireActivity().getApplicationContext().getSharedPreferences(
                "alDuaAudioProductIdPref",
                Activity.MODE_PRIVATE // mode
        );
        AppState.audioProductPurchased = aldua_product_pref.getBoolean(purchaseKey, false);
    }


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        ((ActivityHost) requireActivity()).getToolbarHost().enableCustomView();
        ((ActivityHost) requireActivity()).getToolbarHost().setCustomView(R.layout.abs_layout_home);

        // Inflated with a null parent, so the root's layout attributes are not resolved against a
        // container.
        return inflater.inflate(R.layout.fragment_home, null);
    }

    /**
     * Needs adapter, database and listView already set by onActivityCreated, and refreshes nothing
     * when it stopped on a failed copy. The language mode is reloaded before the chapter list, so
     * the new adapter is built after the mode is refreshed.
     */
    @Override
    public final void onResume() {
        super.onResume();
        if (this.adapter == null) return;
        Log.d("yes", "resumed");
        this.adapter.notifyDataSetChanged();
        this.database.loadLanguageMode();
        this.items = this.database.getChapterList();
        this.adapter = new ItemAdapter(requireActivity(), this.items, 2);
        this.listView.setAdapter(this.adapter);
    }




}
