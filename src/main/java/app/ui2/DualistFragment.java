/*
 * Android support-library fragment that lists the duas of the current chapter and routes taps and
 * back navigation. onCreateView switches the toolbar to a custom view, and onActivityCreated then
 * copies the bundled database out of the assets on first run, fills the list for the chapter held
 * in AppState, and wires the title, back button and back key. onResume reloads font, chapter name
 * and font size, rebuilds the list and styles the title. Shared AppState fields carry the chapter,
 * the saved scroll place and the chosen dua between this screen, DuaFragment and the screens
 * goBack returns to.
 */
package app.ui2;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.BackStackRecord;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.res.ResourcesCompat;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.app.cobweb.aldua.HomeActivity;
import com.app.cobweb.aldua.R;

import adapter.ItemAdapter;
import compat.ActivityHost;
import compat.ToolbarHost;
import app.dua.db.DuaDatabase;
import app.dua.model.DuaItem;
import util.ViewUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Shows the duas of the chapter chosen by AppState.chapterNumber (1 to 8) and handles leaving that list.
 */
public final class DualistFragment extends Fragment
{
    /**
     * Raw list of DuaItem rows for the current chapter, passed as-is to the adapter; the click
     * handler casts entries to DuaItem and indexes them by list position, so this list and the
     * adapter's rows must stay in the same order.
     */
    public ArrayList items;
    /**
     * Stays null if the database copy failed or the chapter number was outside 1 to 8, and
     * onResume returns early on null.
     */
    public ItemAdapter adapter;
    /**
     * Created before the first-run check; every later load and query in this class goes through
     * it.
     */
    public DuaDatabase dbHelper;
    public ListView listView;
    /**
     * Starts null on a new instance and is set only inside the chapter branches.
     */
    public String title;

