/*
 * Shows the bookmarked duas from aldua3.db in a list, first copying the database out of the app's
 * assets if no file exists yet. onActivityCreated wires the reset button, fills the list, and
 * enables the reset button only when some row has a positive Alm_Al_Ikthiyar. It also installs the
 * back-key listener and picks the title text and font from AppState.languageModeIndex.
 * clearBookmarks sets that column to zero on every row, greys out the reset button and detaches
 * then re-attaches the fragment. onResume rebuilds the adapter from a fresh query, so changes made
 * on other screens show up.
 */
package app.ui2;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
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

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import adapter.ItemAdapter;
import app.dua.db.DuaDatabase;
import compat.ActivityHost;
import util.ViewUtils;

public final class BookmarksFragment extends android.support.v4.app.Fragment {

	public DuaDatabase database;
	
	public ItemAdapter adapter;
	public ArrayList items;
	public ListView listView;

	public static void clearBookmarks(BookmarksFragment fragment){

		// The player releases itself when the sound finishes, so nothing has to keep a reference
		// to it.
		MediaPlayer buttonClick = MediaPlayer.create(fragment.requireActivity(), com.app.cobweb.aldua.R.raw.emptytrash);
		buttonClick.setOnCompletionListener(MediaPlayer::release);
		buttonClick.start();

		// The button is greyed and disabled at once, since after the update no bookmark remains to
		// clear.
		ImageButton imgbtnRst=(ImageButton)ViewUtils.findView((ActivityHost)fragment.requireActivity(),R.id.resetBtnforAllBM);
		imgbtnRst.setImageResource(R.drawable.resetgrey);
		imgbtnRst.setEnabled(false);

		// A new helper replaces the fragment's database field before the update runs.
		fragment.database = new DuaDatabase(fragment.requireActivity());
		DuaDatabase bookmarksdatabase=fragment.database;
		bookmarksdatabase.openDatabase();
		SQLiteDatabase sqliteDatabase = bookmarksdatabase.database;
		// the UPDATE runs when the cursor is moved
		Cursor cursor = sqliteDatabase.rawQuery("UPDATE DUA SET Alm_Al_Ikthiyar= 0", null);
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			cursor.moveToNext();
		}

		// The cursor is closed before the database it reads from.
		cursor.close();
		bookmarksdatabase.closeDatabase();
		// detach and re-attach the fragment to reload the list
		android.support.v4.app.FragmentManager fm = fragment.requireFragmentManager();
		android.support.v4.app.BackStackRecord ft = new android.support.v4.app.BackStackRecord(fm);
		ft.addOp(new android.support.v4.app.BackStackRecord.Op(android.support.v4.app.BackStackRecord.OP_DETACH, fragment));
		ft.addOp(new android.support.v4.app.BackStackRecord.Op(android.support.v4.app.BackStackRecord.OP_ATTACH, fragment));

