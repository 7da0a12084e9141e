/*
 * Handles the chapter screen. onActivityCreated builds the action bar custom view titled with
 * AppState.chapterName, copies the database from assets if it is missing, fills the list, and
 * routes item clicks, the back button and the back key to listeners. onResume queries the list
 * again, reloads the chapter name and language, and makes the back key call goHome. goHome swaps
 * in HomeFragment, with animations that mirror NextScreenClickListener's.
 */
package app.ui2;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.res.ResourcesCompat;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.app.cobweb.aldua.HomeActivity;
import com.app.cobweb.aldua.R;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import adapter.ItemAdapter;
import app.dua.db.DuaDatabase;
import compat.ActivityHost;
import util.ViewUtils;

/**
 * Lists chapter summaries from the bundled "aldua3.db" and sets the action bar title and font from
 * AppState.languageModeIndex.
 */
public final class ProductTabFragment extends android.support.v4.app.Fragment {

	public DuaDatabase database;
	
	public ItemAdapter adapter;
	public ArrayList items;
	public ListView listView;

	/**
	 * Replaces the current screen with the home screen.
	 */
	public static void goHome(ProductTabFragment fragment) {
		android.support.v4.app.FragmentManager fm = fragment.requireActivity().getSupportFragmentManager();
		android.support.v4.app.BackStackRecord ft = new android.support.v4.app.BackStackRecord(fm);
		// The entering screen slides in from the left, the reverse of the forward transition to
		// EssentialsFragment.
		ft.setCustomAnimations(com.app.cobweb.aldua.R.anim.enter_from_left, com.app.cobweb.aldua.R.anim.exit_to_right, com.app.cobweb.aldua.R.anim.enter_from_right, com.app.cobweb.aldua.R.anim.exit_to_left);
		ft.replace(new HomeFragment());
		ft.commit();
	}

	@Override
	public final void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		AppState.tabqatabeState = 1;
		LayoutInflater inflater = getLayoutInflater();
		// This inflated bar view gets its title here and is installed on the action bar below.
		View customNav = inflater.inflate(R.layout.abs_layout_tabqatabe,null);

		android.app.ActionBar.LayoutParams layout = new android.app.ActionBar.LayoutParams(0);

		TextView titlefortabQ = (TextView)customNav.findViewById(R.id.tabqatabeTitle);

		((HomeActivity)requireActivity()).getToolbarHost().setTitle(AppState.chapterName);
		titlefortabQ.setText(AppState.chapterName);
		// A long chapter name stays on one line in the bar.
		titlefortabQ.setSingleLine();
		compat.ToolbarHost actionBar = ((HomeActivity)requireActivity()).getToolbarHost();
		customNav.setLayoutParams(layout);
		actionBar.actionBar.setCustomView(customNav);
		// switch the custom view display option on
		int options = actionBar.actionBar.getDisplayOptions();
		// & binds tighter than |, so every other option bit is kept and DISPLAY_SHOW_CUSTOM is always
		// set.
		actionBar.actionBar.setDisplayOptions(options & ~android.app.ActionBar.DISPLAY_SHOW_CUSTOM | android.app.ActionBar.DISPLAY_SHOW_CUSTOM);

		listView = (ListView) getView().findViewById(R.id.listview_producttabqatabe);

		//database helper
		database = new DuaDatabase(requireActivity());
		// The database is copied from assets here, the same way as in BookmarksFragment. Opening
		// and closing the helper first ensures the databases folder exists.
		if (!requireActivity().getApplicationContext().getDatabasePath("aldua3.db").exists()) {
			database.getReadableDatabase();
			database.close();

			boolean status = false;
			Context context=requireActivity();
			try
			(
				InputStream obj_inputstream = context.getAssets().open("aldua3.db");
				OutputStream obj_outputstream = new FileOutputStream(context.getDatabasePath("aldua3.db").getPath());
			)
			{
				byte[] b = new byte[1024];
				int noOfBytes = 0;
				// The loop stops when read returns -1 and writes only the bytes actually read.
				while((noOfBytes = obj_inputstream.read(b)) > 0){
					obj_outputstream.write(b, 0, noOfBytes);
				}
				obj_outputstream.flush();
				obj_outputstream.close();
				Log.v("MainActivity","DB copied");
				status= true;
			}
			catch(Exception e)
			{
				e.printStackTrace();
				// The partial file is deleted, so the next launch tries the copy again.
				context.getDatabasePath("aldua3.db").delete();
			}
			// Returning here leaves adapter null, and onResume checks for that.
			if (status == false)  return;
		}