    /**
     * Modes 4 and above go back to ProductTabFragment and modes below 4 go back to HomeFragment,
     * the screens their lists were opened from.
     * Both paths use the same slide animations, entering from the left and leaving to the right.
     */
    public static void goBack(DualistFragment dualistFragment)
    {
        int mode = AppState.chapterNumber;
        FragmentManager fm = dualistFragment.requireActivity().getSupportFragmentManager();
        // Example: chapterNumber 5 replaces this screen with ProductTabFragment, chapterNumber 2
        // with HomeFragment; 0 or a negative value also takes the HomeFragment path.
        if (mode >= 4)
        {
            BackStackRecord ft = new BackStackRecord(fm);
            // The four ids are enter and exit for this transaction, then the pair used when it is
            // popped; they mirror the ones used when opening DuaFragment.
            ft.setCustomAnimations(R.anim.enter_from_left, R.anim.exit_to_right, R.anim.enter_from_right, R.anim.exit_to_left);
            ProductTabFragment f = new ProductTabFragment();
            ft.replace(f);
            ft.commit();
        }
        else
        {
            BackStackRecord ft = new BackStackRecord(fm);
            ft.setCustomAnimations(R.anim.enter_from_left, R.anim.exit_to_right, R.anim.enter_from_right, R.anim.exit_to_left);
            HomeFragment f = new HomeFragment();
            ft.replace(f);
            ft.commit();
        }
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        // Marks this list as the current screen in shared AppState before the first-run check can
        // return early.
        AppState.screen = 2;
        // The title layout is inflated without a parent, so the ActionBar layout params built
        // next, with gravity 0, are attached to it before it becomes the custom view.
        View customView = getLayoutInflater().inflate(R.layout.abs_layout_dualist, null);
        android.app.ActionBar.LayoutParams layoutParams = new android.app.ActionBar.LayoutParams(0);
        TextView titleView = customView.findViewById(R.id.dualisttitle);
        // The listView field must be set here, because onResume() reuses it without looking it up
        // again.
        listView = (ListView) getView().findViewById(R.id.listview_product_dua);
        dbHelper = new DuaDatabase(requireActivity());
        // aldua3.db in the app's database directory; its absence is how first run is detected.
        File databasePath = requireActivity().getApplicationContext().getDatabasePath("aldua3.db");
        boolean databaseExists = databasePath.exists();
        // On first run the bundled database is copied out of the assets
        if (!databaseExists)
        {
            // The helper is opened and then closed before the copy, so it holds no open connection
            // while the file is written.
            dbHelper.getReadableDatabase();
            dbHelper.close();
            Context context = requireActivity();

            boolean databaseCreated = false;
            // Same file as databasePath above, resolved again from the activity context.
            String outputFileName = context.getDatabasePath("aldua3.db").getPath();
            // try-with-resources closes both streams on every exit, including when a read or write
            // throws.
            try (
                InputStream inputStream = context.getAssets().open("aldua3.db");

                OutputStream outputStream = new FileOutputStream(outputFileName);
            ) {

                // Copies in 1024-byte chunks until read returns -1 at end of stream; a 2500-byte
                // asset, for example, is written as 1024, 1024 and 452 bytes.
                byte[] buffer = new byte[1024];
                int length;
                while ((length = inputStream.read(buffer)) > 0) {
                    outputStream.write(buffer, 0, length);
                }
                outputStream.flush();
                outputStream.close();
                android.util.Log.v("MainActivity", "DB copied");

                // Set only after every byte has been written and flushed.
                databaseCreated = true;

            } catch (Exception e) {
                e.printStackTrace();
                // A partly written file is deleted so the next start finds no database and tries
                // the copy again.
                context.getDatabasePath("aldua3.db").delete();
            }
            // Returning here also skips the title, action-bar and back-button setup below.
            if (!databaseCreated) {
                return;
            }
        }

        // Chapters 1 to 3 show their list from the top. Chapters 4 to 8 load the saved place first
        // and then scroll to AppState.placeInChapter. Any other chapter number leaves items and the
        // adapter unchanged, and title keeps its previous value.
        if(AppState.chapterNumber == 1)
        {
            items = dbHelper.getDuasOfChapter1();

            // The same list object goes to the adapter, so a tapped row's position matches its
            // index in items.
            adapter = new ItemAdapter(requireActivity(), items, 1);

            listView.setAdapter(adapter);

            title = AppState.chapterName;

            // Setting the listener after the title is harmless, because the listener reads items
            // and dbHelper only when a row is tapped.
            setItemClickListener();
        }
        else if(AppState.chapterNumber == 2)
        {
            items = dbHelper.getDuasOfChapter2();

            adapter = new ItemAdapter(requireActivity(), items, 1);

            listView.setAdapter(adapter);
            setItemClickListener();

            title = AppState.chapterName;
        }
        else if(AppState.chapterNumber == 3)
        {
            items = dbHelper.getDuasOfChapter3();

            adapter = new ItemAdapter(requireActivity(), items, 1);

            listView.setAdapter(adapter);
            setItemClickListener();

            title = AppState.chapterName;
        }
        else if(AppState.chapterNumber == 4)
        {
            dbHelper.loadPlaceInChapter();
            items = dbHelper.getDuasOfChapter4();

            adapter = new ItemAdapter(requireActivity(), items, 1);

            listView.setAdapter(adapter);
            setItemClickListener();

            title = AppState.chapterName;

            // Positions are zero-based: placeInChapter 12 brings row 12, the thirteenth dua, into
            // view.
            listView.setSelection(AppState.placeInChapter);
        }
        else if(AppState.chapterNumber == 5)
        {
            dbHelper.loadPlaceInChapter();
            items = dbHelper.getDuasOfChapter5();

            adapter = new ItemAdapter(requireActivity(), items, 1);

            listView.setAdapter(adapter);
            setItemClickListener();

            title = AppState.chapterName;

            listView.setSelection(AppState.placeInChapter);
        }
        else if(AppState.chapterNumber == 6)
        {
            dbHelper.loadPlaceInChapter();
            items = dbHelper.getDuasOfChapter6();

            adapter = new ItemAdapter(requireActivity(), items, 1);

            listView.setAdapter(adapter);
            setItemClickListener();

            title = AppState.chapterName;

            listView.setSelection(AppState.placeInChapter);
        }
        else if(AppState.chapterNumber == 7)
        {
            dbHelper.loadPlaceInChapter();
            items = dbHelper.getDuasOfChapter7();

            adapter = new ItemAdapter(requireActivity(), items, 1);

            listView.setAdapter(adapter);
            setItemClickListener();

            title = AppState.chapterName;

            listView.setSelection(AppState.placeInChapter);
        }
        else if(AppState.chapterNumber == 8)
        {
            dbHelper.loadPlaceInChapter();
            items = dbHelper.getDuasOfChapter8();

            adapter = new ItemAdapter(requireActivity(), items, 1);

            listView.setAdapter(adapter);
            setItemClickListener();

            title = AppState.chapterName;

            listView.setSelection(AppState.placeInChapter);
        }

        ((HomeActivity) requireActivity()).getToolbarHost().setTitle(title);
        // For a chapter outside 1 to 8 on a new instance, title is null here, and a TextView shows
        // null as empty text.
        titleView.setText(title);
        // Keeps a long chapter name on one line inside the action bar.
        titleView.setSingleLine();

        ToolbarHost actionBar = ((HomeActivity) requireActivity()).getToolbarHost();
        customView.setLayoutParams(layoutParams);
        actionBar.actionBar.setCustomView(customView);

        int options = actionBar.actionBar.getDisplayOptions();
        // OR-ing DISPLAY_SHOW_CUSTOM in keeps the display options already set
        // and makes customView visible.
        actionBar.actionBar.setDisplayOptions(options | android.app.ActionBar.DISPLAY_SHOW_CUSTOM);

        // Looked up through the activity host rather than this fragment's own view.
        ImageButton backButton = (ImageButton) ViewUtils.findView((ActivityHost) requireActivity(), R.id.duaListBackBtn);

        View rootView =  ViewUtils.getCustomView((ActivityHost) requireActivity(), true);
        // onResume() sets its own key listener on the same root view, and the listener set last
        // replaces this one.
        rootView.setOnKeyListener(new DualistBackKeyListener(this));

        // Wired after the title and list exist, so a tap always finds the screen fully set up.
        backButton.setOnClickListener(new DualistBackButtonListener(this));

    }