		ft.commit();



	}

	@Override
	public final void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		AppState.bookmarkState = 0;

		ImageButton imgbtnRst=(ImageButton)ViewUtils.findView((ActivityHost)requireActivity(),R.id.resetBtnforAllBM);
		// The click listener gets this fragment, which clearBookmarks needs for its activity and
		// fragment manager.
		imgbtnRst.setOnClickListener(new ClearBookmarksClickListener(this));

		LayoutInflater inflater = getLayoutInflater();
		View customNav = inflater.inflate(R.layout.abs_layout_bookmarks,null);

		android.app.ActionBar.LayoutParams layout = new android.app.ActionBar.LayoutParams(0);




		listView = (ListView) getView().findViewById(R.id.listview_bookmarks);

		//database helper
		database = new DuaDatabase(requireActivity());
		// Runs only on first launch, or after a failed copy has deleted the file. Opening and
		// closing the helper first means the databases folder exists before FileOutputStream
		// writes the asset into it.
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
				// read returns -1 at end of stream, which ends the loop. The data is copied in
				// chunks of up to 1024 bytes, and only the bytes actually read are written.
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
				// A partial file is deleted, so the exists() check fails again and the next launch
				// retries the copy.
				context.getDatabasePath("aldua3.db").delete();
			}
			// Returning here leaves adapter null, which onResume checks before using the list.
			if (status == false)  return;
		}

		//listview of bookmarks
		items = database.getIkhtiyarDuas();

		adapter = new ItemAdapter(requireActivity(),items,0);
		listView.setAdapter(adapter);



		database.openDatabase();
		SQLiteDatabase sqliteDatabase = database.database;
		// The aggregate yields a single row, so the loop stores one value in AppState.maxBookmark.
		Cursor cIk = sqliteDatabase.rawQuery("select max(Alm_Al_Ikthiyar) from DUA", null);
		cIk.moveToFirst();

		while (!cIk.isAfterLast()) {
			AppState.maxBookmark = cIk.getInt(0);
			cIk.moveToNext();
		}
		cIk.close();
		database.closeDatabase();
		// For example, right after clearBookmarks every row is 0, so the maximum is 0 and the
		// button stays grey and disabled.
		if (AppState.maxBookmark > 0) {
			ImageButton resetButton=(ImageButton)ViewUtils.findView((ActivityHost)requireActivity(),R.id.resetBtnforAllBM);
			resetButton.setImageResource(R.drawable.resetwhite);
			resetButton.setEnabled(true);

		}
		else {
			ImageButton resetButton=(ImageButton)ViewUtils.findView((ActivityHost)requireActivity(),R.id.resetBtnforAllBM);
			resetButton.setImageResource(R.drawable.resetgrey);
			resetButton.setEnabled(false);

		}

		((ListView) getView().findViewById(R.id.listview_bookmarks)).setOnItemClickListener(new BookmarkItemClickListener(this));

		// The back-key listener goes on the toolbar's custom view, not on the fragment's own view.
		View rootView =   ViewUtils.getCustomView((ActivityHost) requireActivity(), true);
		rootView.setOnKeyListener(new BookmarksBackKeyListener (this));

		// languageModeIndex is read right below, so it is loaded from the database first.
		database.loadLanguageMode();
		TextView titlefortabQbookmarks = (TextView)rootView.findViewById(R.id.bookmarkTitle);

		// Index 0, 2 and 1 each get their own title. Any other index falls to the last branch.
		// Only index 1 uses the jnk font, at 30 sp instead of 20 sp.
		if (AppState.languageModeIndex== 0)
		{((HomeActivity)requireActivity()).getToolbarHost().setTitle("Bookmarks");
			titlefortabQbookmarks.setText("Bookmarks");
			titlefortabQbookmarks.setTypeface(ResourcesCompat.getFont(requireActivity(), R.font.roboto));
			titlefortabQbookmarks.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);

		}
		else if (AppState.languageModeIndex== 2) {
			((HomeActivity)requireActivity()).getToolbarHost().setTitle("Lesezeichen");
			titlefortabQbookmarks.setText("Lesezeichen");
			titlefortabQbookmarks.setTypeface(ResourcesCompat.getFont(requireActivity(), R.font.roboto));
			titlefortabQbookmarks.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
		}
		else if(AppState.languageModeIndex== 1){
			((HomeActivity)requireActivity()).getToolbarHost().setTitle("بک مارکس");
			titlefortabQbookmarks.setText("بک مارکس");
			titlefortabQbookmarks.setTypeface(ResourcesCompat.getFont(requireActivity(), R.font.jnk));
			titlefortabQbookmarks.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
		}else
		{((HomeActivity)requireActivity()).getToolbarHost().setTitle("Faqerojtës");
			titlefortabQbookmarks.setText("Faqerojtës");
			titlefortabQbookmarks.setTypeface(ResourcesCompat.getFont(requireActivity(), R.font.roboto));
			titlefortabQbookmarks.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
		}


	}

	@Override
	public final void onResume() {
		super.onResume();
		// onActivityCreated leaves the adapter unset when the database copy failed
		if (adapter == null) return;

		Log.d("yes", "resumed");


		adapter.notifyDataSetChanged();

		// Language and font selection are loaded before the new adapter is built.
		database.loadLanguageMode();
		database.loadFontSelection();


		// The list is queried again and bound through a new adapter, so bookmarks changed
		// elsewhere appear on return.
		items = database.getIkhtiyarDuas();
		adapter = new ItemAdapter(requireActivity(),items,0);
		listView.setAdapter(adapter);


	}

	/**
	 * Sets the bookmarks action bar layout and inflates the fragment's view.
	 */
	@Override
	public final View onCreateView(LayoutInflater inflater,
							   ViewGroup container, Bundle savedInstanceState) {
		((ActivityHost)requireActivity()).getToolbarHost().enableCustomView();
		((ActivityHost)requireActivity()).getToolbarHost().setCustomView( R.layout.abs_layout_bookmarks);
		// The parent is null, so the view is not attached here; the fragment manager adds it to
		// the container.
		return inflater.inflate(R.layout.fragment_bookmarks, null);
	}

}
