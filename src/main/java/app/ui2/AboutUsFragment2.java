package app.ui2;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.res.ResourcesCompat;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
 * Screen showing the About Us background and title in the current language. It makes sure the
 * bundled aldua3.db exists before reading the language from it.
 */
public final class AboutUsFragment2 extends android.support.v4.app.Fragment {
    public DuaDatabase db;

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Inflate the action bar layout.
        View toolbar = this.getLayoutInflater().inflate(R.layout.abs_layout_aboutus, null);
        // Create a reference to the 'About Us' title.
        final TextView title = (TextView) toolbar.findViewById(R.id.aboutusTitle);
        // Get the action bar's custom view.
        final View backBtn = ViewUtils.getCustomView((ActivityHost) this.requireActivity(), true);
        backBtn.setOnKeyListener(new FinishKeyListener(this));
        // Create an interface to the database.
        this.db = new DuaDatabase(this.requireActivity());
        // If the database does not yet exist, create it and copy it from the assets.
        if (!this.requireActivity().getApplicationContext().getDatabasePath("aldua3.db").exists()) {
            // DuaDatabase opens and closes the database once, before the asset copy below writes
            // the raw file over it.
            this.db.getReadableDatabase();
            this.db.close();
            Context context = this.requireActivity();
            boolean copied = false;
            try (
                InputStream input = context.getAssets().open("aldua3.db");
                OutputStream output = new FileOutputStream(context.getDatabasePath("aldua3.db").getPath());
            ) {
                byte[] buffer = new byte[1024];
                while (true) {
                    int read = input.read(buffer);
                    // read returns -1 at end of stream. A read of 0 is also taken as the end, so
                    // the copy stops there.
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
            }
            // If the copy threw, setup stops here, and no language-dependent image, toolbar title
            // or title font is set.
            if (!copied) {
                return;
            }
        }
        // Load the current language.
        this.db.loadLanguageMode();
        final TextView ownerTitle = (TextView) backBtn.findViewById(R.id.aboutusTitle);
        final ImageView view = (ImageView) this.getView().findViewById(R.id.aboutusBackgroundView);
        String language = null;
        // Language codes are 0 English, 1 Urdu and 2 German. Any other value falls through to
        // Albanian.
        if (AppState.languageModeIndex == 0) {
            // Change the image shown, depending on the current language.
            view.setImageResource(R.drawable.aboutusbackgroundenglish);
            // Get a reference to the toolbar.
            ToolbarHost ab = ((HomeActivity) this.requireActivity()).getToolbarHost();
            // Create an 'About Us' string in English.
            language = "About Us";
            // Set the toolbar title.
            ab.setTitle(language);
        } else if (AppState.languageModeIndex == 1) {
            // Change the image shown, depending on the current language.
            view.setImageResource(R.drawable.aboutusbackgroundurdu);
            // Get a reference to the toolbar.
            ToolbarHost ab = ((HomeActivity) this.requireActivity()).getToolbarHost();
            // Create an 'About Us' string in Urdu.
            language = "ہمارے متعلق";
            // Set the toolbar title.
            ab.setTitle(language);
            // Set the title text.
            ownerTitle.setText(language);
            // Load the correct font depending on the current language.
            ownerTitle.setTypeface(ResourcesCompat.getFont(this.requireActivity(), R.font.jnk));
            // The Urdu title is 30 scaled pixels in the Jnk font.
            ownerTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30.0f);
            // Returning here keeps the shared code below from replacing the Urdu font and size
            // with Roboto at 20sp.
            return;
        } else if (AppState.languageModeIndex == 2) {
            // Change the image shown, depending on the current language.
            view.setImageResource(R.drawable.aboutusbackgroundgerman);
            // Get a reference to the toolbar.
            ToolbarHost ab = ((HomeActivity) this.requireActivity()).getToolbarHost();
            // Create an 'About Us' string in German.
            language = "Über uns";
            // Set the toolbar title.
            ab.setTitle(language);
        } else {
            // Change the image shown, depending on the current language.
            view.setImageResource(R.drawable.aboutusbackgroundalbanian);
            // Get a reference to the toolbar.
            ToolbarHost ab = ((HomeActivity) this.requireActivity()).getToolbarHost();
            // Create an 'About Us' string in Albanian.
            language = "Rreth nesh";
            // Set the toolbar title.
            ab.setTitle(language);
        }
        // Set the title text.
        ownerTitle.setText(language);
        // Load the correct font depending on the current language.
        ownerTitle.setTypeface(ResourcesCompat.getFont(this.requireActivity(), R.font.roboto));
        // Same sp unit as the Urdu branch, which uses 30 instead of 20.
        ownerTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20.0f);
    }

    /**
     * Switches the toolbar to the About Us custom view, then inflates the screen with a null
     * parent, so the root's layout parameters are not resolved against any container.
     */
    @Override
    public final View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, Bundle savedInstanceState) {
        ActivityHost activityHost = (ActivityHost) this.requireActivity();
        final ToolbarHost toolbarHost = activityHost.getToolbarHost();
        // The toolbar's custom view is enabled before the About Us layout is set as that custom
        // view.
        toolbarHost.enableCustomView();
        final ToolbarHost customToolbarHost = ((ActivityHost) this.requireActivity()).getToolbarHost();
        // Use the 'About Us' layout as the action bar's custom view.
        customToolbarHost.setCustomView(R.layout.abs_layout_aboutus);
        // Return the fragment's layout.
        return layoutInflater.inflate(R.layout.fragment_aboutus, (ViewGroup) null);
    }
}
