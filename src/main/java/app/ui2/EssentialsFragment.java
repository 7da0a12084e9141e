/*
 * Shows a fixed text screen in one of four languages and, on the first run without a database
 * file, copies a bundled database out of the assets before reading the stored language mode. The
 * fragment lifecycle sets the order of calls. onCreateView installs a custom toolbar layout and
 * inflates the body layout. onActivityCreated then wires the two back handlers, creates a fresh
 * DuaDatabase in the public database field, copies the asset if needed, and calls
 * loadLanguageMode. After that it reads the shared static AppState.languageModeIndex to pick the
 * title and body for one of four branches. The static goHome builds a transaction on the
 * activity's fragment manager that replaces the screen with a new HomeFragment.
 */
package app.ui2;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.BackStackRecord;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.res.ResourcesCompat;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.app.cobweb.aldua.HomeActivity;
import com.app.cobweb.aldua.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import util.ViewUtils;
import compat.ActivityHost;
import app.dua.db.DuaDatabase;

/**
 * Screen with the fixed essentials text in four languages chosen by AppState.languageModeIndex. It
 * also copies aldua3.db from the assets the first time no database file exists.
 */
public final class EssentialsFragment extends Fragment {

    /**
     * Replaced with a new DuaDatabase each time onActivityCreated runs, and closed before the asset
     * copy overwrites the file.
     */
    public DuaDatabase database;

    /**
     * Pushes a new HomeFragment with custom animations. The fragment passed in is used only to
     * reach the manager through requireActivity().getSupportFragmentManager(); its own view and
     * state are not touched.
     */
    public static void goHome(EssentialsFragment fragment) {

        // requireActivity() throws IllegalStateException when the fragment is not attached, so
        // goHome must only be called while the fragment passed in is still attached. The manager
        // used is the activity's support manager, not the fragment's child manager, so the
        // replacement happens at activity level rather than inside this fragment.
        FragmentManager fm = fragment.requireActivity().getSupportFragmentManager();

        // A new record is built on every call, so no operations or animations carry over from an
        // earlier call. It is bound to the activity's manager, which is the one that runs it once
        // it is committed below.
        BackStackRecord transaction = new BackStackRecord(fm);
        // The four animations are given in the order enter, exit, pop enter, pop exit. They apply
        // only to operations added after this call, so this call must stay ahead of the replace(...)
        // call below.
        transaction.setCustomAnimations(R.anim.enter_from_left,
                R.anim.exit_to_right,
                R.anim.enter_from_right,
                R.anim.exit_to_left);

        // A fresh HomeFragment is created on each call, with no arguments bundle set. Two calls to
        // goHome therefore build two separate transactions, each with its own new HomeFragment
        // instance.
        transaction.replace(new HomeFragment());
        //overriding default fragment animations for next screen push transition

        transaction.commit();

    }