		//listview in tabqatabe
		items = database.getChapterSummaries();

		adapter = new ItemAdapter(requireActivity(),items,3);
		listView.setAdapter(adapter);

		listView.setOnItemClickListener(new DuaItemClickListener(this));
		((ImageButton) ViewUtils.findView((ActivityHost) requireActivity(), R.id.tabqatabeBackBtn)).setOnClickListener(new ProductTabBackButtonListener(this));

		View rootView =   ViewUtils.getCustomView((ActivityHost) requireActivity(), true);
		rootView.setOnKeyListener(new ProductTabBackKeyListener(this));

		database.loadLanguageMode();
		// Only index 1 gets the jnk font at 30 sp; every other index uses roboto at 20 sp.
		if (AppState.languageModeIndex != 1) {
			titlefortabQ.setTypeface(ResourcesCompat.getFont(requireActivity(),R.font.roboto));
			titlefortabQ.setTextSize(TypedValue.COMPLEX_UNIT_SP,20);
		}
		else {
			titlefortabQ.setTypeface(ResourcesCompat.getFont(requireActivity(), R.font.jnk));
			titlefortabQ.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
		}

	}

	@Override
	public final void onResume() {
		super.onResume();
		// onActivityCreated leaves the adapter unset when the database copy failed
		if (adapter == null) return;

		Log.d("yes", "resumed");


		adapter.notifyDataSetChanged();

		// The list is queried again and bound through a new adapter.
		items = database.getChapterSummaries();
		adapter = new ItemAdapter(requireActivity(),items,3);
		listView.setAdapter(adapter);

		View rootView =   ViewUtils.getCustomView((ActivityHost) requireActivity(), true);
		// This listener replaces the one set in onActivityCreated.
		rootView.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				if( keyCode == KeyEvent.KEYCODE_BACK )
				{
					// Navigation happens on key-down only. Returning true for both down and up
					// keeps the back event from reaching any other handler.
					if (event.getAction() == KeyEvent.ACTION_DOWN) {
						goHome(ProductTabFragment.this);
					}
					return true;
				}
				// otherwise, return false to let devices handle any other key event
				return false;
			}
		});

		database.loadLanguageMode();
		// chapterName is reloaded before it is read for the title, so the title follows the
		// current AppState.
		database.loadChapterName();
		// The title is looked up in the current custom view, not in the view inflated in onActivityCreated.
		TextView titlefortabQ = (TextView)rootView.findViewById(com.app.cobweb.aldua.R.id.tabqatabeTitle);

		((HomeActivity)requireActivity()).getToolbarHost().setTitle(AppState.chapterName);
		titlefortabQ.setText(AppState.chapterName);

		if (AppState.languageModeIndex != 1) {
			titlefortabQ.setTypeface(ResourcesCompat.getFont(requireActivity(),R.font.roboto));
			titlefortabQ.setTextSize(TypedValue.COMPLEX_UNIT_SP,20);
		}
		else {
			titlefortabQ.setTypeface(ResourcesCompat.getFont(requireActivity(), R.font.jnk));
			titlefortabQ.setTextSize(TypedValue.COMPLEX_UNIT_SP,30);
		}

	}

	/**
	 * Sets the tabqatabe action bar layout and inflates the fragment's view.
	 */
	@Override
	public final View onCreateView(LayoutInflater inflater,
							   ViewGroup container, Bundle savedInstanceState) {
		((HomeActivity)requireActivity()).getToolbarHost().enableCustomView();
		((HomeActivity)requireActivity()).getToolbarHost().setCustomView( R.layout.abs_layout_tabqatabe);
		// The parent is null, so the view is not attached here; the fragment manager adds it.
		return inflater.inflate(R.layout.fragment_tabqatabe, null);
	}

}
