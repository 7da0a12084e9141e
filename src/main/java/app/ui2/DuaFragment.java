/*
 * Flow: onCreateView sets up the custom toolbar and inflates the layout. onActivityCreated wires
 * the buttons and chooses the play handler from a saved purchase flag. loadDuaView fills the views
 * from AppState through DuaDatabase loads and rebuilds the MediaPlayer. Moving to the next or
 * previous dua rewrites AppState.duaNumber and duaIndex, then reloads. The billing callbacks save
 * the purchase and swap the play button's handler. The fragment, its click listeners and
 * DuaDatabase share AppState and the single mediaPlayer.
 */
package app.ui2;

import android.app.ActionBar;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.res.ResourcesCompat;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.billingclient.api.Purchase;
import com.app.cobweb.aldua.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import compat.ActivityHost;
import compat.ToolbarHost;
import billing.AcknowledgeListener;
import billing.AcknowledgeParams;
import billing.BillingCallbacks;
import app.dua.db.DuaDatabase;
import util.ViewUtils;

/**
 * Shows one dua of the chapter list (DualistFragment): AppState.duaNumber at row AppState.duaIndex.
 * The chapter twin of DuaViewFragment, which shows a bookmarked dua. A chapter's duas are numbered
 * in a row, so the next dua is duaNumber + 1 up to AppState.maxDuaNumber, and the previous one
 * duaNumber - 1 down to row 0.
 */
public final class DuaFragment extends android.support.v4.app.Fragment implements BillingCallbacks {

	/**
	 * Replaced on every prepareAudio call, with the old player released first, so it always
	 * belongs to the current duaNumber.
	 */
	public MediaPlayer mediaPlayer;
	/**
	 * Recreated by loadDuaView and updateBookmarkIcon, so the static navigation methods use
	 * whichever instance the last load made.
	 */
	public DuaDatabase database;
	/**
	 * productId is removed from this list when onPurchasesUpdated gets a result whose a is 1.
	 */
	public ArrayList pendingSkus;
	/**
	 * Used both as the key of the saved purchase flag and as the id that purchases are matched
	 * against.
	 */
	public String productId = "aldua_inapp02";
	public com.android.billingclient.api.a_2 billingClient;
	/**
	 * Only a result whose a is 0 saves the purchased flag and shows the toast; any other result
	 * leaves everything unchanged.
	 */
	public AcknowledgeListener acknowledgeListener = new AcknowledgeListener() {
		@Override
		public final void onAcknowledged(com.android.billingclient.api.c_2 result) {
			if (result.a == 0) {
				DuaViewFragment.saveProductPurchased(DuaFragment.this.requireActivity().getApplicationContext(), DuaFragment.this.productId, Boolean.valueOf(true));
				Toast.makeText(DuaFragment.this.requireActivity().getApplicationContext(), "جزاك الله خير", Toast.LENGTH_LONG).show();
			}
		}
	};

	public DuaFragment() {
		ArrayList arrayList = new ArrayList();
		pendingSkus = arrayList;
	}

	/**
	 * Moves on to the next dua of the chapter while the audio plays (PlaybackCompletionListener
	 * starts the player this leaves behind). At the chapter's last dua the audio is stopped instead.
	 */
	public static void loadDua(DuaFragment duaFragment) {
		// Integer.parseInt throws NumberFormatException if duaNumber is not a decimal integer.
		if (AppState.maxDuaNumber == Integer.parseInt(AppState.duaNumber)) {
			// stopPlayback already resets the button and builds a fresh player, so the stop call
			// that follows acts on that new player.
			duaFragment.stopPlayback();
			duaFragment.mediaPlayer.stop();
		} else {
			DuaFragment.nextDua(duaFragment);
			// nextDua shows play, but the next dua plays on.
			ViewUtils.findView((ActivityHost) duaFragment.requireActivity(), R.id.playBtn).setBackgroundResource(R.drawable.pause);
		}
		// Both branches end here. After nextDua, duaNumber has already advanced, so the player
		// built here holds the next dua's audio.
		duaFragment.prepareAudio();
	}

