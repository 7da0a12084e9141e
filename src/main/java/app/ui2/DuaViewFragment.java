/*
 * Shows one entry from the list returned by getIkhtiyarDuas: its text, details, attributed line
 * and title, plus a bundled raw audio clip, and lets the user swipe between neighbouring entries.
 * Most state is shared through static AppState fields: the fragment calls a DuaDatabase load
 * method and then reads the matching AppState field, and navigation moves AppState.duaIndex and
 * AppState.duaNumber before redrawing. onCreateView and onActivityCreated must run before any
 * other method, because loadDuaView creates dbHelper and the MediaPlayer that every other method
 * uses. Billing results are stored as a boolean in the "alDuaAudioProductIdPref" preferences and
 * decide which listener the play button gets.
 */
package app.ui2;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.res.ResourcesCompat;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.billingclient.api.Purchase;
import com.app.cobweb.aldua.HomeActivity;
import com.app.cobweb.aldua.R;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import android.app.ActionBar;
import compat.ActivityHost;
import compat.ToolbarHost;
import billing.AcknowledgeListener;
import billing.AcknowledgeParams;
import billing.BillingCallbacks;
import app.dua.db.DuaDatabase;
import app.dua.model.DuaItem;
import util.ViewUtils;

/**
 * Receives billing callbacks through onPurchasesUpdated as well as acting as the screen's
 * fragment.
 */
public final class DuaViewFragment extends android.support.v4.app.Fragment implements BillingCallbacks {

	/**
	 * Replaced by a fresh instance each time preparePlayer or prepareAudio runs, after the old one
	 * is released; stopPlayback and onPause call stop on it, which works because loadDuaView
	 * always assigns it during onActivityCreated.
	 */
	public MediaPlayer mediaPlayer;
	/**
	 * Taps counted on the repeat frame for the current entry; reset to 0 whenever the shown entry
	 * changes and compared for equality with AppState.repeatCount.
	 */
	public int repeatCount;
	/**
	 * Reassigned by loadDuaView, updateBookmarkIcon, resetBookmark and advanceDuaAndPlay, so code
	 * should read this field each time rather than keep an older instance.
	 */
	public DuaDatabase dbHelper;
	public ArrayList pendingProductIds;
	/**
	 * AppState.duaIndex indexes this list, and the id of the item at that index becomes
	 * AppState.duaNumber; it is filled only after the first loadDuaView in onActivityCreated.
	 */
	public ArrayList duaList;
	/**
	 * Key of the boolean in the "alDuaAudioProductIdPref" preferences and the value compared with
	 * purchase.b() in onPurchasesUpdated.
	 */
	public String productId = "aldua_inapp02";
	public com.android.billingclient.api.a_2 billingClient;
	/**
	 * When result.a is 0, stores the purchased flag and shows a toast; unlike the matching branch
	 * of onPurchasesUpdated, it leaves the play button's listener as it was.
	 */
	public AcknowledgeListener acknowledgeListener = new AcknowledgeListener() {
		@Override
		public final void onAcknowledged(com.android.billingclient.api.c_2 result) {
			if (result.a == 0) {
				DuaViewFragment.saveProductPurchased(DuaViewFragment.this.requireActivity().getApplicationContext(), DuaViewFragment.this.productId, Boolean.valueOf(true));
				Toast.makeText(DuaViewFragment.this.requireActivity().getApplicationContext(), "جزاك الله خير", Toast.LENGTH_LONG).show();
			}
		}
	};

	/**
	 * Only the pending list is created here; views, database and player wait for the lifecycle
	 * callbacks.
	 */
	public DuaViewFragment() {
		ArrayList arrayList = new ArrayList();
		pendingProductIds = arrayList;
	}

