package app.ui2;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;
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

import actionbar.ActionBarLayout;
import actionbar.ActivityHost;
import actionbar.ToolbarHost;
import billing.AcknowledgeListener;
import billing.AcknowledgeParams;
import billing.BillingCallbacks;
import app.dua.db.DuaDatabase;
import fonts.FontLoader;
import model.DuaItem;
import util.ViewUtils;

public final class DuaViewFragment extends android.support.v4.app.f_2 implements BillingCallbacks {

	public MediaPlayer mediaPlayer;
	public int repeatCount;
	public DuaDatabase dbHelper;
	public ArrayList pendingProductIds;
	public ArrayList duaList;
	public String productId = "aldua_inapp02";
	public com.android.billingclient.api.a_2 billingClient;
	public AcknowledgeListener acknowledgeListener = new AcknowledgeListener() {
		@Override
		public final void onAcknowledged(com.android.billingclient.api.c_2 result) {
			if (result.a == 0) {
				DuaViewFragment.saveProductPurchased(DuaViewFragment.this.d().getApplicationContext(), DuaViewFragment.this.productId, Boolean.valueOf(true));
				Toast.makeText(DuaViewFragment.this.d().getApplicationContext(), "جزاك الله خير", Toast.LENGTH_LONG).show();
			}
		}
	};

	public DuaViewFragment() {
		ArrayList arrayList = new ArrayList();
		pendingProductIds = arrayList;
	}