	/**
	 * Stops the audio and goes back to the chapter's dua list.
	 */
	public static void openDuaList(DuaFragment duaFragment) {
		duaFragment.stopPlayback();
		android.support.v4.app.FragmentManager fragmentManager = duaFragment.requireActivity().getSupportFragmentManager();
		android.support.v4.app.BackStackRecord transaction = new android.support.v4.app.BackStackRecord(fragmentManager);
		// Enter from the left and exit to the right, so returning to the list looks like a move
		// backward.
		transaction.setCustomAnimations(R.anim.enter_from_left, R.anim.exit_to_right, R.anim.enter_from_right, R.anim.exit_to_left);
		transaction.replace(new DualistFragment());
		transaction.commit();
	}

	@Override
	public final void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Mode 0 is MODE_PRIVATE. A missing key reads as false, so until a purchase is saved, the
		// play button acts as a buy button.
		Boolean purchased = Boolean.valueOf(requireActivity().getApplicationContext().getSharedPreferences("alDuaAudioProductIdPref", 0).getBoolean(productId, false));
		View customView = getLayoutInflater().inflate(R.layout.abs_layout_duaview, null);
		ActionBar.LayoutParams actionBarLayoutParams = new ActionBar.LayoutParams(0);
		ToolbarHost toolbarHost = ((ActivityHost) requireActivity()).getToolbarHost();
		customView.setLayoutParams(actionBarLayoutParams);
		toolbarHost.actionBar.setCustomView(customView);
		int displayOptions = toolbarHost.actionBar.getDisplayOptions();
		// Clearing the bit and then setting it is the same as OR-ing it in, and every other
		// display flag is kept. For example, options 8 become (8 & ~16) | 16 = 24.
		toolbarHost.actionBar.setDisplayOptions((displayOptions & ~ActionBar.DISPLAY_SHOW_CUSTOM) | ActionBar.DISPLAY_SHOW_CUSTOM);
		((ImageButton) ViewUtils.findView((ActivityHost) requireActivity(), R.id.bmBtn)).setOnClickListener(new BookmarkToggleClickListener(this));
		((ImageButton) ViewUtils.findView((ActivityHost) requireActivity(), R.id.gobackFromDuaBtn)).setOnClickListener(new DuaBackButtonListener(this));
		((ImageButton) getView().findViewById(R.id.exportBtn)).setOnClickListener(new ShareTextClickListener(this));
		// loadDuaView sets DuaBackKeyListener on the action bar view, and the next line replaces
		// it with DuaListBackKeyListener. Swapping the two lines would change what Back does.
		loadDuaView();
		ViewUtils.getCustomView((ActivityHost) requireActivity(), true).setOnKeyListener(new DuaListBackKeyListener(this));
		ImageButton playButton = (ImageButton) ViewUtils.findView((ActivityHost) requireActivity(), R.id.playBtn);
		// The handler is chosen once here; onPurchasesUpdated swaps it later if a purchase
		// arrives.
		if (purchased.booleanValue()) {
			playButton.setOnClickListener(new PlayPauseButtonClickListener(this, playButton));
		} else {
			playButton.setOnClickListener(new BuyClickListener(this));
		}
	}

	@Override
	public final void onResume() {
		super.onResume();
		// loadDuaView reads languageModeIndex for the details font before its own loadLanguageMode
		// call, so this earlier load is what brings a changed language into that font choice.
		database.loadLanguageMode();
		database.loadFontSize();
		loadDuaView();
	}

	@Override
	public final void onPause() {
		super.onPause();
		// Audio stops whenever the screen is paused.
		mediaPlayer.stop();
	}

	public static void nextDua(DuaFragment duaFragment) {
		// Runs even at the last dua, so a press there still stops the audio.
		duaFragment.stopPlayback();
		if (AppState.maxDuaNumber != Integer.parseInt(AppState.duaNumber)) {
			// duaIndex and duaNumber move together because a chapter's numbers are consecutive.
			// For example, "41" becomes "42", and duaIndex goes up by one.
			AppState.duaIndex = AppState.duaIndex + 1;
			AppState.duaNumber = Integer.toString(Integer.parseInt(AppState.duaNumber) + 1);
			duaFragment.database.loadFontSize();
			// Starts 1000 px to the left of the final position, so the new text slides in from the
			// left.
			TranslateAnimation translateAnimation = new TranslateAnimation(-1000.0f, 0.0f, 0.0f, 0.0f);
			TextView duaTextView = (TextView) duaFragment.getView().findViewById(R.id.textViewDuaText);
			TextView translationTextView = (TextView) duaFragment.getView().findViewById(R.id.textViewDuaTurjumaText);
			// The text is reloaded before the animation starts, so the new dua is what slides in.
			duaFragment.loadDuaView();
			translateAnimation.setDuration(500);
			// fillAfter keeps both views at their end position once the 500 ms run is done. The
			// same animation object drives both views.
			translateAnimation.setFillAfter(true);
			duaTextView.startAnimation(translateAnimation);
			translationTextView.startAnimation(translateAnimation);
		}
	}

	public final void updateBookmarkIcon() {
		boolean bookmarked = false;
		database = new DuaDatabase(requireActivity());
		// Any nonzero value counts as bookmarked, and the icon is set from that one test.
		if (database.isIkhtiyarDua() != 0) {
			bookmarked = true;
		}
		((ImageButton) ViewUtils.findView((ActivityHost) requireActivity(), R.id.bmBtn)).setImageResource(bookmarked ? R.drawable.bookmarkon : R.drawable.bookmarkoff);
	}

	public final void stopPlayback() {
		// A stopped MediaPlayer must be prepared again before it can start, so preparePlayer
		// builds a new one right after.
		mediaPlayer.stop();
		preparePlayer();
	}

	/**
	 * prepareAudio for a screen that is not playing: the play button shows play.
	 */
	public final void preparePlayer() {
		ImageButton playButton = (ImageButton) ViewUtils.findView((ActivityHost) requireActivity(), R.id.playBtn);
		playButton.setBackgroundResource(R.drawable.play);
		prepareAudio();
	}

	public final void prepareAudio() {
		Uri parse = Uri.parse(ViewUtils.toBuilder("android.resource://").append(requireActivity().getPackageName()).append("/raw/").append("dua" + AppState.duaNumber).toString());
		// the replaced player is released, not left behind
		if (mediaPlayer != null) mediaPlayer.release();
		// Any failure, such as a missing raw resource, is printed and swallowed, which leaves an
		// unprepared player in mediaPlayer.
		try {
			mediaPlayer = new MediaPlayer();
			mediaPlayer.setDataSource(requireActivity().getApplicationContext(), parse);
			mediaPlayer.prepare();
			// The setting is reloaded on each prepare, so a change takes effect with the next dua
			// without reopening the screen.
			database.loadClockSetting();
			if (AppState.clockSetting == 0) {
				mediaPlayer.setLooping(false);
			} else {
				mediaPlayer.setLooping(true);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// This line is outside the try, so it runs even when preparing failed.
		mediaPlayer.setOnCompletionListener(new PlaybackCompletionListener(this));
	}

	public final void loadDuaView() {
		database = new DuaDatabase(requireActivity());
		// Fills AppState.duaDetails, duaMatn and duaNisbah for the current duaNumber; the three
		// setText calls below read those fields.
		database.loadDuaDetails();
		TextView detailsTextView = (TextView) getView().findViewById(R.id.textViewDuaTafseel);
		detailsTextView.setText(AppState.duaDetails);
		TextView duaTextView = (TextView) getView().findViewById(R.id.textViewDuaText);
		duaTextView.setText(AppState.duaMatn);
		((ScrollView) getView().findViewById(R.id.duatextScrollView)).setOnTouchListener(new PlayerStateListener(this, requireActivity()));
		TextView translationTextView = (TextView) getView().findViewById(R.id.textViewDuaTurjumaText);
		translationTextView.setText(AppState.duaNisbah);
		// fontType is an asset path; createFromAsset throws if it names no asset.
		duaTextView.setTypeface(Typeface.createFromAsset(requireActivity().getBaseContext().getAssets(), AppState.fontType));
		duaTextView.setTextSize(AppState.fontSize);
		// The translation size is fontSize × 0.625. For example, 32 gives 20.0 and 30 gives 18.75.
		int ceil = (int) Math.ceil(AppState.fontSize);
		Typeface typeface = null;
		// Index 1 gets the jn font at 24 sp; every other index, including 0, gets roboto at 20 sp.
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
		// The translation uses whichever typeface the branch above chose for the details text.
		translationTextView.setTypeface(typeface);
		translationTextView.setTextSize((float) (ceil * 0.625d));
		updateBookmarkIcon();
		// Refreshes the bound that nextDua and loadDua compare against.
		database.loadMaxDuaNumber();
		// Resets the button to play and rebuilds the player, so every reload, including onResume
		// and each move between duas, ends any current playback.
		preparePlayer();
		View actionBarView = ViewUtils.getCustomView((ActivityHost) requireActivity(), true);
		// This replaces the key listener set in onActivityCreated, so after any reload, Back
		// finishes the activity.
		actionBarView.setOnKeyListener(new DuaBackKeyListener(this));
		database.loadLanguageMode();
		database.loadDuaSubchapter();
		TextView titleView = (TextView) actionBarView.findViewById(R.id.duaViewTitle);
		// The title text is the same in every branch; index 1 changes only the font, to jnk, and
		// the size, to 25 sp.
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

	public static void previousDua(DuaFragment duaFragment) {
		// Runs even at row 0, so a press there still stops the audio.
		duaFragment.stopPlayback();
		// The guard is on the row index, not the dua number, so the first row of the list is the
		// lower bound.
		if (AppState.duaIndex != 0) {
			AppState.duaIndex = AppState.duaIndex - 1;
			// For example, "42" becomes "41", with duaIndex going down by one alongside it.
			AppState.duaNumber = Integer.toString(Integer.parseInt(AppState.duaNumber) - 1);
			duaFragment.database.loadFontSize();
			// Starts 1000 px to the right, so the previous dua slides in from the right, the
			// mirror of nextDua.
			TranslateAnimation translateAnimation = new TranslateAnimation(1000.0f, 0.0f, 0.0f, 0.0f);
			TextView duaTextView = (TextView) duaFragment.getView().findViewById(R.id.textViewDuaText);
			TextView translationTextView = (TextView) duaFragment.getView().findViewById(R.id.textViewDuaTurjumaText);
			duaFragment.loadDuaView();
			translateAnimation.setDuration(500);
			translateAnimation.setFillAfter(true);
			duaTextView.startAnimation(translateAnimation);
			translationTextView.startAnimation(translateAnimation);
		}
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		((ActivityHost) requireActivity()).getToolbarHost().enableCustomView();
		((ActivityHost) requireActivity()).getToolbarHost().setCustomView(R.layout.abs_layout_duaview);
		// With a null root, the layout_* attributes on the layout's root view are not applied.
		return inflater.inflate(R.layout.fragment_duaviewcontroller, null);
	}

	@Override
	public final void onPurchasesUpdated(com.android.billingclient.api.c_2 result, List<Purchase> list) {
		// A null list skips the loop, as does any result whose a is not 0.
		if (result.a == 0 && list != null) {
			for (Purchase purchase : list) {
				// Purchases whose b() differs from productId are skipped.
				if (purchase.b().equals(productId)) {
					if (purchase.a() == 1) {
						// A missing "acknowledged" key reads as true, so that purchase takes the
						// save-and-toast branch.
						if (!purchase.c.optBoolean("acknowledged", true)) {
							AcknowledgeParams.Builder builder = new AcknowledgeParams.Builder();
							JSONObject json = purchase.c;
							// Uses "token" if present, otherwise "purchaseToken". If both are
							// missing, the token is an empty string.
							builder.purchaseToken = json.optString("token", json.optString("purchaseToken"));
							billingClient.f(builder.build(), acknowledgeListener);
						} else {
							// Saving the flag means the next onActivityCreated wires
							// PlayPauseButtonClickListener. Right now the button gets
							// AudioToggleClickListener.
							DuaViewFragment.saveProductPurchased(requireActivity().getApplicationContext(), productId, Boolean.valueOf(true));
							Toast.makeText(requireActivity().getApplicationContext(), "جزاك الله خير", Toast.LENGTH_LONG).show();
							ImageButton imageButton = (ImageButton) ViewUtils.findView((ActivityHost) requireActivity(), R.id.playBtn);
							imageButton.setOnClickListener(new AudioToggleClickListener(this, imageButton));
						}
					}
					// a pending purchase (state 2) has nothing to do yet
				}
			}
		} else if (result.a == 7) {
			// The same save and button swap as the branch above, without the toast.
			DuaViewFragment.saveProductPurchased(requireActivity().getApplicationContext(), productId, Boolean.valueOf(true));
			ImageButton imageButton2 = (ImageButton) ViewUtils.findView((ActivityHost) requireActivity(), R.id.playBtn);
			imageButton2.setOnClickListener(new AudioToggleClickListener(this, imageButton2));
		} else if (result.a == 1) {
			// Removing an element that is absent leaves the list unchanged.
			pendingSkus.remove(productId);
			billingClient.g();
		}
	}
}