    /**
     * Runs in this order: calls the super method, wires both back handlers, makes sure the bundled
     * database has been copied, loads the language mode, then fills the title and body for
     * AppState.language. The database work has to come before the text, because the language is
     * read only after loadLanguageMode().
     */
    @Override public void onActivityCreated(Bundle savedInstanceState){
        // The super method runs first, so it has run even when the method returns early after a
        // failed copy.
        super.onActivityCreated(savedInstanceState);

        // BACK KEY [Header]
        ImageButton img= (ImageButton) ViewUtils.findView(((ActivityHost)requireActivity()), R.id.essentialBackBtn);
        // Both casts in this step throw ClassCastException if the host activity is not an
        // ActivityHost. setOnClickListener throws NullPointerException if ViewUtils.findView
        // returns null, so the essentialBackBtn view has to be reachable by this point.
        // onCreateView runs earlier in the lifecycle and installs the toolbar layout first. The
        // listener receives this fragment as its argument.
        img.setOnClickListener(new EssentialsBackButtonListener(this));
        // BACK KEY [Main View]
        View root = ViewUtils.getCustomView((ActivityHost)requireActivity(), true);
        // Android calls a view's OnKeyListener only for key events dispatched to that view itself,
        // which happens while it holds focus. root is kept in a local because the title view is
        // looked up in it further down.
        root.setOnKeyListener(new EssentialsBackKeyListener(this));

        // DB STUFF
        database = new DuaDatabase(requireActivity());

        // Check if db exists
        File dbFile = requireActivity().getApplicationContext().getDatabasePath("aldua3.db");
        // The existence test is taken before any call on the new DuaDatabase, so anything
        // getReadableDatabase later leaves at this path cannot change the decision to copy. dbFile
        // comes from the application context and the copy target below comes from the activity,
        // but both resolve the same database name for this app. Once the file exists, later runs
        // skip this whole block and go straight to loadLanguageMode. An existing file is therefore
        // never overwritten by the asset again.
        if(dbFile.exists() == false) {

            // Get database to trigger onCreate
            this.database.getReadableDatabase();

            // Close db in preparation for database overwrite
            this.database.close();

            // Copy the database to data folder
            Context context = requireActivity();
            // Starts false and is set true only as the last statement inside the try. An exception
            // from opening the asset, creating the output file, reading, writing, flushing or
            // closing therefore leaves it false.
            boolean copied = false;
            // Resources declared here are closed automatically in reverse order, output before
            // input, whether the block completes or throws. An exception while opening either one
            // goes to the same catch below. A FileOutputStream on a path creates the file, or
            // truncates it if something is already there, so the copy always starts from an empty
            // file.
            try (
                InputStream input = context.getAssets().open("aldua3.db");
                OutputStream output = new FileOutputStream(context.getDatabasePath("aldua3.db").getPath());
            ) {
                // The 1024-byte chunk size only sets how many read calls are made, not what ends
                // up in the file. For example, a 2,500-byte asset read in full chunks is copied in
                // reads of 1024, 1024 and 452 bytes, and a fourth read returns -1.
                byte[] buffer = new byte[1024];
                // Holds the byte count of the latest read. Only the first length bytes of the
                // buffer belong to that read; after a short read, the rest still holds bytes from
                // the previous one.
                int length;
                // InputStream.read returns -1 at end of stream, which ends the loop. For a
                // non-empty buffer it blocks until at least one byte is available, so a 0 result
                // does not come up here. An empty asset writes nothing, leaves a zero-length file,
                // and still reaches the line that sets copied to true.
                while ((length = input.read(buffer)) > 0) {
                    // Writes exactly length bytes from offset 0. Leftover bytes from an earlier,
                    // longer read that sit past that count are never written.
                    output.write(buffer, 0, length);
                }
                // Flush and close both run inside the try and before copied is set. An I/O error
                // from either one lands in the catch with copied still false, and the file is then
                // removed.
                output.flush();
                // Closing explicitly inside the try means a close failure counts as a failed copy.
                // The automatic close at the end of the block then finds the stream already
                // closed, and FileOutputStream treats a second close as a no-op.
                output.close();
                // Verbose log under the tag MainActivity. It is written only after every write,
                // the flush and the close have succeeded.
                Log.v("MainActivity", "DB copied");
                // Reaching this statement means all bytes were written and the output stream
                // closed without an exception.
                copied = true;
            } catch (Exception e) {
                // The exception is only printed, not rethrown, so the method carries on to the
                // copied check and returns from there. The empty or partial file is deleted, so the
                // next start copies again.
                e.printStackTrace();
                // Removes whatever is at the same path the output stream used. If the failure
                // happened before the stream created the file, there is nothing to delete, and the
                // boolean result, ignored here, is false.
                context.getDatabasePath("aldua3.db").delete();
            }

            // On a failed copy the method returns here, so loadLanguageMode() is never called and
            // both text views keep whatever the layout gave them. The super call and the two back
            // listeners are already in place by then.
            if (!copied) {
                // Leaves the database field pointing at the new DuaDatabase instance that was
                // closed above, with no language mode loaded. No view is looked up, so a missing
                // editText or essentialText cannot surface on this path.
                return;
            }
        }

        // db found or copied successfully
        database.loadLanguageMode();

        // The body view is looked up through getView() and the title through the root returned above.
        // Every language branch calls setText on both, so neither lookup may come back null.
        EditText editText = (EditText) getView().findViewById(R.id.editText);

        // The title is searched for in root, the view returned by ViewUtils.getCustomView earlier,
        // and not in the fragment's own view. Its presence there depends on the toolbar layout set
        // in onCreateView. The cast throws ClassCastException if the id belongs to a view that is
        // not a TextView.
        TextView title = (TextView)root.findViewById(R.id.essentialText);

        // SET WORDING (0 English, 1 Urdu, 2 German, otherwise Albanian)
        if(AppState.languageModeIndex == 0)
        {
            ((HomeActivity)requireActivity()).getToolbarHost().setTitle("Essentials");
            // Each branch writes the same string to the toolbar, through HomeActivity, and to this
            // title view, so the two match after this method. The HomeActivity cast throws
            // ClassCastException when the fragment is hosted by any other activity. Index 0 sets
            // no typeface or text size, so both views keep the ones they already have.
            title.setText("Essentials");
            // The whole body is replaced in one setText call. Each run of onActivityCreated
            // overwrites what the view held with the fixed text for the current index. This
            // literal ends with two newlines, unlike the German and last bodies, which end on
            // their final sentence.
            editText.setText("THE MERITS AND IMPORTANCE OF DUA\n" +
                    "\n" +
                    "The purpose of man's creation is to worship Allah (Subhanahu Wa Ta'ala).\n" +
                    "\n" +
                    "Allah says:\n" +
                    "\n" +
                    "\u0648\u064e\u0645\u064e\u0627 \u062e\u064e\u0644\u064e\u0642\u0652\u062a\u064f \u0671\u0644\u0652\u062c\u0650\u0646\u0651\u064e \u0648\u064e\u0671\u0644\u0652\u0625\u0650\u0646\u0633\u064e \u0625\u0650\u0644\u0651\u064e\u0627 \u0644\u0650\u064a\u064e\u0639\u0652\u0628\u064f\u062f\u064f\u0648\u0646\u0650\n" +
                    "\n" +
                    "(\u0627\u0644\u0632\u0627\u0631\u064a\u0627\u062a : \u0665\u0666)\n" +
                    "\n" +
                    "\u201c I have not created jinn and men except that they may worship me.\u201d\n" +
                    "\n" +
                    "(Az Zariyat: 56)\n" +
                    "\n" +
                    "To invoke Allah (Subhanahu Wa Ta'ala) is also worship. As the Prophet (Sallallahu 'alaihi wasallam) stated:\n" +
                    "\n" +
                    "\u0627\u0644\u062f\u0651\u064f\u0639\u064e\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0627\u0621\u064f\u0645\u064f\u062e\u0651\u064f \u0627\u0644\u0652\u0639\u0650\u0628\u064e\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0627\u062f\u064e\u0629\u0650 \n" +
                    "\n" +
                    "(\u0627\u0644\u062a\u0640\u0640\u0640\u0640\u0640\u0631\u0645\u0630\u064a)\n" +
                    "\n" +
                    "\u201cDua is the essence of worship.\u201d\n" +
                    "\n" +
                    "(Al-Tirmidhi)\n" +
                    "\n" +
                    "Allah says:\n" +
                    "\n" +
                    "\u0648\u064e\u0625\u0650\u0630\u064e\u0627 \u0633\u064e\u0640\u0640\u0640\u0640\u0623\u064e\u0644\u064e\u0643\u064e \u0639\u0650\u0628\u064e\u0627\u062f\u0650\u0649 \u0639\u064e\u0646\u0651\u0650\u0640\u0640\u0640\u0640\u0640\u0649 \u0641\u064e\u0625\u0650\u0646\u0651\u0650\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0649\n" +
                    "\n" +
                    "\u0642\u064e\u0631\u0650\u064a\u0628\u064c \u06d6 \u0623\u064f\u062c\u0650\u064a\u0628\u064f  \u062f\u064e\u0639\u0652\u0640\u0648\u064e\u0629\u064e \u0671\u0644\u062f\u0651\u064e\u0627\u0639\u0650 \u0625\u0650\u0630\u064e\u0627 \u062f\u064e\u0639\u064e\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0627\u0646\u0650\n" +
                    "\n" +
                    "(\u0627\u0644\u0628\u0642\u0631\u0629:\u0661\u0668\u0666)\n" +
                    "\n" +
                    "\u201c O Mohammad (Sallallahu 'alaihi wasallam)  when my slaves ask you concerning Me, (then) say indeed I am near, I respond to the Duas of the supplicant when he calls on Me.\u201d\n" +
                    "\n" +
                    "ETIQUETTES OF DUA\n" +
                    "\n" +
                    "\u25c9 Sincere intention.\n" +
                    "\n" +
                    "\u25c9  To begin with praise and glorification of Allah and to send blessings on the Prophet (Sallallahu 'alaihi wasallam) and to end the dua in the same manner.\n" +
                    "\n" +
                    "\u25c9  To invoke with the certainty that it will be accepted.\n" +
                    "\n" +
                    "\u25c9  Do not ask from anyone other than Allah.\n" +
                    "\n" +
                    "\u25c9  Invoke for oneself first and then for others.\n" +
                    "\n" +
                    "\u25c9  Seek Forgiveness from Allah\n" +
                    "\n" +
                    " while acknowledging ones sins.\n" +
                    "\n" +
                    "\u25c9  Acknowledge the blessings of Allah upon oneself and to show gratitude.\n" +
                    "\n" +
                    "\u25c9  To make dua with full concentration as Allah does not accept a dua of a heedless heart.\n" +
                    "\n" +
                    "THE TIMES OF ACCEPTANCE OF DUA\n" +
                    "\n" +
                    "\u25c9 At the end of obligaratory (Farz) prayer.\n" +
                    "\n" +
                    "\u25c9 Between the Azan and the Iqamat.\n" +
                    "\n" +
                    "\u25c9 At the time of Tahajud.\n" +
                    "\n" +
                    "\u25c9 In prostration.\n" +
                    "\n" +
                    "\u25c9 When it is raining.\n" +
                    "\n" +
                    "\u25c9 Traveling on a journey.\n" +
                    "\n" +
                    "\u25c9 A specific time during Friday.\n" +
                    "\n" +
                    "\u25c9 In the battlefield.\n" +
                    "\n" +
                    "\u25c9 At the time of pre-dawn meal (sehri).\n" +
                    "\n" +
                    "\u25c9 When fasting.\n" +
                    "\n" +
                    "\u25c9 When opening the fast.\n" +
                    "\n" +
                    "\u25c9 The night of power and destiny.\n" +
                    "\n" +
                    "\u25c9 When drinking Zamzam.\n" +
                    "\n" +
                    "\u25c9 On the day of Arafat and while standing in the plain of Arafat.\n" +
                    "\n" +
                    "\u25c9 After recitation of the Quran.\n" +
                    "\n" +
                    "It is proved from Ahadith that Allah (Subhanahu Wa Ta'ala) accepts the Dua at these times.\n" +
                    "\n" +
                    "WHY DUA IS NOT ACCEPTED?\n" +
                    "\n" +
                    "Once Ibrahim bin Adham was asked, we invoke Allah but our duas are not answered. What is the reason for this? So he replied:\n" +
                    "\n" +
                    "\u25c9 You recognized Allah but did not give His right.\n" +
                    "\n" +
                    "\u25c9 You read the Quran but did not act upon it.\n" +
                    "\n" +
                    "\u25c9 You claimed to love the Prophet (Sallallahu Alayhi Wasallam) but did not act upon his sunnah.\n" +
                    "\n" +
                    "\u25c9 You desired Paradise but did not do those deeds in order to enter it.\n" +
                    "\n" +
                    "\u25c9 You claimed to have enmity for shaytaan but did not oppose him.\n" +
                    "\n" +
                    "\u25c9 You acknowledged the reality of death but did not prepare for it.\n" +
                    "\n");
        }
        else if(AppState.languageModeIndex == 1)
        {
            ((HomeActivity)requireActivity()).getToolbarHost().setTitle("\u0644\u0648\u0627\u0632\u0645");
            // This branch sends the same escaped string to the toolbar and the title view. It is
            // the only branch that also changes fonts and sizes, and it does so after the text has
            // been set.
            title.setText("\u0644\u0648\u0627\u0632\u0645");

            editText.setText("\u062f\u0639\u0627 \u06a9\u06cc \u0641\u0636\u06cc\u0644\u062a \u0627\u0648\u0631 \u0627\u06c1\u0645\u06cc\u062a\n" +
                    "\n" +
                    "\u0627\u0646\u0633\u0627\u0646 \u06a9\u06cc \u062a\u062e\u0644\u06cc\u0642 \u06a9\u0627 \u0645\u0642\u0635\u062f \u0627\u0644\u0644\u06c1 \u06a9\u06cc \u0639\u0628\u0627\u062f\u062a \u06a9\u0631\u0646\u0627 \u06c1\u06d2\u06d4\n" +
                    "\n" +
                    "\u0627\u0644\u0644\u06c1 (\u0633\u0628\u062d\u0627\u0646\u06c1 \u0648\u062a\u0639\u0627\u0644\u06cc) \u0641\u0631\u0645\u0627\u062a\u0627 \u06c1\u06d2:\n" +
                    "\n" +
                    "\u0648\u064e\u0645\u064e\u0627 \u062e\u064e\u0644\u064e\u0642\u0652\u062a\u064f \u0671\u0644\u0652\u062c\u0650\u0646\u0651\u064e \u0648\u064e\u0671\u0644\u0652\u0625\u0650\u0646\u0633\u064e \u0625\u0650\u0644\u0651\u064e\u0627 \u0644\u0650\u064a\u064e\u0639\u0652\u0628\u064f\u062f\u064f\u0648\u0646\u0650\n" +
                    "\n" +
                    "(\u0627\u0644\u0632\u0627\u0631\u064a\u0627\u062a : \u0665\u0666)\n" +
                    "\n" +
                    "\u2019\u2019\u0627\u0648\u0631 \u0646\u06c1\u06cc\u06ba \u067e\u06cc\u062f\u0627 \u06a9\u06cc\u0627 \u06c1\u06d2  \u0645\u06cc\u06ba \u0646\u06d2 \u062c\u0646 \u0648\u0627\u0646\u0633 \u06a9\u0648 \u0645\u06af\u0631 \u0645\u062d\u0636 \u0627\u0633 \u063a\u0631\u0636 \u0633\u06d2 \u06a9\u06c1 \u0645\u06cc\u0631\u06cc \u0639\u0628\u0627\u062f\u062a \u06a9\u0631\u06cc\u06ba\u06d4\u2018\u2018\n" +
                    "\n" +
                    "(\u0627\u0644\u0632\u0627\u0631\u064a\u0627\u062a : \u0665\u0666)\n" +
                    "\n" +
                    "\u0627\u0644\u0644\u06c1 (\u0633\u0628\u062d\u0627\u0646\u06c1 \u0648\u062a\u0639\u0627\u0644\u06cc) \u06a9\u0648 \u067e\u06a9\u0627\u0631\u0646\u0627 \u0628\u06be\u06cc \u0639\u0628\u0627\u062f\u062a \u06c1\u06d2\u06d4 \u062c\u06cc\u0633\u0627 \u06a9\u06c1 \u0631\u0633\u0648\u0644 \u0627\u0644\u0644\u06c1 \u0635\u0644\u06cc \u0627\u0644\u0644\u06c1 \u0639\u0644\u06cc\u06c1 \u0648\u0633\u0644\u0645 \u0646\u06d2 \u0641\u0631\u0645\u0627\u06cc\u0627:\n" +
                    "\n" +
                    "\u0627\u0644\u062f\u0651\u064f\u0639\u064e\u0627\u0621\u064f\u0645\u064f\u062e\u0651\u064f \u0627\u0644\u0652\u0639\u0650\u0628\u064e\u0627\u062f\u064e\u0629\u0650 \n" +
                    "\n" +
                    "\u2019\u2019\u062f\u0639\u0627 \u0639\u0628\u0627\u062f\u062a \u06a9\u06cc \u0631\u0648\u062d \u06c1\u06d2\u06d4\u2018\u2018\n" +
                    "\n" +
                    "(\u0627\u0644\u062a\u0631\u0645\u0630\u06cc)\n" +
                    "\n" +
                    "\u0627\u0644\u0644\u06c1 \u0641\u0631\u0645\u0627\u062a\u0627 \u06c1\u06d2:\n" +
                    "\n" +
                    "\u0648\u064e\u0625\u0650\u0630\u064e\u0627 \u0633\u064e\u0640\u0640\u0623\u064e\u0644\u064e\u0643\u064e \u0639\u0650\u0628\u064e\u0627\u062f\u0650\u0649 \u0639\u064e\u0646\u0651\u0650\u0640\u0649 \u0641\u064e\u0625\u0650\u0646\u0651\u0650\u0640\u0640\u0649 \u0642\u064e\u0631\u0650\u064a\u0628\u064c \u06d6 \u0623\u064f\u062c\u0650\u064a\u0628\u064f  \u062f\u064e\u0639\u0652\u0640\u0648\u064e\u0629\u064e \u0671\u0644\u062f\u0651\u064e\u0627\u0639\u0650 \u0625\u0650\u0630\u064e\u0627 \u062f\u064e\u0639\u064e\u0640\u0627\u0646\u0650\n" +
                    "\n" +
                    "(\u0627\u0644\u0628\u0642\u0631\u0629:\u0661\u0668\u0666)\n" +
                    "\n" +
                    "\u2019\u2019\u0627\u06d2 \u0645\u062d\u0645\u062f (\u0635\u0644\u06cc \u0627\u0644\u0644\u06c1 \u0639\u0644\u06cc\u06c1 \u0648\u0622\u0644\u06c1 \u0648\u0633\u0644\u0645) \u062c\u0628 \u0645\u06cc\u0631\u06d2 \u0628\u0646\u062f\u06d2 \u0622\u067e \u0633\u06d2 \u0645\u06cc\u0631\u06d2 \u0628\u0627\u0631\u06d2 \u0645\u06cc\u06ba \u0633\u0648\u0627\u0644 \u06a9\u0631\u06cc\u06ba (\u062a\u0648) \u06a9\u06c1\u06c1 \u062f\u06cc\u06ba \u06a9\u06c1 \u0645\u06cc\u06ba \u0642\u0631\u06cc\u0628 \u06c1\u0648\u06ba\u060c \u0645\u06cc\u06ba \u062f\u0639\u0627 \u06a9\u0631\u0646\u06d2 \u0648\u0627\u0644\u06d2 \u06a9\u06cc \u062f\u0639\u0627 \u0642\u0628\u0648\u0644 \u06a9\u0631\u062a\u0627 \u06c1\u0648\u06ba \u062c\u0628 \u0648\u06c1 \u0645\u062c\u06be\u06d2 \u067e\u06a9\u0627\u0631\u062a\u0627 \u06c1\u06d2\u06d4\u2018\u2018\n" +
                    "\n" +
                    "\u062f\u0639\u0627 \u06a9\u06d2 \u0622\u062f\u0627\u0628\n" +
                    "\n" +
                    "\u25c9 \u062e\u0644\u0648\u0635 \u0646\u06cc\u062a\u06d4\n" +
                    "\n" +
                    "\u25c9 \u0627\u0644\u0644\u06c1 \u06a9\u06cc \u062d\u0645\u062f \u0648 \u062b\u0646\u0627\u0621 \u0633\u06d2 \u0634\u0631\u0648\u0639 \u06a9\u0631\u0646\u0627 \u0627\u0648\u0631 \u0631\u0633\u0648\u0644 \u0627\u0644\u0644\u06c1 \u0635\u0644\u06cc \u0627\u0644\u0644\u06c1 \u0639\u0644\u06cc\u06c1 \u0648\u0633\u0644\u0645 \u067e\u0631 \u062f\u0631\u0648\u062f \u0628\u06be\u06cc\u062c\u0646\u0627 \u0627\u0648\u0631 \u0627\u0633\u06cc \u0637\u0631\u062d \u062f\u0639\u0627 \u06a9\u0627 \u0627\u062e\u062a\u062a\u0627\u0645 \u06a9\u0631\u0646\u0627\u06d4\n" +
                    "\n" +
                    "\u25c9 \u0627\u0633 \u06cc\u0642\u06cc\u0646 \u06a9\u06d2 \u0633\u0627\u062a\u06be \u062f\u0639\u0627 \u06a9\u0631\u0646\u0627 \u06a9\u06c1 \u0627\u0633\u06d2 \u0642\u0628\u0648\u0644 \u06a9\u06cc\u0627 \u062c\u0627\u0626\u06d2 \u06af\u0627\u06d4\n" +
                    "\n" +
                    "\u25c9 \u0627\u0644\u0644\u06c1 \u06a9\u06d2 \u0633\u0648\u0627 \u06a9\u0633\u06cc \u0633\u06d2 \u0646\u06c1 \u0645\u0627\u0646\u06af\u0648\u06d4\n" +
                    "\n" +
                    "\u25c9 \u067e\u06c1\u0644\u06d2 \u0627\u067e\u0646\u06d2 \u0644\u06cc\u06d2 \u0627\u0648\u0631 \u067e\u06be\u0631 \u062f\u0648\u0633\u0631\u0648\u06ba \u06a9\u06d2 \u0644\u06cc\u06d2 \u062f\u0639\u0627 \u06a9\u0631\u06cc\u06ba\u06d4\n" +
                    "\n" +
                    "\u25c9 \u0627\u067e\u0646\u06d2 \u06af\u0646\u0627\u06c1\u0648\u06ba \u06a9\u0627 \u0627\u0639\u062a\u0631\u0627\u0641 \u06a9\u0631\u062a\u06d2 \u06c1\u0648\u0626\u06d2 \u0627\u0644\u0644\u06c1 \u0633\u06d2 \u0645\u0639\u0627\u0641\u06cc \u0645\u0627\u0646\u06af\u06cc\u06ba\u06d4\n" +
                    "\n" +
                    "\u25c9 \u0627\u067e\u0646\u06d2 \u0627\u0648\u067e\u0631 \u0627\u0644\u0644\u06c1 \u06a9\u06cc \u0646\u0639\u0645\u062a\u0648\u06ba \u06a9\u0627 \u0627\u0639\u062a\u0631\u0627\u0641 \u06a9\u0631\u06cc\u06ba \u0627\u0648\u0631 \u0634\u06a9\u0631 \u0627\u062f\u0627 \u06a9\u0631\u06cc\u06ba\u06d4\n" +
                    "\n" +
                    "\u25c9 \u067e\u0648\u0631\u06cc \u062a\u0648\u062c\u06c1 \u06a9\u06d2 \u0633\u0627\u062a\u06be \u062f\u0639\u0627 \u06a9\u0631\u0646\u0627 \u06a9\u06cc\u0648\u0646\u06a9\u06c1 \u0627\u0644\u0644\u06c1 \u062a\u0639\u0627\u0644\u06cc\u0670 \u063a\u0627\u0641\u0644 \u062f\u0644 \u06a9\u06cc \u062f\u0639\u0627 \u0642\u0628\u0648\u0644 \u0646\u06c1\u06cc\u06ba \u06a9\u0631\u062a\u0627\u06d4\n" +
                    "\n" +
                    "\u062f\u0639\u0627 \u06a9\u06cc \u0642\u0628\u0648\u0644\u06cc\u062a \u06a9\u06d2 \u0627\u0648\u0642\u0627\u062a\n" +
                    "\n" +
                    "\u25c9 \u0641\u0631\u0636 \u0646\u0645\u0627\u0632 \u06a9\u06d2 \u0627\u062e\u062a\u062a\u0627\u0645 \u067e\u0631\u06d4\n" +
                    "\n" +
                    "\u25c9 \u0627\u0630\u0627\u0646 \u0627\u0648\u0631 \u0627\u0642\u0627\u0645\u062a \u06a9\u06d2 \u062f\u0631\u0645\u06cc\u0627\u0646\u06d4\n" +
                    "\n" +
                    "\u25c9 \u062a\u06c1\u062c\u062f \u06a9\u06d2 \u0648\u0642\u062a\u06d4\n" +
                    "\n" +
                    "\u25c9 \u0633\u062c\u062f\u06d2 \u0645\u06cc\u06ba\u06d4\n" +
                    "\n" +
                    "\u25c9 \u062c\u0628 \u0628\u0627\u0631\u0634 \u06c1\u0648 \u0631\u06c1\u06cc \u06c1\u0648\u06d4\n" +
                    "\n" +
                    "\u25c9 \u0633\u0641\u0631 \u06a9\u06d2 \u062f\u0648\u0631\u0627\u0646\u06d4\n" +
                    "\n" +
                    "\u25c9 \u062c\u0645\u0639\u06c1 \u06a9\u0627 \u0627\u06cc\u06a9 \u0645\u062e\u0635\u0648\u0635 \u0648\u0642\u062a\u06d4\n" +
                    "\n" +
                    "\u25c9 \u0645\u06cc\u062f\u0627\u0646 \u062c\u0646\u06af \u0645\u06cc\u06ba\u06d4\n" +
                    "\n" +
                    "\u25c9 \u0641\u062c\u0631 \u0633\u06d2 \u067e\u06c1\u0644\u06d2 \u06a9\u06d2 \u06a9\u06be\u0627\u0646\u06d2 (\u0633\u062d\u0631\u06cc) \u06a9\u06d2 \u0648\u0642\u062a\u06d4\n" +
                    "\n" +
                    "\u25c9 \u062c\u0628 \u0631\u0648\u0632\u06c1 \u06c1\u0648\u06d4\n" +
                    "\n" +
                    "\u25c9 \u0631\u0648\u0632\u06c1 \u06a9\u06be\u0648\u0644\u062a\u06d2 \u0648\u0642\u062a\u06d4\n" +
                    "\n" +
                    "\u25c9 \u0642\u062f\u0631\u062a \u0627\u0648\u0631 \u062a\u0642\u062f\u06cc\u0631 \u06a9\u06cc \u0631\u0627\u062a\u06d4\n" +
                    "\n" +
                    "\u25c9 \u0632\u0645\u0632\u0645 \u067e\u06cc\u062a\u06d2 \u0648\u0642\u062a\u06d4\n" +
                    "\n" +
                    "\u25c9 \u0639\u0631\u0641\u0627\u062a \u06a9\u06d2 \u062f\u0646 \u0627\u0648\u0631 \u0645\u06cc\u062f\u0627\u0646 \u0639\u0631\u0641\u0627\u062a \u0645\u06cc\u06ba \u06a9\u06be\u0691\u06d2 \u06c1\u0648\u0646\u06d2 \u06a9\u06cc \u062d\u0627\u0644\u062a \u0645\u06cc\u06ba\u06d4\n" +
                    "\n" +
                    "\u25c9 \u062a\u0644\u0627\u0648\u062a \u0642\u0631\u0622\u0646 \u06a9\u06d2 \u0628\u0639\u062f\u06d4\n" +
                    "\n" +
                    "\u0627\u062d\u0627\u062f\u06cc\u062b \u0633\u06d2 \u062b\u0627\u0628\u062a \u06c1\u06d2 \u06a9\u06c1 \u0627\u0644\u0644\u06c1 \u062a\u0639\u0627\u0644\u06cc\u0670 \u0627\u0646 \u0627\u0648\u0642\u0627\u062a \u0645\u06cc\u06ba \u062f\u0639\u0627 \u0642\u0628\u0648\u0644 \u06a9\u0631\u062a\u0627 \u06c1\u06d2\u06d4\n" +
                    "\n" +
                    "\u062f\u0639\u0627 \u06a9\u06cc\u0648\u06ba \u0642\u0628\u0648\u0644 \u0646\u06c1\u06cc\u06ba \u06c1\u0648\u062a\u06cc\u061f\n" +
                    "\n" +
                    "\u0627\u06cc\u06a9 \u0645\u0631\u062a\u0628\u06c1 \u0627\u0628\u0631\u0627\u06c1\u06cc\u0645 \u0628\u0646 \u0627\u062f\u06be\u0645 \u0633\u06d2 \u067e\u0648\u0686\u06be\u0627 \u06af\u06cc\u0627 \u06a9\u06c1 \u06c1\u0645 \u0627\u0644\u0644\u06c1 \u06a9\u0648 \u067e\u06a9\u0627\u0631\u062a\u06d2 \u06c1\u06cc\u06ba \u0644\u06cc\u06a9\u0646 \u06c1\u0645\u0627\u0631\u06cc \u062f\u0639\u0627\u0626\u06cc\u06ba \u0642\u0628\u0648\u0644 \u0646\u06c1\u06cc\u06ba \u06c1\u0648\u062a\u06cc\u06ba\u06d4 \u0627\u0633 \u06a9\u06cc \u0648\u062c\u06c1 \u06a9\u06cc\u0627 \u06c1\u06d2\u061f \u062a\u0648 \u0627\u0646\u06be\u0648\u06ba \u0646\u06d2 \u062c\u0648\u0627\u0628 \u062f\u06cc\u0627:\n" +
                    "\n" +
                    "\u25c9 \u062a\u0645 \u0646\u06d2 \u0627\u0644\u0644\u06c1 \u06a9\u0648 \u067e\u06c1\u0686\u0627\u0646\u0627 \u0644\u06cc\u06a9\u0646 \u0627\u0633 \u06a9\u0627 \u062d\u0642 \u0646\u06c1\u06cc\u06ba \u062f\u06cc\u0627\u06d4\n" +
                    "\n" +
                    "\u25c9 \u062a\u0645 \u0646\u06d2 \u0642\u0631\u0622\u0646 \u067e\u0691\u06be\u0627 \u0644\u06cc\u06a9\u0646 \u0627\u0633 \u067e\u0631 \u0639\u0645\u0644 \u0646\u06c1\u06cc\u06ba \u06a9\u06cc\u0627\u06d4\n" +
                    "\n" +
                    "\u25c9 \u062a\u0645 \u0646\u06d2 \u0631\u0633\u0648\u0644 \u0627\u0644\u0644\u06c1 \u0635\u0644\u06cc \u0627\u0644\u0644\u06c1 \u0639\u0644\u06cc\u06c1 \u0648\u0633\u0644\u0645 \u0633\u06d2 \u0645\u062d\u0628\u062a \u06a9\u0627 \u062f\u0639\u0648\u06cc\u0670 \u06a9\u06cc\u0627 \u0644\u06cc\u06a9\u0646 \u0622\u067e \u06a9\u06cc \u0633\u0646\u062a \u067e\u0631 \u0639\u0645\u0644 \u0646\u06c1\u06cc\u06ba \u06a9\u06cc\u0627\u06d4\n" +
                    "\n" +
                    "\u25c9 \u062a\u0645 \u0646\u06d2 \u062c\u0646\u062a \u06a9\u06cc \u062e\u0648\u0627\u06c1\u0634 \u06a9\u06cc \u0644\u06cc\u06a9\u0646 \u0627\u0633 \u0645\u06cc\u06ba \u062f\u0627\u062e\u0644 \u06c1\u0648\u0646\u06d2 \u06a9\u06d2 \u0644\u06cc\u06d2 \u0648\u06c1 \u0627\u0639\u0645\u0627\u0644 \u0646\u06c1\u06cc\u06ba \u06a9\u0626\u06d2\u06d4\n" +
                    "\n" +
                    "\u25c9 \u062a\u0645 \u0646\u06d2 \u0634\u06cc\u0637\u0627\u0646 \u0633\u06d2 \u062f\u0634\u0645\u0646\u06cc \u06a9\u0627 \u062f\u0639\u0648\u06cc\u0670 \u06a9\u06cc\u0627 \u0644\u06cc\u06a9\u0646 \u0627\u0633 \u06a9\u06cc \u0645\u062e\u0627\u0644\u0641\u062a \u0646\u06c1\u06cc\u06ba \u06a9\u06cc\u06d4\n" +
                    "\n" +
                    "\u25c9 \u062a\u0645 \u0646\u06d2 \u0645\u0648\u062a \u06a9\u06cc \u062d\u0642\u06cc\u0642\u062a \u06a9\u0648 \u062a\u0633\u0644\u06cc\u0645 \u06a9\u06cc\u0627 \u0644\u06cc\u06a9\u0646 \u0627\u0633 \u06a9\u06d2 \u0644\u06cc\u06d2 \u062a\u06cc\u0627\u0631\u06cc \u0646\u06c1\u06cc\u06ba \u06a9\u06cc\u06d4");

            // The title and the body use two different font resources: R.font.jnk here and
            // R.font.jn below. The other three branches never reset typeface or size, so what is
            // set here stays on these view objects until they are replaced by new ones.
            title.setTypeface(ResourcesCompat.getFont(requireActivity(), R.font.jnk));
            // COMPLEX_UNIT_SP sizes scale with both screen density and the user's font scale. For
            // example, 30sp at density 2.0 and font scale 1.0 is 60 px, and at font scale 1.3 it
            // grows to 78 px.
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);

            // Loaded through the activity context like the title's font, but from its own
            // resource, so the title and body can differ in typeface.
            editText.setTypeface(ResourcesCompat.getFont(requireActivity(), R.font.jn));
            // 20sp is two thirds of the title's 30sp. At density 3.0 and font scale 1.0 it comes
            // to 60 px, against 90 px for the title.
            editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        }
        else if(AppState.languageModeIndex == 2)
        {
            ((HomeActivity)requireActivity()).getToolbarHost().setTitle("Grundlagen");
            // Like index 0, this branch changes only the two titles and the body text, leaving
            // fonts and sizes as they are.
            title.setText("Grundlagen");
            editText.setText("DIE VERDIENSTE UND DIE BEDEUTUNG DES DUA\n" +
                    "\n" +
                    "Der Zweck der Sch\u00f6pfung des Menschen ist die Anbetung Allahs (Subhanahu Wa Taala).\n" +
                    "\n" +
                    "Allah sagt:\n" +
                    "\n" +
                    "\u0648\u064e\u0645\u064e\u0627 \u062e\u064e\u0644\u064e\u0642\u0652\u062a\u064f \u0671\u0644\u0652\u062c\u0650\u0646\u0651\u064e \u0648\u064e\u0671\u0644\u0652\u0625\u0650\u0646\u0633\u064e \u0625\u0650\u0644\u0651\u064e\u0627 \u0644\u0650\u064a\u064e\u0639\u0652\u0628\u064f\u062f\u064f\u0648\u0646\u0650\n" +
                    "\n" +
                    "(\u0627\u0644\u0632\u0627\u0631\u064a\u0627\u062a : \u0665\u0666)\n" +
                    "\n" +
                    "\u201dICH erschuf die Dschinn und die Menschen nur, damit sie MICH anbeten.\u201d\n" +
                    "\n" +
                    "(Adh-dhaariyaat: 56)\n" +
                    "\n" +
                    "Die Anrufung Allahs (Subhanahu Wa Ta ala) ist ebenfalls Anbetung. Wie der Prophet (Sallallahu alaihi wasallam) sagte:\n" +
                    "\n" +
                    "\u0627\u0644\u062f\u0651\u064f\u0639\u064e\u0627\u0621\u064f\u0645\u064f\u062e\u0651\u064f \u0627\u0644\u0652\u0639\u0650\u0628\u064e\u0640\u0627\u062f\u064e\u0629\u0650 \n" +
                    "\n" +
                    "(\u0627\u0644\u062a\u0631\u0645\u0630\u064a)\n" +
                    "\n" +
                    "\u201dDua ist die Essenz der Anbetung.\u201d\n" +
                    "\n" +
                    "(Al-Tirmidhi)\n" +
                    "\n" +
                    "Allah sagt:\n" +
                    "\n" +
                    "\u0648\u064e\u0625\u0650\u0630\u064e\u0627 \u0633\u064e\u0640\u0623\u064e\u0644\u064e\u0643\u064e \u0639\u0650\u0628\u064e\u0627\u062f\u0650\u0649 \u0639\u064e\u0646\u0651\u0650\u0649 \u0641\u064e\u0625\u0650\u0646\u0651\u0649\n" +
                    "\n" +
                    "\u0642\u064e\u0631\u0650\u064a\u0628\u064c \u06d6 \u0623\u064f\u062c\u0650\u064a\u0628\u064f  \u062f\u064e\u0639\u0652\u0640\u0648\u064e\u0629\u064e \u0671\u0644\u062f\u0651\u064e\u0627\u0639\u0650 \u0625\u0650\u0630\u064e\u0627 \u062f\u064e\u0639\u064e\u0627\u0646\u0650\n" +
                    "\n" +
                    "(\u0627\u0644\u0628\u0642\u0631\u0629:\u0661\u0668\u0666)\n" +
                    "\n" +
                    "\u201dSollten dich MEINE Anbeter nach MIR fragen: ICH bin nahe, erh\u00f6re das Bittgebet des Bittenden, wenn er an MICH Bittgebete richtet.\u201d\n" +
                    "\n" +
                    "ETIKETTE DES DUA\n" +
                    "\n" +
                    "\u25c9 Aufrichtige Absicht.\n" +
                    "\n" +
                    "\u25c9 Mit dem Lobpreis und der Verherrlichung Allahs zu beginnen und dem Propheten (Sallallahu alaihi wasallam) Segensw\u00fcnsche zukommen zu lassen und das Dua auf dieselbe Weise zu beenden.\n" +
                    "\n" +
                    "\u25c9 Gewissheit haben, dass das Bittgebet akzeptiert wird.\n" +
                    "\n" +
                    "\u25c9 Bittgebet an niemand anderes au\u00dfer Allah.\n" +
                    "\n" +
                    "\u25c9 Bittgebet zuerst f\u00fcr sich selbst und dann f\u00fcr andere.\n" +
                    "\n" +
                    "\u25c9 Allah um Vergebung bitten und seine S\u00fcnden zugeben.\n" +
                    "\n" +
                    "\u25c9 Die Segnungen Allahs auf sich selbst anerkennen und Dankbarkeit zeigen.\n" +
                    "\n" +
                    "\u25c9 Das Dua mit voller Konzentration zu verrichten, da Allah ein Dua eines unachtsamen Herzens nicht annimmt.\n" +
                    "\n" +
                    "DIE ZEITEN DER ANNAHME VON DUA\n" +
                    "\n" +
                    "\u25c9 Am Ende des Pflichtgebets (Fardh).\n" +
                    "\n" +
                    "\u25c9 Zwischen Adhan und Iqamat.\n" +
                    "\n" +
                    "\u25c9 Zum Zeitpunkt des Tahajud.\n" +
                    "\n" +
                    "\u25c9 In der Niederwerfung.\n" +
                    "\n" +
                    "\u25c9 Wenn es regnet.\n" +
                    "\n" +
                    "\u25c9 Auf einer Reise.\n" +
                    "\n" +
                    "\u25c9 Eine bestimmte Zeit am Freitag.\n" +
                    "\n" +
                    "\u25c9 Auf dem Schlachtfeld.\n" +
                    "\n" +
                    "\u25c9 Zur Zeit der Mahlzeit vor der Morgend\u00e4mmerung (Suhur).\n" +
                    "\n" +
                    "\u25c9 Beim Fasten.\n" +
                    "\n" +
                    "\u25c9 Beim Fastenbrechen.\n" +
                    "\n" +
                    "\u25c9 In der Nacht der Bestimmung (Lailat-ul-Qadr).\n" +
                    "\n" +
                    "\u25c9 Beim Trinken von Zamzam-Wasser.\n" +
                    "\n" +
                    "\u25c9 Am Tag von Arafat und w\u00e4hrend man in der Ebene von Arafat steht.\n" +
                    "\n" +
                    "\u25c9 Nach der Rezitation des Quran.\n" +
                    "\n" +
                    "Es ist durch Ahadith bewiesen, dass Allah (Subhanahu Wa Ta ala) das Dua zu diesen Zeiten annimmt.\n" +
                    "\n" +
                    "WARUM WIRD DAS DUA NICHT ANGENOMMEN?\n" +
                    "\n" +
                    "Ibrahim bin Adham wurde einmal gefragt: Wir rufen Allah an, aber unsere Duas werden nicht erh\u00f6rt. Was ist der Grund daf\u00fcr? Da antwortete er:\n" +
                    "\n" +
                    "\u25c9 Ihr habt Allah erkannt, aber nicht Sein Recht gegeben.\n" +
                    "\n" +
                    "\u25c9 Ihr habt den Quran gelesen, aber nicht nach ihm gehandelt.\n" +
                    "\n" +
                    "\u25c9 Ihr habt behauptet, den Propheten (Sallallahu Alayhi Wasallam) zu lieben, habt aber nicht nach seiner Sunna gehandelt.\n" +
                    "\n" +
                    "\u25c9 Ihr wolltet das Paradies, habt aber nicht die Taten vollbracht, um es zu betreten.\n" +
                    "\n" +
                    "\u25c9 Ihr habt behauptet, Feindschaft f\u00fcr Shaytaan zu hegen, habt euch ihm aber nicht widersetzt.\n" +
                    "\n" +
                    "\u25c9 Ihr habt die Realit\u00e4t des Todes anerkannt, euch aber nicht darauf vorbereitet.");
        }
        else {
            ((HomeActivity)requireActivity()).getToolbarHost().setTitle("Bazat");
            // Reached for every languageModeIndex other than 0, 1 or 2. For example, a stored
            // value of 3 or -1 shows this text, so this branch is the fallback for any value
            // outside the three tested ones.
            title.setText("Bazat");

            // As in the German branch, the body ends without a trailing newline and no typeface or
            // text size is set.
            editText.setText("MERITAT DHE R\u00cbND\u00cbSIA E DUAS\n" +
                    "\n" +
                    "Q\u00ebllimi i krijimit t\u00eb njeriut \u00ebsht\u00eb adhurimi i Allahut (Subhanehu ue teala).\n" +
                    "\n" +
                    "Allahu thot\u00eb:\n" +
                    "\n" +
                    "\u0648\u064e\u0645\u064e\u0627 \u062e\u064e\u0644\u064e\u0642\u0652\u062a\u064f \u0671\u0644\u0652\u062c\u0650\u0646\u0651\u064e \u0648\u064e\u0671\u0644\u0652\u0625\u0650\u0646\u0633\u064e \u0625\u0650\u0644\u0651\u064e\u0627 \u0644\u0650\u064a\u064e\u0639\u0652\u0628\u064f\u062f\u064f\u0648\u0646\u0650\n" +
                    "\n" +
                    "(\u0627\u0644\u0632\u0627\u0631\u064a\u0627\u062a : \u0665\u0666)\n" +
                    "\n" +
                    "\u201dUn\u00eb nuk i krijova xhin\u00ebt dhe njer\u00ebzit p\u00ebr tjet\u00ebr pos q\u00eb t\u00eb m\u00eb adhurojn\u00eb\u201d\n" +
                    "\n" +
                    "(Edh Dhariajt\u00eb: 56)\n" +
                    "\n" +
                    "Lutja e Allahut (Subhanehu ue teala) \u00ebsht\u00eb gjithashtu adhurim. Si\u00e7 ka th\u00ebn\u00eb Pejgamberi (salallahu alejhi ue selem):\n" +
                    "\n" +
                    "\u0627\u0644\u062f\u0651\u064f\u0639\u064e\u0627\u0621\u064f\u0645\u064f\u062e\u0651\u064f \u0627\u0644\u0652\u0639\u0650\u0628\u064e\u0640\u0627\u062f\u064e\u0629\u0650 \n" +
                    "\n" +
                    "(\u0627\u0644\u062a\u0631\u0645\u0630\u064a)\n" +
                    "\n" +
                    "\u201cDuaja \u00ebsht\u00eb esenca e adhurimit\u201d.\n" +
                    "\n" +
                    "(Tirmidhiu)\n" +
                    "\n" +
                    "Allahu thot\u00eb\n" +
                    "\n" +
                    "\u0648\u064e\u0625\u0650\u0630\u064e\u0627 \u0633\u064e\u0640\u0640\u0640\u0640\u0623\u064e\u0644\u064e\u0643\u064e \u0639\u0650\u0628\u064e\u0627\u062f\u0650\u0649 \u0639\u064e\u0646\u0651\u0650\u0640\u0640\u0640\u0640\u0640\u0649 \u0641\u064e\u0625\u0650\u0646\u0651\u0650\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0649\n" +
                    "\n" +
                    "\u0642\u064e\u0631\u0650\u064a\u0628\u064c \u06d6 \u0623\u064f\u062c\u0650\u064a\u0628\u064f  \u062f\u064e\u0639\u0652\u0640\u0648\u064e\u0629\u064e \u0671\u0644\u062f\u0651\u064e\u0627\u0639\u0650 \u0625\u0650\u0630\u064e\u0627 \u062f\u064e\u0639\u064e\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0627\u0646\u0650\n" +
                    "\n" +
                    "(\u0627\u0644\u0628\u0642\u0631\u0629:\u0661\u0668\u0666)\n" +
                    "\n" +
                    "\u201dE kur rob\u00ebt e Mi t\u00eb pyesin ty p\u00ebr Mua, Un\u00eb jam af\u00ebr, i p\u00ebrgjigjem lutjes kur lut\u00ebsi m\u00eb lutet,\u201d\n" +
                    "\n" +
                    "ETIKETAT E LUTJEVE\n" +
                    "\n" +
                    "\u25c9 Q\u00ebllim i sinqert\u00eb.\n" +
                    "\n" +
                    "\u25c9 Duke filluar me lavd\u00ebrimin dhe madh\u00ebrimin e Allahut dhe d\u00ebrgimin e bekimeve p\u00ebr Profetin (salallahu alejhi ue selam) dhe duke e p\u00ebrfunduar duan\u00eb n\u00eb t\u00eb nj\u00ebjt\u00ebn m\u00ebnyr\u00eb.\n" +
                    "\n" +
                    "\u25c9 T\u00eb jeni t\u00eb sigurt se lutja do t\u00eb pranohet.\n" +
                    "\n" +
                    "\u25c9 Lutje p\u00ebr ask\u00ebnd tjet\u00ebr pos Allahut.\n" +
                    "\n" +
                    "\u25c9 Lutje fillimisht p\u00ebr veten tuaj dhe m\u00eb pas p\u00ebr t\u00eb tjer\u00ebt.\n" +
                    "\n" +
                    "\u25c9 K\u00ebrkoni falje Allahut dhe pranoni m\u00ebkatet tuaja.\n" +
                    "\n" +
                    "\u25c9 Pranimi i bekimeve t\u00eb Allahut ndaj vetes dhe shfaqja e mir\u00ebnjohjes.\n" +
                    "\n" +
                    "\u25c9 Kryerja e duas\u00eb me p\u00ebrqendrim t\u00eb plot\u00eb, pasi Allahu nuk e pranon duan\u00eb nga zemra e shkujdesur.\n" +
                    "\n" +
                    "KOH\u00cbT E PRANIMIT T\u00cb DUAS\n" +
                    "\n" +
                    "\u25c9 N\u00eb fund t\u00eb namazit farz.\n" +
                    "\n" +
                    "\u25c9 Mes ezanit dhe ikametit.\n" +
                    "\n" +
                    "\u25c9 N\u00eb Tahaxhud.\n" +
                    "\n" +
                    "\u25c9 N\u00eb sexhde.\n" +
                    "\n" +
                    "\u25c9 Kur bie shi.\n" +
                    "\n" +
                    "\u25c9 N\u00eb nj\u00eb udh\u00ebtim.\n" +
                    "\n" +
                    "\u25c9 Nj\u00eb or\u00eb specifike t\u00eb premten.\n" +
                    "\n" +
                    "\u25c9 N\u00eb fush\u00ebn e betej\u00ebs.\n" +
                    "\n" +
                    "\u25c9 N\u00eb koh\u00ebn e ushqimit para agimit (Syfyr).\n" +
                    "\n" +
                    "\u25c9 Kur agj\u00ebron.\n" +
                    "\n" +
                    "\u25c9 Gjat\u00eb prishjes s\u00eb agj\u00ebrimit.\n" +
                    "\n" +
                    "\u25c9 N\u00eb Nat\u00ebn e Kadrit.\n" +
                    "\n" +
                    "\u25c9 Duke pir\u00eb uj\u00eb Zemzem.\n" +
                    "\n" +
                    "\u25c9 N\u00eb dit\u00ebn e Arafatit dhe duke q\u00ebndruar n\u00eb fush\u00ebn e Arafatit.\n" +
                    "\n" +
                    "\u25c9 Pas leximit t\u00eb Kuranit.\n" +
                    "\n" +
                    "\u00cbsht\u00eb v\u00ebrtetuar nga hadithet se Allahu (Subhanehu ue teala) e pranon duan\u00eb n\u00eb k\u00ebto koh\u00eb.\n" +
                    "\n" +
                    "PSE NUK PRANOHET DUAJA?\n" +
                    "\n" +
                    "Ibrahim bin Adham u pyet nj\u00eb her\u00eb: \u201dNe e lusim Allahun por duat\u00eb tona nuk marrin p\u00ebrgjigje. Cila \u00ebsht\u00eb arsyeja p\u00ebr k\u00ebt\u00eb?\u201d Ai u p\u00ebrgjigj:\n" +
                    "\n" +
                    "\u25c9 Ju e keni njohur Allahun, por nuk ja keni dh\u00ebn\u00eb drejt\u00ebsin\u00eb e Tij.\n" +
                    "\n" +
                    "\u25c9 Ju e keni lexuar Kuranin por nuk keni vepruar sipas tij.\n" +
                    "\n" +
                    "\u25c9 Ju keni pretenduar se e doni Pejgamberin (salallahu alejhi ue selem) por nuk keni vepruar sipas Sunetit t\u00eb tij.\n" +
                    "\n" +
                    "\u25c9 Ju e doni xhenetin por nuk i b\u00ebni veprat p\u00ebr t\u00eb hyr\u00eb n\u00eb t\u00eb.\n" +
                    "\n" +
                    "\u25c9 Ju keni pretenduar se keni armiq\u00ebsi p\u00ebr shejtanin, por nuk e keni kund\u00ebrshtuar at\u00eb.\n" +
                    "\n" +
                    "\u25c9 Ju e keni pranuar realitetin e vdekjes, por nuk jeni p\u00ebrgatitur p\u00ebr t\u00eb.");
        }
    }

    /**
     * The fragment lifecycle calls this before onActivityCreated. That order guarantees the
     * toolbar's custom layout is installed, and the view that getView() returns exists, before the
     * back button, title and body lookups run.
     */
    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){

        // requireActivity throws IllegalStateException when the fragment is not attached. The cast
        // throws ClassCastException when the activity does not implement ActivityHost.
        ActivityHost host = (ActivityHost) requireActivity();
        View v;

        // Both toolbar calls run each time onCreateView runs, before the body is inflated. Every
        // new view for this fragment therefore comes with the essentials toolbar layout set again.
        host.getToolbarHost().enableCustomView();
        // Sets abs_layout_essentials as the toolbar's custom view. The back-button and title
        // lookups in onActivityCreated run after this call and depend on it having happened first.
        host.getToolbarHost().setCustomView(R.layout.abs_layout_essentials);
        // Inflating with a null parent returns the layout's root unattached. Its layout_
        // attributes are not turned into LayoutParams, because there is no parent to build them
        // from. container is not passed, and the fragment manager attaches the returned view
        // itself.
        v = inflater.inflate(R.layout.fragment_essentials, null);

        // The view returned here is what getView() gives back later, and onActivityCreated
        // searches it for R.id.editText.
        return v;
    }
}