	public static void advanceDuaAndPlay(DuaViewFragment duaViewFragment) {
		duaViewFragment.getClass();
		if (AppSettings.lastDuaNumber == Integer.valueOf(AppSettings.duaNumber).intValue()) {
			duaViewFragment.stopPlayback();
			duaViewFragment.mediaPlayer.stop();
		} else {
			TextView textView = (TextView) duaViewFragment.H.findViewById(R.id.taqrarLabelBM);
			duaViewFragment.repeatCount = 0;
			textView.setText(Integer.valueOf(duaViewFragment.repeatCount).toString());
			duaViewFragment.updateRepeatControls();
			AppSettings.duaIndex = AppSettings.duaIndex + 1;
			AppSettings.duaNumber = Integer.valueOf(((DuaItem) duaViewFragment.duaList.get(AppSettings.duaIndex)).number).toString();
			duaViewFragment.dbHelper.selectCurrentDua();
			TranslateAnimation translateAnimation = new TranslateAnimation(-1000.0f, 0.0f, 0.0f, 0.0f);
			TextView textView2 = (TextView) duaViewFragment.H.findViewById(R.id.textViewDuaTextBM);
			TextView textView3 = (TextView) duaViewFragment.H.findViewById(R.id.textViewDuaTurjumaTextBM);
			duaViewFragment.repeatCount = 0;
			ImageButton imageButton = (ImageButton) duaViewFragment.H.findViewById(R.id.taqrarFrameBM);
			TextView textView4 = (TextView) duaViewFragment.H.findViewById(R.id.taqrarLabelBM);
			Animation hideFrame = ViewUtils.fadeAnimation(0.0f, 0.0f, 1000);
			hideFrame.setStartOffset(50);
			hideFrame.setFillAfter(true);
			imageButton.startAnimation(hideFrame);
			Animation hideLabel = ViewUtils.fadeAnimation(0.0f, 0.0f, 1000);
			hideLabel.setStartOffset(50);
			hideLabel.setFillAfter(true);
			textView4.startAnimation(hideLabel);
			duaViewFragment.dbHelper = new DuaDatabase(duaViewFragment.d());
			duaViewFragment.dbHelper.loadDuaTexts();
			((TextView) duaViewFragment.H.findViewById(R.id.textViewDuaTafseelBM)).setText(AppSettings.duaDetails);
			TextView textView5 = (TextView) duaViewFragment.H.findViewById(R.id.textViewDuaTextBM);
			textView5.setText(AppSettings.duaText);
			((ScrollView) duaViewFragment.H.findViewById(R.id.duatextScrollViewBM)).setOnTouchListener(new ResumeTimerCallback(duaViewFragment, duaViewFragment.d()));
			((TextView) duaViewFragment.H.findViewById(R.id.textViewDuaTurjumaTextBM)).setText(AppSettings.duaTranslation);
			textView5.setTypeface(Typeface.createFromAsset(duaViewFragment.d().getBaseContext().getAssets(), AppSettings.fontPath));
			textView5.setTextSize(AppSettings.textSize);
			Math.ceil((double) AppSettings.textSize);
			duaViewFragment.updateBookmarkIcon();
			duaViewFragment.dbHelper.loadPlaybackSettings();
			duaViewFragment.dbHelper.loadRepeatTarget();
			if (AppSettings.repeatTarget > 0) {
				duaViewFragment.enableRepeatCounter();
			}
			duaViewFragment.prepareAudio();
			View actionBarView = ViewUtils.getCustomActionBarView((ActivityHost) duaViewFragment.d(), true);
			actionBarView.setOnKeyListener(new BackKeyListener3(duaViewFragment));
			duaViewFragment.dbHelper = new DuaDatabase(duaViewFragment.d());
			// the title is only set up when the database is available
			titleSetup:
			{
				if (!duaViewFragment.d().getApplicationContext().getDatabasePath("aldua3.db").exists()) {
					duaViewFragment.dbHelper.getReadableDatabase();
					duaViewFragment.dbHelper.close();
					if (!duaViewFragment.copyDatabaseFromAssets(duaViewFragment.d())) {
						break titleSetup;
					}
				}
				duaViewFragment.dbHelper.loadLanguage();
				duaViewFragment.dbHelper.loadTitle();
				TextView textView6 = (TextView) actionBarView.findViewById(R.id.duaViewTitleBM);
				if (AppSettings.languageMode == 0) {
					textView6.setText(AppSettings.duaTitle);
					textView6.setTypeface(FontLoader.getFont(duaViewFragment.d(), R.font.roboto));
					textView6.setTextSize(2, 20.0f);
				} else if (AppSettings.languageMode != 1) {
					textView6.setText(AppSettings.duaTitle);
					textView6.setTypeface(FontLoader.getFont(duaViewFragment.d(), R.font.roboto));
					textView6.setTextSize(2, 20.0f);
				} else {
					textView6.setText(AppSettings.duaTitle);
					textView6.setTypeface(FontLoader.getFont(duaViewFragment.d(), R.font.jnk));
					textView6.setTextSize(2, 25.0f);
				}
			}
			translateAnimation.setDuration(500);
			translateAnimation.setFillAfter(true);
			textView2.startAnimation(translateAnimation);
			textView3.startAnimation(translateAnimation);
		}
		duaViewFragment.prepareAudio();
	}

	public static void showDuaListScreen(DuaViewFragment duaViewFragment) {
		duaViewFragment.stopPlayback();
		android.support.v4.app.i fragmentManager = duaViewFragment.d().i();
		fragmentManager.getClass();
		android.support.v4.app.d_2 transaction = new android.support.v4.app.d_2(fragmentManager);
		transaction.o(R.anim.enter_from_left, R.anim.exit_to_right, R.anim.enter_from_right, R.anim.exit_to_left);
		transaction.n(new ConfirmDialogFragment());
		transaction.h();
	}