    /**
     * Opens DuaFragment for the tapped row. Its id and position are stored in AppState first so
     * the next screen can read them.
     */
    public final void setItemClickListener()
    {
        // Looked up again rather than taken from the field; both refer to
        // R.id.listview_product_dua in this fragment's view.
        ListView listView = (ListView) getView().findViewById(R.id.listview_product_dua);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                // position indexes items directly: tapping the third row reads items.get(2).
                DuaItem itemStr = (DuaItem) items.get(position);
                // duaNumber holds the dua's id as text and is set before loadDuaDetails runs;
                // duaIndex keeps the list position, which can differ from that id.
                AppState.duaNumber = String.valueOf(itemStr.id);
                dbHelper.loadDuaDetails();

                AppState.duaIndex = position;

                FragmentManager fm = requireActivity().getSupportFragmentManager();
                BackStackRecord ft = new BackStackRecord(fm);
                // The forward animations mirror goBack's, so the new screen enters from the right.
                ft.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
                DuaFragment f = new DuaFragment();
                ft.replace(f);
                ft.commit();
            }
        });
    }

    /**
     * Requires adapter and listView from onActivityCreated. The list is rebuilt from AppState each
     * time, so changes made on other screens show up here.
     */
    @Override
    public final void onResume()
    {
        super.onResume();
        // onActivityCreated leaves the adapter unset when the database copy failed
        if (adapter == null) return;

        Log.d("yes", "resumed");
        // This refreshes the existing adapter's rows before the chapter branch below replaces the
        // adapter with a new one.
        adapter.notifyDataSetChanged();

        final View rootView = ViewUtils.getCustomView((ActivityHost) requireActivity(), true);
        {
            // Replaces the listener set in onActivityCreated. Every back-key event is consumed by
            // returning true, but goBack runs only on ACTION_DOWN, so one press navigates once,
            // not on both down and up.
            rootView.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public final boolean onKey(View v, int keyCode, KeyEvent event)
                {
                    if (keyCode == KeyEvent.KEYCODE_BACK)
                    {
                        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN))
                        {
                            DualistFragment.goBack(DualistFragment.this);
                        }

                        return true;
                    }

                    // Other keys return false so the view's normal key handling continues.
                    return false;
                }
            });
        }

        // These calls run before AppState.chapterName, chapterNumber and fontSize are read below.
        dbHelper.loadFontSelection();
        dbHelper.loadChapterName();
        dbHelper.loadFontSize();

        // The title view is found under the action-bar root view, not under this fragment's view.
        final TextView titleView = (TextView)rootView.findViewById(R.id.dualisttitle);

        ((HomeActivity) requireActivity()).getToolbarHost().setTitle(AppState.chapterName);
        titleView.setText(AppState.chapterName);

        // Same chapter dispatch as onActivityCreated, but without re-adding the click listener;
        // the listener set earlier reads the items field when tapped, so it sees the list assigned
        // here.
        if(AppState.chapterNumber== 1)
        {
            items = dbHelper.getDuasOfChapter1();
            adapter = new ItemAdapter(requireActivity(), items, 1);
            listView.setAdapter(adapter);
            title=AppState.chapterName;
        }
        else if(AppState.chapterNumber== 2)
        {
            items = dbHelper.getDuasOfChapter2();
            adapter = new ItemAdapter(requireActivity(), items, 1);
            listView.setAdapter(adapter);
            title=AppState.chapterName;
        }
        else if(AppState.chapterNumber== 3)
        {
            items = dbHelper.getDuasOfChapter3();
            adapter = new ItemAdapter(requireActivity(), items, 1);
            listView.setAdapter(adapter);
            title=AppState.chapterName;
        }
        else if(AppState.chapterNumber== 4)
        {
            dbHelper.loadPlaceInChapter();
            items = dbHelper.getDuasOfChapter4();
            adapter = new ItemAdapter(requireActivity(), items, 1);
            listView.setAdapter(adapter);
            title=AppState.chapterName;
            // Scrolls to the place reloaded just above; placeInChapter 0, for example, shows the
            // list from its first row.
            listView.setSelection(AppState.placeInChapter);
        }
        else if(AppState.chapterNumber== 5)
        {
            dbHelper.loadPlaceInChapter();
            items = dbHelper.getDuasOfChapter5();
            adapter = new ItemAdapter(requireActivity(), items, 1);
            listView.setAdapter(adapter);
            title=AppState.chapterName;
            listView.setSelection(AppState.placeInChapter);
        }
        else if(AppState.chapterNumber== 6)
        {
            dbHelper.loadPlaceInChapter();
            items = dbHelper.getDuasOfChapter6();
            adapter = new ItemAdapter(requireActivity(), items, 1);
            listView.setAdapter(adapter);
            title=AppState.chapterName;
            listView.setSelection(AppState.placeInChapter);
        }
        else if(AppState.chapterNumber== 7)
        {
            dbHelper.loadPlaceInChapter();
            items = dbHelper.getDuasOfChapter7();
            adapter = new ItemAdapter(requireActivity(), items, 1);
            listView.setAdapter(adapter);
            title=AppState.chapterName;
            listView.setSelection(AppState.placeInChapter);
        }
        else if(AppState.chapterNumber== 8)
        {
            dbHelper.loadPlaceInChapter();
            items = dbHelper.getDuasOfChapter8();
            adapter = new ItemAdapter(requireActivity(), items, 1);
            listView.setAdapter(adapter);
            title=AppState.chapterName;
            listView.setSelection(AppState.placeInChapter);
        }

        int fontSize = AppState.fontSize;
        // fontSize 1 selects the jnk font at 30sp; every other value, including 0, uses roboto at
        // 20sp.
        switch (fontSize)
        {
            default:
                Typeface tf = ResourcesCompat.getFont(requireActivity(), R.font.roboto);
                titleView.setTypeface(tf);
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP,20);
                break;

            case 1:
                Typeface urduFont = ResourcesCompat.getFont(requireActivity(), R.font.jnk);
                titleView.setTypeface(urduFont);
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP,30);
                break;

        }

    }

    /**
     * Runs before onActivityCreated: it enables the toolbar host's custom view with the same title
     * layout, then inflates the list layout with a null parent.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        ((HomeActivity) requireActivity()).getToolbarHost().enableCustomView();
        ((HomeActivity) requireActivity()).getToolbarHost().setCustomView(R.layout.abs_layout_dualist);
        return inflater.inflate(R.layout.fragment_dualistview, null);
    }
}
