/*
 * Shows a list of settings entries read from a bundled SQLite file, with the text in the language
 * chosen in AppState. onCreateView first puts this screen's layout into the toolbar and inflates
 * the list. onActivityCreated then wires the back button, copies the database from the app's
 * assets when no file exists at the database path, reads the entries in order of their ordering
 * number and binds them through MoreSettingsAdapter. Item clicks and back key presses go to
 * listener objects that are given this fragment.
 */
package app.ui2;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ListView;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import com.app.cobweb.aldua.R;

import util.ViewUtils;
import app.dua.db.DuaDatabase;
import compat.ActivityHost;
import adapter.MoreSettingsAdapter;
import model.MoreSettingsItem;

public final class MoreSettingsFragment extends android.support.v4.app.Fragment {
   public ListView settingsList;
   public ArrayList items;
   public DuaDatabase database;

   @Override
   public final void onActivityCreated(Bundle savedInstanceState) {
      super.onActivityCreated(savedInstanceState);
      ((ImageButton) ViewUtils.findView((ActivityHost) this.requireActivity(), R.id.moreSettinsBackBtn)).setOnClickListener(new MoreSettingsBackButtonListener(this));
      this.settingsList = (ListView)this.getView().findViewById(R.id.listview_product_moresettings);
      this.database = new DuaDatabase(this.requireActivity());
      // The copy below runs only when no database file exists at the app's database path, so later
      // visits skip straight to the query.
      if (!this.requireActivity().getApplicationContext().getDatabasePath("aldua3.db").exists()) {
         this.database.getReadableDatabase();
         this.database.close();

         boolean result = false;
         Context context = this.requireActivity();
         // Path to the just created empty db
         String outFileName = context.getDatabasePath("aldua3.db").getPath();
         try (
             InputStream myInput = context.getAssets().open("aldua3.db");

            //Open the empty db as the output stream
            OutputStream myOutput = new FileOutputStream(outFileName);
         ) {

            //transfer bytes from the inputfile to the outputfile
            byte[] buffer = new byte[1024];
            int length;
            // read returns -1 at the end of the stream, which ends the loop; each pass writes only
            // the bytes actually read, so a last chunk of 300 bytes writes 300, not 1024.
            while ((length = myInput.read(buffer)) > 0) {
                myOutput.write(buffer, 0, length);
            }

            //Close the streams
            myOutput.flush();
            myOutput.close();

            Log.v("MainActivity", "DB copied");
            result = true;
        } catch (Exception e) {
            e.printStackTrace();
            // Removing a partly written file keeps the existence check above from skipping the
            // copy on the next visit.
            context.getDatabasePath("aldua3.db").delete();
        }

         if(!result){
            // After a failed copy the list is left without an adapter or click listener, and the
            // back key listener is not set.
            return;
         }
      }

      DuaDatabase helper = this.database;
      ArrayList itemst = new ArrayList();
      helper.openDatabase();
      Cursor cursor = null;
      SQLiteDatabase database = helper.database;
      // The description column depends on the selected language
      if(AppState.languageModeIndex == 0) {
         cursor = database.rawQuery("SELECT Raqam_Al_Tarteeb, Bayan_English from MORESETTINGINDEX group by 1 order by Raqam_Al_Tarteeb", null);
      } else if(AppState.languageModeIndex == 1) {
         cursor = database.rawQuery("SELECT Raqam_Al_Tarteeb, Bayan_Urdu from MORESETTINGINDEX group by 1 order by Raqam_Al_Tarteeb", null);
      } else if(AppState.languageModeIndex == 2) {
         cursor = database.rawQuery("SELECT Raqam_Al_Tarteeb, Bayan_German from MORESETTINGINDEX group by 1 order by Raqam_Al_Tarteeb", null);
      } else {
         // Any index other than 0, 1 or 2 falls to the Albanian column.
         cursor = database.rawQuery("SELECT Raqam_Al_Tarteeb, Bayan_Albanian from MORESETTINGINDEX group by 1 order by Raqam_Al_Tarteeb", null);
      }

      // On an empty result the cursor is already after the last row, so the loop does not run and
      // the list stays empty.
      cursor.moveToFirst();

      while(!cursor.isAfterLast()) {
         // Column 0 is the ordering number and column 1 the text in the chosen language.
         MoreSettingsItem item = new MoreSettingsItem(cursor.getInt(0), cursor.getString(1));
         itemst.add(item);
         cursor.moveToNext();
      }

      cursor.close();
      // The cursor is closed before the helper closes the database it reads from.
      helper.closeDatabase();
      this.items = itemst;
      MoreSettingsAdapter adapter = new MoreSettingsAdapter(this.requireActivity(), this.items);
      this.settingsList.setAdapter(adapter);
      ((ListView)this.getView().findViewById(R.id.listview_product_moresettings)).setOnItemClickListener(new HelpItemClickListener(this));
      ViewUtils.getCustomView((ActivityHost)this.requireActivity(), true).setOnKeyListener(new MoreSettingsBackKeyListener(this));
   }

   /**
    * Runs before onActivityCreated, so the toolbar already holds this screen's layout when the
    * back button is looked up there.
    */
   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
      ((ActivityHost)this.requireActivity()).getToolbarHost().enableCustomView();
      ((ActivityHost)this.requireActivity()).getToolbarHost().setCustomView(R.layout.abs_layout_moresettings);
      // Inflated without a parent; the fragment manager attaches the returned view.
      return inflater.inflate(R.layout.fragment_moresettings, null);
   }
}