	@Override
	public final void l() {
		F = true;
		AppSettings.activeScreen = 1;
		Boolean purchased = Boolean.valueOf(d().getApplicationContext().getSharedPreferences("alDuaAudioProductIdPref", 0).getBoolean(productId, false));
		View customView = i().inflate((int) R.layout.abs_layout_duaviewbm, null);
		ActionBarLayout.ActionBarLayoutParams actionBarLayoutParams = new ActionBarLayout.ActionBarLayoutParams(0);
		ToolbarHost toolbarHost = ((HomeActivity) d()).getToolbarHost();
		toolbarHost.getClass();
		customView.setLayoutParams(actionBarLayoutParams);
		toolbarHost.toolbar.setCustomView(customView);
		ToolbarHost toolbarHost2 = ((HomeActivity) d()).getToolbarHost();
		int displayOptions = toolbarHost2.toolbar.getDisplayOptions();
		toolbarHost2.toolbar.setDisplayOptions((displayOptions & -17) | 16);
		((ImageButton) ViewUtils.findActionBarView((ActivityHost) d(), (int) R.id.bmBtnBM)).setOnClickListener(new BookmarkRemoveClickListener(this));
		((ImageButton) ViewUtils.findActionBarView((ActivityHost) d(), (int) R.id.gobackFromDuaBtnBM)).setOnClickListener(new NavigateClickListener(this));
		((ImageButton) H.findViewById(R.id.exportBtnBM)).setOnClickListener(new ShareClickListener(this));
		loadDuaView();
		duaList = dbHelper.getDuaList();
		ViewUtils.getCustomActionBarView((ActivityHost) d(), true).setOnKeyListener(new BackKeyTutorialListener(this));
		if (purchased.booleanValue()) {
			((ImageButton) ViewUtils.findActionBarView((ActivityHost) d(), (int) R.id.playBtnBM)).setOnClickListener(new PlayPauseClickListener(this, (ImageButton) ViewUtils.findActionBarView((ActivityHost) d(), (int) R.id.playBtnBM)));
		} else {
			((ImageButton) ViewUtils.findActionBarView((ActivityHost) d(), (int) R.id.playBtnBM)).setOnClickListener(new PurchaseClickListener(this));
		}
	}

	@Override
	public final void o() {
		F = true;
		dbHelper.refresh();
		dbHelper.loadLanguage();
		dbHelper.selectCurrentDua();
		loadDuaView();
	}

	@Override
	public final void n() {
		F = true;
		mediaPlayer.stop();
		AppSettings.audioPurchased = d().getApplicationContext().getSharedPreferences("alDuaAudioProductIdPref", 0).getBoolean(productId, false);
	}

	public static void goToNextDua(DuaViewFragment duaViewFragment) {
		duaViewFragment.stopPlayback();
		if (AppSettings.lastDuaNumber != Integer.valueOf(AppSettings.duaNumber).intValue()) {
			TextView textView = (TextView) duaViewFragment.H.findViewById(R.id.taqrarLabelBM);
			duaViewFragment.repeatCount = 0;
			textView.setText(Integer.valueOf(duaViewFragment.repeatCount).toString());
			duaViewFragment.updateRepeatControls();
			AppSettings.duaIndex = AppSettings.duaIndex + 1;
			AppSettings.duaNumber = Integer.valueOf(((DuaItem) duaViewFragment.duaList.get(AppSettings.duaIndex)).number).toString();
			duaViewFragment.dbHelper.selectCurrentDua();
			TranslateAnimation translateAnimation = new TranslateAnimation(-1000.0f, 0.0f, 0.0f, 0.0f);
			TextView textView2 = (TextView) duaViewFragment.H.findViewById(R.id.textViewDuaTextBM);
			TextView textView3 = (TextView) duaViewFragment.H.findViewById(R.id.textViewDuaTurjumaTextBM);
			duaViewFragment.loadDuaView();
			translateAnimation.setDuration(500);
			translateAnimation.setFillAfter(true);
			textView2.startAnimation(translateAnimation);
			textView3.startAnimation(translateAnimation);
		}
	}

	public final void updateBookmarkIcon() {
		boolean bookmarked = false;
		dbHelper = new DuaDatabase(d());
		DuaDatabase duaDatabase = dbHelper;
		duaDatabase.openDatabase();
		Cursor rawQuery = duaDatabase.database.rawQuery(ViewUtils.stringBuilder("SELECT alm_al_ikthiyar FROM DUA WHERE raqam_al_dua='").append((Object) Integer.valueOf(AppSettings.duaNumber).toString()).append("'").toString(), null);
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
		((ImageButton) ViewUtils.findActionBarView((ActivityHost) d(), (int) R.id.bmBtnBM)).setImageResource(bookmarked ? R.drawable.bookmarkon : R.drawable.bookmarkoff);
	}