	/**
	 * Runs from the completion listeners when auto-advance is on. At the last entry it stops
	 * playback; otherwise it moves to the next entry, repeats the loading steps of loadDuaView
	 * with ResumeTimerCallback and DuaViewBackKeyListener as listeners, and slides the text in.
	 * Both branches end in prepareAudio, so the caller's start() plays a player built for the
	 * current duaNumber. Example: with list ids [5, 9, 14, 20] and duaIndex 2, duaIndex becomes 3
	 * and duaNumber becomes "20".
	 */
	public static void advanceDuaAndPlay(DuaViewFragment duaViewFragment) {
		// Compares the entry id held in duaNumber, not the list index, with the highest id.
		if (AppState.maxIkhtiyarDuaNumber == Integer.parseInt(AppState.duaNumber)) {
			duaViewFragment.stopPlayback();
			duaViewFragment.mediaPlayer.stop();
		} else {
			TextView textView = (TextView) duaViewFragment.getView().findViewById(R.id.taqrarLabelBM);
			duaViewFragment.repeatCount = 0;
			textView.setText(Integer.toString(duaViewFragment.repeatCount));
			duaViewFragment.updateRepeatControls();
			AppState.duaIndex = AppState.duaIndex + 1;
			AppState.duaNumber = Integer.valueOf(((DuaItem) duaViewFragment.duaList.get(AppState.duaIndex)).id).toString();
			duaViewFragment.dbHelper.loadFontSize();
			TranslateAnimation translateAnimation = new TranslateAnimation(-1000.0f, 0.0f, 0.0f, 0.0f);
			TextView duaTextView = (TextView) duaViewFragment.getView().findViewById(R.id.textViewDuaTextBM);
			TextView translationTextView = (TextView) duaViewFragment.getView().findViewById(R.id.textViewDuaTurjumaTextBM);
			duaViewFragment.repeatCount = 0;
			ImageButton imageButton = (ImageButton) duaViewFragment.getView().findViewById(R.id.taqrarFrameBM);
			TextView repeatLabel = (TextView) duaViewFragment.getView().findViewById(R.id.taqrarLabelBM);
			Animation hideFrame = ViewUtils.fadeAnimation(0.0f, 0.0f, 1000);
			hideFrame.setStartOffset(50);
			hideFrame.setFillAfter(true);
			imageButton.startAnimation(hideFrame);
			Animation hideLabel = ViewUtils.fadeAnimation(0.0f, 0.0f, 1000);
			hideLabel.setStartOffset(50);
			hideLabel.setFillAfter(true);
			repeatLabel.startAnimation(hideLabel);
			// A fresh DuaDatabase is created before the details are loaded, in the same order
			// loadDuaView uses.
			duaViewFragment.dbHelper = new DuaDatabase(duaViewFragment.requireActivity());
			duaViewFragment.dbHelper.loadDuaDetails();
			((TextView) duaViewFragment.getView().findViewById(R.id.textViewDuaTafseelBM)).setText(AppState.duaDetails);
			duaTextView.setText(AppState.duaMatn);
			((ScrollView) duaViewFragment.getView().findViewById(R.id.duatextScrollViewBM)).setOnTouchListener(new ResumeTimerCallback(duaViewFragment, duaViewFragment.requireActivity()));
			((TextView) duaViewFragment.getView().findViewById(R.id.textViewDuaTurjumaTextBM)).setText(AppState.duaNisbah);
			// The typeface is rebuilt from the asset path in AppState.fontType each time an entry
			// is shown.
			duaTextView.setTypeface(Typeface.createFromAsset(duaViewFragment.requireActivity().getBaseContext().getAssets(), AppState.fontType));
			duaTextView.setTextSize(AppState.fontSize);
			duaViewFragment.updateBookmarkIcon();
			duaViewFragment.dbHelper.loadMaxIkhtiyarDuaNumber();
			duaViewFragment.dbHelper.loadRepeatCount();
			// The repeat frame only appears when the stored count for this entry is above 0.
			if (AppState.repeatCount > 0) {
				duaViewFragment.enableRepeatCounter();
			}
			duaViewFragment.prepareAudio();
			View actionBarView = ViewUtils.getCustomView((ActivityHost) duaViewFragment.requireActivity(), true);
			actionBarView.setOnKeyListener(new DuaViewBackKeyListener(duaViewFragment));
			duaViewFragment.dbHelper = new DuaDatabase(duaViewFragment.requireActivity());
			// the title is only set up when the database is available
			titleSetup:
			{
				// If no database file exists, the helper is opened for reading and closed so the
				// database path exists, and then the bundled copy is written over it; if that copy
				// fails, only the title setup is skipped and the slide animation still runs.
				if (!duaViewFragment.requireActivity().getApplicationContext().getDatabasePath("aldua3.db").exists()) {
					duaViewFragment.dbHelper.getReadableDatabase();
					duaViewFragment.dbHelper.close();
					if (!duaViewFragment.copyDatabaseFromAssets(duaViewFragment.requireActivity())) {
						break titleSetup;
					}
				}
				duaViewFragment.dbHelper.loadLanguageMode();
				duaViewFragment.dbHelper.loadDuaSubchapter();
				TextView titleView = (TextView) actionBarView.findViewById(R.id.duaViewTitleBM);
				// Language mode 1 uses the jnk font at 25sp; mode 0 and every other value use
				// roboto at 20sp.
				if (AppState.languageModeIndex == 0) {
					titleView.setText(AppState.duaSubchapter);
					titleView.setTypeface(ResourcesCompat.getFont(duaViewFragment.requireActivity(), R.font.roboto));
					titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20.0f);
				} else if (AppState.languageModeIndex != 1) {
					titleView.setText(AppState.duaSubchapter);
					titleView.setTypeface(ResourcesCompat.getFont(duaViewFragment.requireActivity(), R.font.roboto));
					titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20.0f);
				} else {
					titleView.setText(AppState.duaSubchapter);
					titleView.setTypeface(ResourcesCompat.getFont(duaViewFragment.requireActivity(), R.font.jnk));
					titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 25.0f);
				}
			}
			// One animation object is shared by both text views: it moves them from 1000 px left
			// of their place to 0 over 500 ms, and fillAfter keeps them at the end position.
			translateAnimation.setDuration(500);
			translateAnimation.setFillAfter(true);
			duaTextView.startAnimation(translateAnimation);
			translationTextView.startAnimation(translateAnimation);
		}
		duaViewFragment.prepareAudio();
	}

	/**
	 * Playback is stopped before the screen is replaced so no audio keeps running; the four
	 * animations are, in order, enter, exit, pop enter and pop exit.
	 */
	public static void showBookmarksScreen(DuaViewFragment duaViewFragment) {
		duaViewFragment.stopPlayback();
		android.support.v4.app.FragmentManager fragmentManager = duaViewFragment.requireActivity().getSupportFragmentManager();
		android.support.v4.app.BackStackRecord transaction = new android.support.v4.app.BackStackRecord(fragmentManager);
		transaction.setCustomAnimations(R.anim.enter_from_left, R.anim.exit_to_right, R.anim.enter_from_right, R.anim.exit_to_left);
		transaction.replace(new BookmarksFragment());
		transaction.commit();
	}

	@Override
	public final void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		AppState.activeScreen = 1;
		// The purchase flag is read first so the play button can get the matching listener at the
		// end of this method.
		Boolean purchased = Boolean.valueOf(requireActivity().getApplicationContext().getSharedPreferences("alDuaAudioProductIdPref", 0).getBoolean(productId, false));
		View customView = getLayoutInflater().inflate(R.layout.abs_layout_duaviewbm, null);
		ActionBar.LayoutParams actionBarLayoutParams = new ActionBar.LayoutParams(0);
		ToolbarHost toolbarHost = ((HomeActivity) requireActivity()).getToolbarHost();
		customView.setLayoutParams(actionBarLayoutParams);
		toolbarHost.actionBar.setCustomView(customView);
		int displayOptions = toolbarHost.actionBar.getDisplayOptions();
		// Clearing DISPLAY_SHOW_CUSTOM and then setting it again turns that one flag on and keeps
		// every other display option bit.
		toolbarHost.actionBar.setDisplayOptions((displayOptions & ~ActionBar.DISPLAY_SHOW_CUSTOM) | ActionBar.DISPLAY_SHOW_CUSTOM);
		((ImageButton) ViewUtils.findView((ActivityHost) requireActivity(), R.id.bmBtnBM)).setOnClickListener(new BookmarkRemoveClickListener(this));
		((ImageButton) ViewUtils.findView((ActivityHost) requireActivity(), R.id.gobackFromDuaBtnBM)).setOnClickListener(new DuaViewBackButtonListener(this));
		((ImageButton) getView().findViewById(R.id.exportBtnBM)).setOnClickListener(new ShareTextClickListener(this));
		// Must run before getIkhtiyarDuas, because loadDuaView is what assigns dbHelper.
		loadDuaView();
		duaList = dbHelper.getIkhtiyarDuas();
		// Replaces the back-key listener that loadDuaView just installed on the same custom view.
		ViewUtils.getCustomView((ActivityHost) requireActivity(), true).setOnKeyListener(new BookmarkListBackKeyListener(this));
		// A stored purchase gives the play button play/pause behaviour; without one, a tap goes to
		// PurchaseClickListener.
		if (purchased.booleanValue()) {
			((ImageButton) ViewUtils.findView((ActivityHost) requireActivity(), R.id.playBtnBM)).setOnClickListener(new PlayPauseClickListener(this, (ImageButton) ViewUtils.findView((ActivityHost) requireActivity(), R.id.playBtnBM)));
		} else {
			((ImageButton) ViewUtils.findView((ActivityHost) requireActivity(), R.id.playBtnBM)).setOnClickListener(new PurchaseClickListener(this));
		}
	}

	/**
	 * Reloads language and font settings and redraws, so changes made on other screens appear on
	 * return; this needs dbHelper from onActivityCreated.
	 */
	@Override
	public final void onResume() {
		super.onResume();
		dbHelper.loadLanguageMode();
		dbHelper.loadLanguageMode();
		dbHelper.loadFontSize();
		loadDuaView();
	}

	/**
	 * Stops audio when the screen leaves the foreground and copies the stored purchase flag into
	 * AppState.purchased.
	 */
	@Override
	public final void onPause() {
		super.onPause();
		mediaPlayer.stop();
		AppState.purchased = requireActivity().getApplicationContext().getSharedPreferences("alDuaAudioProductIdPref", 0).getBoolean(productId, false);
	}

	/**
	 * Runs on a right swipe. Playback always stops first; when duaNumber already equals the
	 * highest id, nothing else changes. Example: with ids [5, 9, 14] and duaIndex 0, duaIndex
	 * becomes 1 and duaNumber becomes "9" before the redraw.
	 */
	public static void goToNextDua(DuaViewFragment duaViewFragment) {
		duaViewFragment.stopPlayback();
		if (AppState.maxIkhtiyarDuaNumber != Integer.parseInt(AppState.duaNumber)) {
			TextView textView = (TextView) duaViewFragment.getView().findViewById(R.id.taqrarLabelBM);
			duaViewFragment.repeatCount = 0;
			textView.setText(Integer.toString(duaViewFragment.repeatCount));
			// With repeatCount just reset to 0, this hides the repeat frame when the stored target
			// is also 0.
			duaViewFragment.updateRepeatControls();
			AppState.duaIndex = AppState.duaIndex + 1;
			AppState.duaNumber = Integer.valueOf(((DuaItem) duaViewFragment.duaList.get(AppState.duaIndex)).id).toString();
			duaViewFragment.dbHelper.loadFontSize();
			TranslateAnimation translateAnimation = new TranslateAnimation(-1000.0f, 0.0f, 0.0f, 0.0f);
			TextView duaTextView = (TextView) duaViewFragment.getView().findViewById(R.id.textViewDuaTextBM);
			TextView translationTextView = (TextView) duaViewFragment.getView().findViewById(R.id.textViewDuaTurjumaTextBM);
			// Rebuilds the text, audio and title for the new duaNumber; the slide starts
			// afterwards, so it moves the new text.
			duaViewFragment.loadDuaView();
			translateAnimation.setDuration(500);
			translateAnimation.setFillAfter(true);
			duaTextView.startAnimation(translateAnimation);
			translationTextView.startAnimation(translateAnimation);
		}
	}

	/**
	 * Reads the column value for the current duaNumber. If several rows match, the last one wins;
	 * if none match, the value stays 0 and the off icon is shown. Example: a stored value of 1
	 * gives bookmarkon.
	 */
	public final void updateBookmarkIcon() {
		boolean bookmarked = false;
		dbHelper = new DuaDatabase(requireActivity());
		DuaDatabase duaDatabase = dbHelper;
		duaDatabase.openDatabase();
		// Passing duaNumber through Integer.valueOf makes a non-numeric value throw before the
		// query runs; the number is then quoted as a text literal.
		Cursor rawQuery = duaDatabase.database.rawQuery(ViewUtils.toBuilder("SELECT alm_al_ikthiyar FROM DUA WHERE raqam_al_dua='").append(Integer.valueOf(AppState.duaNumber).toString()).append("'").toString(), null);
		rawQuery.moveToFirst();
		int i = 0;
		while (!rawQuery.isAfterLast()) {
			i = rawQuery.getInt(0);
			rawQuery.moveToNext();
		}
		rawQuery.close();
		duaDatabase.closeDatabase();
		if (i != 0) {
			bookmarked = true;
		}
		((ImageButton) ViewUtils.findView((ActivityHost) requireActivity(), R.id.bmBtnBM)).setImageResource(bookmarked ? R.drawable.bookmarkon : R.drawable.bookmarkoff);
	}

	/**
	 * A stopped MediaPlayer must be prepared again before it can restart, so preparePlayer
	 * replaces it with a freshly prepared instance and resets the play icon.
	 */
	public final void stopPlayback() {
		mediaPlayer.stop();
		preparePlayer();
		ImageButton playButton = (ImageButton) ViewUtils.findView((ActivityHost) requireActivity(), R.id.playBtnBM);
		playButton.setBackgroundResource(R.drawable.play);
	}

	public final void preparePlayer() {
		final ImageButton playButton = (ImageButton) ViewUtils.findView((ActivityHost) requireActivity(), R.id.playBtnBM);
		playButton.setBackgroundResource(R.drawable.play);
		Uri parse = Uri.parse(ViewUtils.toBuilder("android.resource://").append(requireActivity().getPackageName()).append("/raw/").append("dua" + AppState.duaNumber).toString());
		// the replaced player is released, not left behind
		if (mediaPlayer != null) mediaPlayer.release();
		// Any exception is only printed; mediaPlayer then holds whatever instance the try block
		// reached, and the completion listener is still attached to it.
		try {
			mediaPlayer = new MediaPlayer();
			mediaPlayer.setDataSource(requireActivity().getApplicationContext(), parse);
			mediaPlayer.prepare();
			dbHelper.loadClockSetting();
			// A clockSetting other than 0 makes the clip loop, and a looping MediaPlayer does not
			// report completion, so auto-advance never happens in that mode.
			if (AppState.clockSetting == 0) {
				mediaPlayer.setLooping(false);
			} else {
				mediaPlayer.setLooping(true);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public final void onCompletion(MediaPlayer player) {
				dbHelper.loadIkhtiyarSoat();
				if (AppState.ikhtiyarSoat == 0) {
					playButton.setBackgroundResource(R.drawable.play);
				} else if (AppState.maxIkhtiyarDuaNumber > Integer.parseInt(AppState.duaNumber)) {
					DuaViewFragment.advanceDuaAndPlay(DuaViewFragment.this);
					DuaViewFragment.this.mediaPlayer.start();
				} else {
					DuaViewFragment.this.mediaPlayer.stop();
					DuaViewFragment.this.stopPlayback();
				}
			}
		});
	}

	/**
	 * Builds the same kind of player as preparePlayer but leaves the play icon untouched, and its
	 * completion listener does nothing when AppState.ikhtiyarSoat is 0; advanceDuaAndPlay uses it
	 * so the player's state does not change the button.
	 */
	public final void prepareAudio() {
		Uri parse = Uri.parse(ViewUtils.toBuilder("android.resource://").append(requireActivity().getPackageName()).append("/raw/").append("dua" + AppState.duaNumber).toString());
		// the replaced player is released, not left behind
		if (mediaPlayer != null) mediaPlayer.release();
		try {
			mediaPlayer = new MediaPlayer();
			mediaPlayer.setDataSource(requireActivity().getApplicationContext(), parse);
			mediaPlayer.prepare();
			dbHelper.loadClockSetting();
			if (AppState.clockSetting == 0) {
				mediaPlayer.setLooping(false);
			} else {
				mediaPlayer.setLooping(true);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public final void onCompletion(MediaPlayer player) {
				dbHelper.loadIkhtiyarSoat();
				if (AppState.ikhtiyarSoat != 0) {
					if (AppState.maxIkhtiyarDuaNumber > Integer.parseInt(AppState.duaNumber)) {
						DuaViewFragment.advanceDuaAndPlay(DuaViewFragment.this);
						DuaViewFragment.this.mediaPlayer.start();
					} else {
						DuaViewFragment.this.mediaPlayer.stop();
						DuaViewFragment.this.stopPlayback();
					}
				}
			}
		});
	}

	/**
	 * Redraws everything for AppState.duaNumber: it hides the repeat frame, loads and shows the
	 * text, sets a swipe listener (right for the next entry, left for the previous), applies
	 * fonts, refreshes the bookmark icon and repeat counter, builds the player, sets the back key
	 * and finally sets the title. It uses getView, so it only works after onCreateView.
	 */
	public final void loadDuaView() {
		repeatCount = 0;
		ImageButton imageButton = (ImageButton) getView().findViewById(R.id.taqrarFrameBM);
		TextView textView = (TextView) getView().findViewById(R.id.taqrarLabelBM);
		// A fade from 0 to 0 with fillAfter keeps the frame invisible without any visible
		// transition.
		Animation hideFrame = ViewUtils.fadeAnimation(0.0f, 0.0f, 1000);
		hideFrame.setStartOffset(50);
		hideFrame.setFillAfter(true);
		imageButton.startAnimation(hideFrame);
		Animation hideLabel = ViewUtils.fadeAnimation(0.0f, 0.0f, 1000);
		hideLabel.setStartOffset(50);
		hideLabel.setFillAfter(true);
		textView.startAnimation(hideLabel);
		dbHelper = new DuaDatabase(requireActivity());
		dbHelper.loadDuaDetails();
		TextView detailsTextView = (TextView) getView().findViewById(R.id.textViewDuaTafseelBM);
		detailsTextView.setText(AppState.duaDetails);
		TextView duaTextView = (TextView) getView().findViewById(R.id.textViewDuaTextBM);
		duaTextView.setText(AppState.duaMatn);
		((ScrollView) getView().findViewById(R.id.duatextScrollViewBM)).setOnTouchListener(new SwipeTouchListener(requireActivity()) {
			@Override
			public final void onSwipeRight() {
				DuaViewFragment.goToNextDua(DuaViewFragment.this);
			}

			@Override
			public final void onSwipeLeft() {
				DuaViewFragment.goToPreviousDua(DuaViewFragment.this);
			}

			@Override
			public final void onSwipeDown() {
			}

			@Override
			public final void onSwipeUp() {
			}
		});
		TextView translationTextView = (TextView) getView().findViewById(R.id.textViewDuaTurjumaTextBM);
		translationTextView.setText(AppState.duaNisbah);
		duaTextView.setTypeface(Typeface.createFromAsset(requireActivity().getBaseContext().getAssets(), AppState.fontType));
		duaTextView.setTextSize(AppState.fontSize);
		// The translation text follows the main text size: fontSize 27.3 gives ceil 28, and 28 ×
		// 0.625 = 17.5.
		int ceil = (int) Math.ceil(AppState.fontSize);
		Typeface typeface = null;
		// Language mode 1 gives the details the jn font at 24sp; every other mode gives roboto at
		// 20sp.
		if (AppState.languageModeIndex == 0) {
			typeface = ResourcesCompat.getFont(requireActivity(), R.font.roboto);
			detailsTextView.setTypeface(typeface);
			detailsTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20.0f);
		} else if (AppState.languageModeIndex != 1) {
			typeface = ResourcesCompat.getFont(requireActivity(), R.font.roboto);
			detailsTextView.setTypeface(typeface);
			detailsTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20.0f);
		} else {
			typeface = ResourcesCompat.getFont(requireActivity(), R.font.jn);
			detailsTextView.setTypeface(typeface);
			detailsTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24.0f);
		}
		// The translation text reuses the details typeface chosen just above.
		translationTextView.setTypeface(typeface);
		translationTextView.setTextSize((float) (ceil * 0.625d));
		updateBookmarkIcon();
		dbHelper.loadMaxIkhtiyarDuaNumber();
		dbHelper.loadRepeatCount();
		if (AppState.repeatCount > 0) {
			enableRepeatCounter();
		}
		// Runs after the AppState load calls above, so the new player uses the current duaNumber
		// and clock setting.
		preparePlayer();
		View actionBarView = ViewUtils.getCustomView((ActivityHost) requireActivity(), true);
		actionBarView.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
				if (keyCode != KeyEvent.KEYCODE_BACK) {
					return false;
				}
				if (keyCode == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
					requireActivity().finish();
				}
				return true;
			}
		});
		// Same bundled-database check as in advanceDuaAndPlay; because the title is the last step,
		// returning on a failed copy skips only the title.
		dbHelper = new DuaDatabase(requireActivity());
		if (!requireActivity().getApplicationContext().getDatabasePath("aldua3.db").exists()) {
			dbHelper.getReadableDatabase();
			dbHelper.close();
			if (!copyDatabaseFromAssets(requireActivity())) {
				return;
			}
		}
		dbHelper.loadLanguageMode();
		dbHelper.loadDuaSubchapter();
		TextView titleView = (TextView) actionBarView.findViewById(R.id.duaViewTitleBM);
		if (AppState.languageModeIndex == 0) {
			titleView.setText(AppState.duaSubchapter);
			titleView.setTypeface(ResourcesCompat.getFont(requireActivity(), R.font.roboto));
			titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20.0f);
		} else if (AppState.languageModeIndex != 1) {
			titleView.setText(AppState.duaSubchapter);
			titleView.setTypeface(ResourcesCompat.getFont(requireActivity(), R.font.roboto));
			titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20.0f);
		} else {
			titleView.setText(AppState.duaSubchapter);
			titleView.setTypeface(ResourcesCompat.getFont(requireActivity(), R.font.jnk));
			titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 25.0f);
		}
	}

	/**
	 * Runs on a left swipe. It mirrors goToNextDua, but its limit is list index 0 rather than an
	 * id, and its slide starts 1000 px to the right.
	 */
	public static void goToPreviousDua(DuaViewFragment duaViewFragment){
		duaViewFragment.stopPlayback();
		if (AppState.duaIndex != 0) {
			TextView textView = (TextView) duaViewFragment.getView().findViewById(R.id.taqrarLabelBM);
			duaViewFragment.repeatCount = 0;
			textView.setText(Integer.toString(duaViewFragment.repeatCount));
			duaViewFragment.updateRepeatControls();
			AppState.duaIndex = AppState.duaIndex - 1;
			AppState.duaNumber = Integer.valueOf(((DuaItem) duaViewFragment.duaList.get(AppState.duaIndex)).id).toString();
			duaViewFragment.dbHelper.loadFontSize();
			TranslateAnimation translateAnimation = new TranslateAnimation(1000.0f, 0.0f, 0.0f, 0.0f);
			TextView duaTextView = (TextView) duaViewFragment.getView().findViewById(R.id.textViewDuaTextBM);
			TextView translationTextView = (TextView) duaViewFragment.getView().findViewById(R.id.textViewDuaTurjumaTextBM);
			duaViewFragment.loadDuaView();
			translateAnimation.setDuration(500);
			translateAnimation.setFillAfter(true);
			duaTextView.startAnimation(translateAnimation);
			translationTextView.startAnimation(translateAnimation);
		}
	}

	/**
	 * Sets the column to 0 for the current duaNumber through rawQuery; the statement runs when the
	 * cursor is first moved, so the moveToFirst call is needed. The icon is not changed here, so
	 * updateBookmarkIcon has to run afterwards.
	 */
	public final void resetBookmark() {
		dbHelper = new DuaDatabase(requireActivity());
		DuaDatabase duaDatabase = dbHelper;
		duaDatabase.openDatabase();
		Cursor rawQuery = duaDatabase.database.rawQuery(ViewUtils.toBuilder("UPDATE DUA SET alm_al_ikthiyar= 0  WHERE raqam_al_dua='").append(Integer.valueOf(AppState.duaNumber).toString()).append("'").toString(), null);
		rawQuery.moveToFirst();
		while (!rawQuery.isAfterLast()) {
			rawQuery.moveToNext();
		}
		rawQuery.close();
		duaDatabase.closeDatabase();
	}

	/**
	 * Fades the repeat frame and label from 0 to 1 and makes each tap add one to repeatCount, show
	 * it, check the target and play a short tock sound. Example: with AppState.repeatCount 3, the
	 * third tap fades the frame out and removes this listener.
	 */
	public final void enableRepeatCounter(){
		ImageButton imageButton = (ImageButton) getView().findViewById(R.id.taqrarFrameBM);
		TextView textView = (TextView) getView().findViewById(R.id.taqrarLabelBM);
		Animation showFrame = ViewUtils.fadeAnimation(0.0f, 1.0f, 1000);
		showFrame.setStartOffset(50);
		showFrame.setFillAfter(true);
		imageButton.startAnimation(showFrame);
		Animation showLabel = ViewUtils.fadeAnimation(0.0f, 1.0f, 1000);
		showLabel.setStartOffset(50);
		showLabel.setFillAfter(true);
		textView.startAnimation(showLabel);
		imageButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public final void onClick(View view) {
				repeatCount++;
				((TextView) getView().findViewById(R.id.taqrarLabelBM)).setText(Integer.valueOf(repeatCount).toString());
				updateRepeatControls();
				MediaPlayer tock = MediaPlayer.create(requireActivity(), R.raw.tock);
				// Each tap creates its own player, and releasing it on completion keeps those
				// players from piling up.
				tock.setOnCompletionListener(MediaPlayer::release);
				tock.start();
			}
		});
	}

	/**
	 * Uses exact equality, so the frame hides only when the count lands on the target; navigation
	 * calls this right after resetting repeatCount to 0, which hides the frame when the target is
	 * 0.
	 */
	public final void updateRepeatControls(){
		if (repeatCount == AppState.repeatCount) {
			ImageButton imageButton = (ImageButton) getView().findViewById(R.id.taqrarFrameBM);
			TextView textView = (TextView) getView().findViewById(R.id.taqrarLabelBM);
			Animation hideFrame = ViewUtils.fadeAnimation(1.0f, 0.0f, 1000);
			hideFrame.setStartOffset(50);
			hideFrame.setFillAfter(true);
			imageButton.startAnimation(hideFrame);
			Animation hideLabel = ViewUtils.fadeAnimation(1.0f, 0.0f, 1000);
			hideLabel.setStartOffset(50);
			hideLabel.setFillAfter(true);
			textView.startAnimation(hideLabel);
			// Removing the listener stops taps from counting past the target.
			imageButton.setOnClickListener(null);
		}
	}

	/**
	 * Sets up the toolbar's custom view before inflating the fragment layout, which is inflated
	 * with no parent.
	 */
	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
		((ActivityHost) requireActivity()).getToolbarHost().enableCustomView();
		((ActivityHost) requireActivity()).getToolbarHost().setCustomView(R.layout.abs_layout_duaviewbm);
		return inflater.inflate(R.layout.fragment_duaviewcontrollerbm, null);
	}

	/**
	 * commit writes the flag synchronously under the given key, in the same preferences file that
	 * onActivityCreated and onPause read.
	 */
	public static void saveProductPurchased(Context context, String productId2, Boolean flag) {
		SharedPreferences.Editor edit = context.getSharedPreferences("alDuaAudioProductIdPref", 0).edit();
		edit.putBoolean(productId2, flag.booleanValue());
		edit.commit();
	}

	/**
	 * Branches on result.a. For 0 with a list, each purchase whose b() equals productId is handled
	 * by its a() value: 1 without acknowledgement sends an acknowledge call, 1 with
	 * acknowledgement stores the flag and switches the play button, and 2 does nothing. For 7, it
	 * stores the flag and installs a play/pause listener directly. For 1, it removes productId
	 * from the pending list and calls g on the client.
	 */
	@Override
	public final void onPurchasesUpdated(com.android.billingclient.api.c_2 result, List<Purchase> list) {
		if (result.a == 0 && list != null) {
			for (Purchase purchase : list) {
				if (purchase.b().equals(productId)) {
					if (purchase.a() == 1) {
						// optBoolean defaults to true, so a purchase without an "acknowledged" key
						// counts as acknowledged.
						if (!purchase.c.optBoolean("acknowledged", true)) {
							AcknowledgeParams.Builder builder = new AcknowledgeParams.Builder();
							JSONObject json = purchase.c;
							// The token comes from "token" and falls back to "purchaseToken" when
							// that key is missing.
							builder.purchaseToken = json.optString("token", json.optString("purchaseToken"));
							billingClient.f(builder.build(), acknowledgeListener);
						} else {
							saveProductPurchased(requireActivity().getApplicationContext(), productId, Boolean.valueOf(true));
							Toast.makeText(requireActivity().getApplicationContext(), "جزاك الله خير", Toast.LENGTH_LONG).show();
							final ImageButton imageButton = (ImageButton) ViewUtils.findView((ActivityHost) requireActivity(), R.id.playBtnBM);
							imageButton.setOnClickListener(new PlayPauseListener(this, imageButton));
						}
					} else if (purchase.a() == 2) {
						// pending purchase: nothing to do yet
					} else {
						purchase.a();
					}
				}
			}
		} else if (result.a == 7) {
			saveProductPurchased(requireActivity().getApplicationContext(), productId, Boolean.valueOf(true));
			final ImageButton imageButton2 = (ImageButton) ViewUtils.findView((ActivityHost) requireActivity(), R.id.playBtnBM);
			// Toggles between pause and start on the current mediaPlayer and swaps the icon to
			// match.
			imageButton2.setOnClickListener(new View.OnClickListener() {
				@Override
				public final void onClick(View view) {
					if (mediaPlayer.isPlaying()) {
						mediaPlayer.pause();
						imageButton2.setBackgroundResource(R.drawable.play);
						return;
					}
					mediaPlayer.start();
					imageButton2.setBackgroundResource(R.drawable.pause);
				}
			});
		} else if (result.a == 1) {
			// With a raw ArrayList this calls remove(Object), which removes the first equal
			// string, if any.
			pendingProductIds.remove(productId);
			billingClient.g();
		}
	}

	// copies the bundled database from the assets into the app's database folder
	public final boolean copyDatabaseFromAssets(Context context) {
		// Both streams close automatically when the block ends. The loop copies 1024-byte chunks
		// until read returns 0 or less, and any exception makes the method return false.
		try (
			InputStream open = context.getAssets().open("aldua3.db");
			FileOutputStream fileOutputStream = new FileOutputStream(context.getDatabasePath("aldua3.db").getPath());
		) {
			byte[] bArr = new byte[1024];
			while (true) {
				int read = open.read(bArr);
				if (read <= 0) {
					break;
				}
				fileOutputStream.write(bArr, 0, read);
			}
			fileOutputStream.flush();
			fileOutputStream.close();
			Log.v("MainActivity", "DB copied");
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			// Deleting the partial file means the next exists() check tries the copy again instead
			// of opening a broken database.
			context.getDatabasePath("aldua3.db").delete();
			return false;
		}
	}
}
