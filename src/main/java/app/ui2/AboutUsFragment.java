/*
 * Shows an About Us screen whose title text, title font and background image follow the stored
 * language mode. onCreateView puts the About Us toolbar layout on the host and inflates the body.
 * onActivityCreated then wires back handling, makes sure the bundled aldua3.db file exists under
 * the app's database path, loads the language mode through DuaDatabase and styles the views.
 * Styling runs only when the file was already there or was copied from assets without an
 * exception, so a failed copy leaves the title and background unset.
 */
package app.ui2;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.content.res.ResourcesCompat;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.cobweb.aldua.HomeActivity;
import com.app.cobweb.aldua.R;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import util.ViewUtils;
import app.dua.db.DuaDatabase;
import compat.ActivityHost;

public final class AboutUsFragment extends android.support.v4.app.Fragment {

    /**
     * Created anew on every onActivityCreated call, before the file check, and used to create the
     * empty file and to load the language mode.
     */
    public DuaDatabase db;
    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.getLayoutInflater().inflate(R.layout.abs_layout_aboutusmore, null);
        // Found through the host activity rather than getView(), because onCreateView set
        // abs_layout_aboutusmore as the toolbar's custom view.
        ImageButton backButton = (ImageButton) ViewUtils.findView((ActivityHost) requireActivity(),R.id.aboutusBackBtn);
        backButton.setOnClickListener(new AboutUsBackButtonListener(this));
        View contentView = ViewUtils.getCustomView((ActivityHost) requireActivity(),true);
        contentView.setOnKeyListener(new AboutUsBackKeyListener(this));
        db = new DuaDatabase(requireActivity());
        boolean canProceed = true;

        // On first run the helper opens and closes the database so an empty file exists at the
        // path, and that file is then overwritten with the copy from assets.
        if (!requireActivity().getApplicationContext().getDatabasePath("aldua3.db").exists()) {

            //By calling this method an empty database will be created into the desired path.
            db.getReadableDatabase();
            db.close();
            Context context = requireActivity();

            //Copy the database from assets
            canProceed = false;
            try (
                InputStream mInput = context.getAssets().open("aldua3.db");
                //Open the empty db as the output stream
                OutputStream mOutput = new FileOutputStream(context.getDatabasePath("aldua3.db").getPath());
            ) {

                //transfer bytes from the inputfile to the outputfile
                byte[] mBuffer = new byte[1024];
                int mLength;
                // read returns -1 at end of stream, and the > 0 test also stops on a zero-length
                // read; for example, a 2500-byte asset is written as 1024, 1024 and 452 bytes
                // before the next read returns -1.
                while ((mLength = mInput.read(mBuffer)) > 0) {
                    mOutput.write(mBuffer, 0, mLength);
                }
                //Close the output stream
                mOutput.flush();
                mOutput.close();
                Log.v("MainActivity", "DB copied");
                canProceed = true;
            } catch (Exception ex) {
                ex.printStackTrace();
                // Deleting the partial file makes the exists() check fail on the next visit, so
                // the copy is tried again instead of a truncated file being opened.
                context.getDatabasePath("aldua3.db").delete();
            }
        }
        if(canProceed) {
        db.loadLanguageMode();
        // The title view is in the toolbar custom view, while the background image below is in
        // this fragment's own layout reached through getView().
        TextView titleTextView = (TextView) contentView.findViewById(R.id.aboutusMoreTitle);
        int languageIndex = AppState.languageModeIndex;

            java.lang.String title;
            ImageView backgroundView = (ImageView) getView().findViewById(R.id.aboutusBackgroundView);
            // Index 0 takes the English background, 1 the Urdu background with a 30sp title in
            // font jnk, and 2 German; every other value, negatives included, falls to the Albanian
            // branch, and all branches but 1 use a 20sp roboto title.
            if(languageIndex == 0 ) {
                backgroundView.setImageResource(R.drawable.aboutusbackgroundenglish);
                title = "About Us";
                ((HomeActivity) requireActivity()).getToolbarHost().setTitle(title);
                titleTextView.setText(title);
                Typeface font = ResourcesCompat.getFont(requireActivity(),R.font.roboto);
                titleTextView.setTypeface(font);
                titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20.F);
            } else if (languageIndex == 1){
                backgroundView.setImageResource(R.drawable.aboutusbackgroundurdu);
                ((HomeActivity) requireActivity()).getToolbarHost().setTitle("\u06c1\u0645\u0627\u0631\u06d2 \u0645\u062a\u0639\u0644\u0642");
                titleTextView.setText("\u06c1\u0645\u0627\u0631\u06d2 \u0645\u062a\u0639\u0644\u0642");
                Typeface urdu = ResourcesCompat.getFont(requireActivity(), R.font.jnk);
                titleTextView.setTypeface(urdu);
                titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP,30.F);
            } else if (languageIndex == 2){
                backgroundView.setImageResource(R.drawable.aboutusbackgroundgerman);
                ((HomeActivity) requireActivity()).getToolbarHost().setTitle("Über uns");
                titleTextView.setText("Über uns");
                Typeface font = ResourcesCompat.getFont(requireActivity(),R.font.roboto);
                titleTextView.setTypeface(font);
                titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20.F);
            } else {
                backgroundView.setImageResource(R.drawable.aboutusbackgroundalbanian);
                ((HomeActivity) requireActivity()).getToolbarHost().setTitle("Rreth nesh");
                titleTextView.setText("Rreth nesh");
                Typeface font = ResourcesCompat.getFont(requireActivity(),R.font.roboto);
                titleTextView.setTypeface(font);
                titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20.F);
            }
        }
    }
    /**
     * Must set the custom toolbar layout before onActivityCreated runs, since that method looks up
     * the back button and the title inside that view.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((ActivityHost)this.requireActivity()).getToolbarHost().enableCustomView();
        ((ActivityHost)this.requireActivity()).getToolbarHost().setCustomView(R.layout.abs_layout_aboutusmore);
        // Inflated with a null parent, so the root layout params in fragment_aboutus are not
        // resolved against the container.
        return inflater.inflate(R.layout.fragment_aboutus, (ViewGroup)null);
    }
}