	public final void stopPlayback() {
		mediaPlayer.stop();
		preparePlayer();
		ImageButton playButton = (ImageButton) ViewUtils.findActionBarView((ActivityHost) d(), (int) R.id.playBtnBM);
		playButton.setBackgroundResource(R.drawable.play);
	}

	public final void preparePlayer() {
		final ImageButton playButton = (ImageButton) ViewUtils.findActionBarView((ActivityHost) d(), (int) R.id.playBtnBM);
		playButton.setBackgroundResource(R.drawable.play);
		Uri parse = Uri.parse(ViewUtils.stringBuilder("android.resource://").append(d().getPackageName()).append("/raw/").append("dua" + AppSettings.duaNumber).toString());
		try {
			mediaPlayer = new MediaPlayer();
			mediaPlayer.setDataSource(d().getApplicationContext(), parse);
			mediaPlayer.prepare();
			dbHelper.onAudioPrepared();
			if (AppSettings.loopAudio == 0) {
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
				dbHelper.onAudioCompleted();
				if (AppSettings.autoPlayNext == 0) {
					playButton.setBackgroundResource(R.drawable.play);
				} else if (AppSettings.lastDuaNumber > Integer.valueOf(AppSettings.duaNumber).intValue()) {
					DuaViewFragment.advanceDuaAndPlay(DuaViewFragment.this);
					DuaViewFragment.this.mediaPlayer.start();
				} else {
					DuaViewFragment.this.stopPlayback();
					DuaViewFragment.this.mediaPlayer.stop();
				}
			}
		});
	}

	public final void prepareAudio() {
		Uri parse = Uri.parse(ViewUtils.stringBuilder("android.resource://").append((Object) d().getPackageName()).append("/raw/").append("dua" + AppSettings.duaNumber).toString());
		try {
			mediaPlayer = new MediaPlayer();
			mediaPlayer.setDataSource(d().getApplicationContext(), parse);
			mediaPlayer.prepare();
			dbHelper.onAudioPrepared();
			if (AppSettings.loopAudio == 0) {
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
				dbHelper.onAudioCompleted();
				if (AppSettings.autoPlayNext != 0) {
					if (AppSettings.lastDuaNumber > Integer.valueOf(AppSettings.duaNumber).intValue()) {
						DuaViewFragment.advanceDuaAndPlay(DuaViewFragment.this);
						DuaViewFragment.this.mediaPlayer.start();
					} else {
						DuaViewFragment.this.stopPlayback();
						DuaViewFragment.this.mediaPlayer.stop();
					}
				}
			}
		});
	}

	public final void loadDuaView() {
		repeatCount = 0;
		ImageButton imageButton = (ImageButton) H.findViewById(R.id.taqrarFrameBM);
		TextView textView = (TextView) H.findViewById(R.id.taqrarLabelBM);
		Animation hideFrame = ViewUtils.fadeAnimation(0.0f, 0.0f, 1000);
		hideFrame.setStartOffset(50);
		hideFrame.setFillAfter(true);
		imageButton.startAnimation(hideFrame);
		Animation hideLabel = ViewUtils.fadeAnimation(0.0f, 0.0f, 1000);
		hideLabel.setStartOffset(50);
		hideLabel.setFillAfter(true);
		textView.startAnimation(hideLabel);
		dbHelper = new DuaDatabase(d());
		dbHelper.loadDuaTexts();
		TextView textView2 = (TextView) H.findViewById(R.id.textViewDuaTafseelBM);
		textView2.setText(AppSettings.duaDetails);
		TextView textView3 = (TextView) H.findViewById(R.id.textViewDuaTextBM);
		textView3.setText(AppSettings.duaText);
		((ScrollView) H.findViewById(R.id.duatextScrollViewBM)).setOnTouchListener(new SwipeTouchListener(d()) {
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
		TextView textView4 = (TextView) H.findViewById(R.id.textViewDuaTurjumaTextBM);
		textView4.setText(AppSettings.duaTranslation);
		textView3.setTypeface(Typeface.createFromAsset(d().getBaseContext().getAssets(), AppSettings.fontPath));
		textView3.setTextSize(AppSettings.textSize);
		int ceil = (int) Math.ceil((double) AppSettings.textSize);
		Typeface typeface = null;
		if (AppSettings.languageMode == 0) {
			typeface = FontLoader.getFont(d(), R.font.roboto);
			textView2.setTypeface(typeface);
			textView2.setTextSize(2, 20.0f);
		} else if (AppSettings.languageMode != 1) {
			typeface = FontLoader.getFont(d(), R.font.roboto);
			textView2.setTypeface(typeface);
			textView2.setTextSize(2, 20.0f);
		} else {
			typeface = FontLoader.getFont(d(), R.font.jn);
			textView2.setTypeface(typeface);
			textView2.setTextSize(2, 24.0f);
		}
		textView4.setTypeface(typeface);
		textView4.setTextSize((float) (((double) ceil) * 0.625d));
		updateBookmarkIcon();
		dbHelper.loadPlaybackSettings();
		dbHelper.loadRepeatTarget();
		if (AppSettings.repeatTarget > 0) {
			enableRepeatCounter();
		}
		preparePlayer();
		View actionBarView = ViewUtils.getCustomActionBarView((ActivityHost) d(), true);
		actionBarView.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
				if (keyCode != 4) {
					return false;
				}
				if (keyCode == 4 && keyEvent.getAction() == 0) {
					d().finish();
				}
				return true;
			}
		});
		dbHelper = new DuaDatabase(d());
		if (!d().getApplicationContext().getDatabasePath("aldua3.db").exists()) {
			dbHelper.getReadableDatabase();
			dbHelper.close();
			if (!copyDatabaseFromAssets(d())) {
				return;
			}
		}
		dbHelper.loadLanguage();
		dbHelper.loadTitle();
		TextView textView6 = (TextView) actionBarView.findViewById(R.id.duaViewTitleBM);
		if (AppSettings.languageMode == 0) {
			textView6.setText(AppSettings.duaTitle);
			textView6.setTypeface(FontLoader.getFont(d(), R.font.roboto));
			textView6.setTextSize(2, 20.0f);
		} else if (AppSettings.languageMode != 1) {
			textView6.setText(AppSettings.duaTitle);
			textView6.setTypeface(FontLoader.getFont(d(), R.font.roboto));
			textView6.setTextSize(2, 20.0f);
		} else {
			textView6.setText(AppSettings.duaTitle);
			textView6.setTypeface(FontLoader.getFont(d(), R.font.jnk));
			textView6.setTextSize(2, 25.0f);
		}
	}

	public static void goToPreviousDua(DuaViewFragment duaViewFragment){
		duaViewFragment.stopPlayback();
		if (AppSettings.duaIndex != 0) {
			TextView textView = (TextView) duaViewFragment.H.findViewById(R.id.taqrarLabelBM);
			duaViewFragment.repeatCount = 0;
			textView.setText(Integer.valueOf(duaViewFragment.repeatCount).toString());
			duaViewFragment.updateRepeatControls();
			AppSettings.duaIndex = AppSettings.duaIndex - 1;
			AppSettings.duaNumber = Integer.valueOf(((DuaItem) duaViewFragment.duaList.get(AppSettings.duaIndex)).number).toString();
			duaViewFragment.dbHelper.selectCurrentDua();
			TranslateAnimation translateAnimation = new TranslateAnimation(1000.0f, 0.0f, 0.0f, 0.0f);
			TextView textView2 = (TextView) duaViewFragment.H.findViewById(R.id.textViewDuaTextBM);
			TextView textView3 = (TextView) duaViewFragment.H.findViewById(R.id.textViewDuaTurjumaTextBM);
			duaViewFragment.loadDuaView();
			translateAnimation.setDuration(500);
			translateAnimation.setFillAfter(true);
			textView2.startAnimation(translateAnimation);
			textView3.startAnimation(translateAnimation);
		}
	}

	public final void resetBookmark() {
		dbHelper = new DuaDatabase(d());
		DuaDatabase duaDatabase = dbHelper;
		duaDatabase.openDatabase();
		Cursor rawQuery = duaDatabase.database.rawQuery(ViewUtils.stringBuilder("UPDATE DUA SET alm_al_ikthiyar= 0  WHERE raqam_al_dua='").append((Object) Integer.valueOf(AppSettings.duaNumber).toString()).append("'").toString(), null);
		rawQuery.moveToFirst();
		while (!rawQuery.isAfterLast()) {
			rawQuery.moveToNext();
		}
		rawQuery.close();
		duaDatabase.closeDatabase();
	}

	public final void enableRepeatCounter(){
		ImageButton imageButton = (ImageButton) H.findViewById(R.id.taqrarFrameBM);
		TextView textView = (TextView) H.findViewById(R.id.taqrarLabelBM);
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
				((TextView) H.findViewById(R.id.taqrarLabelBM)).setText(Integer.valueOf(repeatCount).toString());
				updateRepeatControls();
				MediaPlayer.create(d(), R.raw.tock).start();
			}
		});
	}

	public final void updateRepeatControls(){
		if (repeatCount == AppSettings.repeatTarget) {
			ImageButton imageButton = (ImageButton) H.findViewById(R.id.taqrarFrameBM);
			TextView textView = (TextView) H.findViewById(R.id.taqrarLabelBM);
			Animation hideFrame = ViewUtils.fadeAnimation(1.0f, 0.0f, 1000);
			hideFrame.setStartOffset(50);
			hideFrame.setFillAfter(true);
			imageButton.startAnimation(hideFrame);
			Animation hideLabel = ViewUtils.fadeAnimation(1.0f, 0.0f, 1000);
			hideLabel.setStartOffset(50);
			hideLabel.setFillAfter(true);
			textView.startAnimation(hideLabel);
			imageButton.setOnClickListener(null);
		}
	}

	@Override
	public final View m(LayoutInflater inflater, ViewGroup container){
		((ActivityHost) d()).getToolbarHost().show();
		((ActivityHost) d()).getToolbarHost().setCustomView(R.layout.abs_layout_duaviewbm);
		return inflater.inflate(R.layout.fragment_duaviewcontrollerbm, null);
	}

	public static void saveProductPurchased(Context context, String productId2, Boolean flag) {
		SharedPreferences.Editor edit = context.getSharedPreferences("alDuaAudioProductIdPref", 0).edit();
		edit.putBoolean(productId2, flag.booleanValue());
		edit.commit();
	}

	@Override
	public final void onPurchasesUpdated(com.android.billingclient.api.c_2 result, List<Purchase> list) {
		if (result.a == 0 && list != null) {
			for (Purchase purchase : list) {
				if (purchase.b().equals(productId)) {
					if (purchase.a() == 1) {
						if (!purchase.c.optBoolean("acknowledged", true)) {
							AcknowledgeParams.Builder builder = new AcknowledgeParams.Builder();
							JSONObject json = purchase.c;
							builder.purchaseToken = json.optString("token", json.optString("purchaseToken"));
							billingClient.f(builder.build(), acknowledgeListener);
						} else {
							saveProductPurchased(d().getApplicationContext(), productId, Boolean.valueOf(true));
							Toast.makeText(d().getApplicationContext(), "جزاك الله خير", Toast.LENGTH_LONG).show();
							final ImageButton imageButton = (ImageButton) ViewUtils.findActionBarView((ActivityHost) d(), (int) R.id.playBtn);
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
			saveProductPurchased(d().getApplicationContext(), productId, Boolean.valueOf(true));
			final ImageButton imageButton2 = (ImageButton) ViewUtils.findActionBarView((ActivityHost) d(), (int) R.id.playBtnBM);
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
			pendingProductIds.remove(productId);
			billingClient.g();
		}
	}

	// copies the bundled database from the assets into the app's database folder
	public final boolean copyDatabaseFromAssets(Context context) {
		try {
			InputStream open = context.getAssets().open("aldua3.db");
			FileOutputStream fileOutputStream = new FileOutputStream("/data/data/com.app.cobweb.aldua/databases/aldua3.db");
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
			return false;
		}
	}
}
