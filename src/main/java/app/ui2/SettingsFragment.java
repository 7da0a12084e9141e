/*
 * Settings screen for font choice, font size and interface language, which also records an in-app
 * purchase flag. onCreateView installs the settings toolbar layout and inflates the body.
 * onActivityCreated makes sure the bundled database file exists, loads font size, font choice and
 * language mode through DuaDatabase, then wires the buttons, seek bar and key listeners and styles
 * every label for the current language. Purchase results arrive in onPurchasesUpdated, which
 * stores a per-product boolean in the alDuaAudioProductIdPref preferences through
 * savePurchaseFlag, and onPause copies that flag into AppState.purchased. applyLanguageStrings
 * restyles the labels later and needs db to have been set by onActivityCreated.
 */
package app.ui2;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.content.res.ResourcesCompat;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.android.billingclient.api.Purchase;
import com.app.cobweb.aldua.HomeActivity;
import com.app.cobweb.aldua.R;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import util.ViewUtils;
import app.dua.db.DuaDatabase;
import compat.ActivityHost;

public final class SettingsFragment extends android.support.v4.app.Fragment implements billing.BillingCallbacks {
    /**
     * Assigned only in onActivityCreated; applyLanguageStrings calls db.loadLanguageMode(), so it
     * must not run before onActivityCreated has set this field.
     */
    public DuaDatabase db;
    /**
     * Serves both as the preferences key for the purchase flag and as the id each purchase is
     * compared against in onPurchasesUpdated.
     */
    public java.lang.String productId;
    /**
     * Untyped list; onPurchasesUpdated removes productId from it on the cancel path.
     */
    public java.util.ArrayList pendingProductIds;
    public SettingsFragment() {
        this.pendingProductIds = new java.util.ArrayList();
        this.productId = "aldua_inapp02";
        new billing.AcknowledgeListener() {
            @Override
            public final void onAcknowledged(com.android.billingclient.api.c_2 billingResult) {
                // Response code 0 means the request succeeded
                if(billingResult.a == 0){
                    savePurchaseFlag(requireActivity().getApplicationContext(), productId, true);
                    Toast.makeText(requireActivity().getApplicationContext(), "\u062c\u0632\u0627\u0643 \u0627\u0644\u0644\u0647 \u062e\u064a\u0631", Toast.LENGTH_LONG).show();
                }
            }
        };
    }

    @Override
    public final void onPurchasesUpdated(final com.android.billingclient.api.c_2 billingResult, final List<Purchase> purchasesList) {
        // The code is read once and chooses the path: 0 with a non-null list walks the purchases,
        // 7 stores the flag, 1 handles cancellation, and any other code, or 0 with a null list,
        // does nothing.
        int responseCode = billingResult.a;
        if (responseCode == 0 && purchasesList != null) {
            for (Purchase purchase : purchasesList) {
                // Purchases whose b() does not equal productId are skipped, and every matching
                // entry in the list is handled.
                if(purchase.b().equals(productId)){
                    // Set as soon as the product matches and before the purchase state is checked,
                    // so the play button gets a NoOpClickListener in place of its previous handler
                    // even for a pending purchase.
                    final ImageButton playBtn = (ImageButton) ViewUtils.findView((ActivityHost) requireActivity(), R.id.playBtn);
                    playBtn.setOnClickListener(new NoOpClickListener());
                    if (purchase.a() == Purchase.PurchaseState.PURCHASED) {
                        //Acknowledges purchase if it isn't yet
                        boolean acknowledged = purchase.c.optBoolean("acknowledged", true);
                        if (!acknowledged) {
                            billing.AcknowledgeParams.Builder acknowledgeParamsBuilder = new billing.AcknowledgeParams.Builder();
                            // Uses the 'token' entry of purchase.c, with the 'purchaseToken' entry
                            // passed as the fallback value.
                            java.lang.String string = purchase.c.optString("token", purchase.c.optString("purchaseToken"));
                            acknowledgeParamsBuilder.purchaseToken = string;
                            acknowledgeParamsBuilder.build();
                            // The acknowledgement is never sent; this throws a NullPointerException
                            throw null;
                        } else {
                            // Stores the flag under productId, then shows the fixed escaped text
                            // as a long toast.
                            savePurchaseFlag(requireActivity().getApplicationContext(), productId, true);
                            Toast.makeText(requireActivity().getApplicationContext(), "\u062c\u0632\u0627\u0643 \u0627\u0644\u0644\u0647 \u062e\u064a\u0631", Toast.LENGTH_LONG).show();
                        }
                    } else if (purchase.a() == Purchase.PurchaseState.PENDING) {
                        // Pending purchases are left as they are
                    }
                }
            }
        } else if (responseCode == 7 /* ITEM_ALREADY_OWNED */) {
            // Stores the same flag as a fresh purchase but shows no toast.
            savePurchaseFlag(requireActivity().getApplicationContext(), productId, true);
        } else if (responseCode == 1 /* USER_CANCELED */) {

            // ArrayList.remove(Object) takes out only the first equal entry and leaves the list
            // unchanged if there is none.
            pendingProductIds.remove(productId);
            // Always fails with a NullPointerException
            throw null;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((ActivityHost)this.requireActivity()).getToolbarHost().enableCustomView();
        ((ActivityHost)this.requireActivity()).getToolbarHost().setCustomView(R.layout.abs_layout_settings);
        // Inflated with a null parent; onActivityCreated later searches both this body and the
        // custom toolbar view set just above, so both must be in place first.
        return inflater.inflate(R.layout.fragment_settings, (ViewGroup)null);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Runs on every pause, so a flag saved by onPurchasesUpdated reaches AppState once the
        // user leaves the screen; mode 0 is Context.MODE_PRIVATE, and a missing key reads as
        // false.
        Context context = requireActivity().getApplicationContext();
        java.lang.String key = this.productId;
        boolean purchased = context.getSharedPreferences("alDuaAudioProductIdPref", 0).getBoolean(key,false);
        AppState.purchased = purchased;
    }

    /**
     * Writes one boolean keyed by the given productId; the Boolean is unboxed for putBoolean, so
     * it must not be null.
     */
    public final void savePurchaseFlag(Context context, java.lang.String productId, Boolean booleanFlag) {
        SharedPreferences sharedPreference = context.getSharedPreferences("alDuaAudioProductIdPref", 0);
        android.content.SharedPreferences.Editor editor = sharedPreference.edit();
        editor.putBoolean(productId, booleanFlag);
        // commit() writes to storage synchronously, so a read in onPause right after sees the new
        // value.
        editor.commit();
    }

    /**
     * Re-applies the toolbar title, settings title, More button and subtitle for
     * AppState.languageModeIndex and reinstalls the back-key handler on the custom view; it relies
     * on db, which only onActivityCreated sets.
     */
    public final void applyLanguageStrings() {
        View contentView = ViewUtils.getCustomView((ActivityHost) requireActivity(), true);
        contentView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public final boolean onKey(View v, int keyCode, KeyEvent event) {
                // Both down and up back events return true so neither falls through to other
                // handlers, but only the down event finishes the activity; every other key returns
                // false.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                        SettingsFragment.this.requireActivity().finish();
                    }
                    return true;
                }
                return false;
            }
        });
        db.loadLanguageMode();
        TextView titleView = (TextView) contentView.findViewById(R.id.settingsTitle);
        TextView moreButton = (Button) ViewUtils.findView((ActivityHost) requireActivity(), R.id.moreSettingsButton);
        TextView subTitleView = (TextView) getView().findViewById(R.id.englishTextView);
        int languageIndex = AppState.languageModeIndex;
        String subTitle;
        // Branches 0 and 2 and the final else only set texts and subTitle, then fall through to
        // the shared roboto block, while branch 1 sets its own fonts and sizes; for example, index
        // 3 takes the final else and ends with a 20sp title and a 15sp button in roboto.
        if (languageIndex == 0) {
            ((HomeActivity) requireActivity()).getToolbarHost().setTitle("Settings");
            titleView.setText("Settings");
            moreButton.setText("More");
            subTitle = "There is no god but Allah";
        } else {
            if (languageIndex == 1) {
                ((HomeActivity) requireActivity()).getToolbarHost().setTitle("\u062a\u0631\u062a\u06cc\u0628\u0627\u062a");
                titleView.setText("\u062a\u0631\u062a\u06cc\u0628\u0627\u062a");
                moreButton.setText("\u0645\u0632\u06cc\u062f");
                subTitleView.setText("\u0627\u0644\u0644\u06c1 \u06a9\u06d2 \u0633\u0648\u0627 \u06a9\u0648\u0626\u06cc \u0645\u0639\u0628\u0648\u062f \u0646\u06c1\u06cc\u06ba");
                Typeface urduFont = ResourcesCompat.getFont(requireActivity(), R.font.jnk);
                Typeface urduTextFont = ResourcesCompat.getFont(requireActivity(), R.font.jn);
                titleView.setTypeface(urduFont);
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30.f);
                moreButton.setTypeface(urduTextFont);
                moreButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20.f);
                subTitleView.setTypeface(urduTextFont);
                // Returning here stops the shared block below from replacing the jnk and jn fonts
                // just applied and from overwriting the subtitle with the unset subTitle.
                return;
            }
            if (languageIndex == 2) {
                ((HomeActivity) requireActivity()).getToolbarHost().setTitle("Einstellungen");
                titleView.setText("Einstellungen");
                moreButton.setText("Mehr");
                subTitle = "Es gibt keinen Gott außer Allah";
            } else {
                ((HomeActivity) requireActivity()).getToolbarHost().setTitle("Cilësimet");
                titleView.setText("Cilësimet");
                moreButton.setText("Më shumë");
                subTitle = "Nuk ka zot tjetër përveç Allahut";
            }
        }
        subTitleView.setText(subTitle);
        Typeface font = ResourcesCompat.getFont(requireActivity(), R.font.roboto);
        titleView.setTypeface(font);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20.f);
        moreButton.setTypeface(font);
        moreButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.f);
        subTitleView.setTypeface(font);
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        View actionBarView = this.getLayoutInflater().inflate(R.layout.abs_layout_settings, (ViewGroup)null);
        boolean canProceed = true;
        db = new DuaDatabase(requireActivity());
        // Same first-run copy as the About Us screen: the helper creates and closes an empty file,
        // which is then overwritten with the asset.
        if (!requireActivity().getApplicationContext().getDatabasePath("aldua3.db").exists()) {
            db.getReadableDatabase();
            db.close();
            Context context = requireActivity();
            canProceed = false;
            try (
                InputStream input = context.getAssets().open("aldua3.db");
                OutputStream output = new FileOutputStream(context.getDatabasePath("aldua3.db").getPath());
            ) {
                byte[] buffer = new byte[1024];

                while(true) {
                    int read = input.read(buffer);
                    // A read of 0 or -1 ends the loop; for example, a 3000-byte asset is written
                    // as 1024, 1024 and 952 bytes before the read that returns -1, and canProceed
                    // is set to true only on this exit.
                    if (read <= 0) {
                        output.flush();
                        output.close();
                        Log.v("MainActivity", "DB copied");
                        canProceed = true;
                        break;
                    }

                    output.write(buffer, 0, read);
                }
            } catch (Exception e) {
                e.printStackTrace();
                // The partial file is removed so the next exists() check fails and the copy is
                // tried again.
                context.getDatabasePath("aldua3.db").delete();
            }
        }
        // When the copy failed, none of the listeners, sizes or language texts below are set.
        if (canProceed) {
            // Found in the toolbar custom view through the host; the same reference receives the
            // localized text and font later in this method.
            final Button moreButton = (Button) ViewUtils.findView((ActivityHost) requireActivity(),R.id.moreSettingsButton);
            moreButton.setOnClickListener(new MoreSettingsClickListener(this));
            //Mapping Arabic font size
            db.loadFontSize();
            SeekBar sizeSeekBar = (SeekBar) getView().findViewById(R.id.fontSeekBar);
            // The preview sizes below are taken from this seek bar position, not read again from
            // AppState.fontSize.
            sizeSeekBar.setProgress(AppState.fontSize);

            TextView textView = (TextView) getView().findViewById(R.id.arabicTextView);

            TextView subTextView = (TextView) getView().findViewById(R.id.englishTextView);
            textView.setOnTouchListener(new LanguageTouchListener(this));
            //Mapping Arabic and Urdu font selection
            db.loadFontSelection();
            Button arabicButton = (Button) getView().findViewById(R.id.setArabicButton);
            arabicButton.setOnClickListener(new ArabicClickListener(this));
            final Button urduButton = (Button) getView().findViewById(R.id.setUrduButton);
            urduButton.setOnClickListener(new UrduClickListener(this));

            // LANGUAGE SELECTION
            final Button englishLangButton = (Button) getView().findViewById(R.id.setEnglishLangButton);
            englishLangButton.setOnClickListener(new EnglishLanguageClickListener(this));
            final Button urduLangButton = (Button) getView().findViewById(R.id.setUrduLangButton);
            urduLangButton.setOnClickListener(new UrduLanguageClickListener(this));
            final Button germanLangButton = (Button) getView().findViewById(R.id.setGermanLangButton);
            germanLangButton.setOnClickListener(new GermanLanguageClickListener(this));
            final Button albanianLangButton = (Button) getView().findViewById(R.id.setAlbanianLangButton);
            albanianLangButton.setOnClickListener(new AlbanianLanguageClickListener(this));

            // fontId 0 highlights the Arabic button with a gray background and white text, and any
            // other value highlights the Urdu button, so exactly one of the two is highlighted.
            if (AppState.fontId == 0) {
                arabicButton.setBackgroundColor(Color.GRAY);
                arabicButton.setTextColor(Color.WHITE);
                urduButton.setBackgroundColor(Color.WHITE);
                urduButton.setTextColor(Color.GRAY);

            } else {
                arabicButton.setBackgroundColor(Color.WHITE);
                arabicButton.setTextColor(Color.GRAY);
                urduButton.setBackgroundColor(Color.GRAY);
                urduButton.setTextColor(Color.WHITE);
            }
            // AppState.fontType is used as an asset path, and createFromAsset throws when no asset
            // exists at that path.
            Typeface font = Typeface.createFromAsset(requireActivity().getBaseContext().getAssets(), AppState.fontType);
            textView.setTypeface(font);
            // setTextSize(float) uses sp units, and the subtitle gets 0.625 of the main size
            // rounded up; for example, progress 30 gives 18.75, so the subtitle is 19.
            textView.setTextSize(sizeSeekBar.getProgress());
            subTextView.setTextSize((int) Math.ceil(sizeSeekBar.getProgress() * 0.625));

            // Attached after setProgress, so the initial position set above does not reach this
            // listener.
            sizeSeekBar.setOnSeekBarChangeListener(new FontSizeSeekListener(this));
            View contentView = ViewUtils.getCustomView((ActivityHost) requireActivity(), true);

            contentView.setOnKeyListener(new SettingsBackKeyListener(this));

            db.loadLanguageMode();

            // The title is in the toolbar custom view, while the subtitle is the same
            // englishTextView that was sized from the seek bar above, so it shows that size with
            // the localized text.
            TextView titleView = (TextView) contentView.findViewById(R.id.settingsTitle);
            // Title texts and fonts for the selected language
            TextView subTitleView = (TextView) getView().findViewById(R.id.englishTextView);
            // Each branch shows its own language button with a gray background and white text and
            // the others with white and gray; branches 0 and 1 reset Albanian through
            // albanianLangButton and look the other three up again by id, while branches 2 and 3
            // look up all four.
            if (AppState.languageModeIndex == 0) {
                ((HomeActivity) requireActivity()).getToolbarHost().setTitle("Settings");
                titleView.setText("Settings");
                moreButton.setText("More");
                subTitleView.setText("There is no god but Allah");
                Typeface englishFont = ResourcesCompat.getFont(requireActivity(), R.font.roboto);
                titleView.setTypeface(englishFont);
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20.f);
                moreButton.setTypeface(englishFont);
                moreButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.f);
                subTitleView.setTypeface(englishFont);

                albanianLangButton.setBackgroundColor(Color.WHITE);
                albanianLangButton.setTextColor(Color.GRAY);

                final Button englishLang = (Button) getView().findViewById(R.id.setEnglishLangButton);
                englishLang.setBackgroundColor(Color.GRAY);
                englishLang.setTextColor(Color.WHITE);

                final Button urduLang = (Button) getView().findViewById(R.id.setUrduLangButton);
                urduLang.setBackgroundColor(Color.WHITE);
                urduLang.setTextColor(Color.GRAY);

                final Button germanLang = (Button) getView().findViewById(R.id.setGermanLangButton);
                germanLang.setBackgroundColor(Color.WHITE);
                germanLang.setTextColor(Color.GRAY);
            } else if ( AppState.languageModeIndex == 1) {
                ((HomeActivity) requireActivity()).getToolbarHost().setTitle("\u062a\u0631\u062a\u06cc\u0628\u0627\u062a");
                titleView.setText("\u062a\u0631\u062a\u06cc\u0628\u0627\u062a");
                moreButton.setText("\u0645\u0632\u06cc\u062f");
                subTitleView.setText("\u0627\u0644\u0644\u06c1 \u06a9\u06d2 \u0633\u0648\u0627 \u06a9\u0648\u0626\u06cc \u0645\u0639\u0628\u0648\u062f \u0646\u06c1\u06cc\u06ba");

                Typeface urduFont = ResourcesCompat.getFont(requireActivity(), R.font.jnk);
                Typeface urduTextFont = ResourcesCompat.getFont(requireActivity(), R.font.jn);
                titleView.setTypeface(urduFont);
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30.f);
                moreButton.setTypeface(urduTextFont);
                moreButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20.f);
                subTitleView.setTypeface(urduTextFont);

                albanianLangButton.setBackgroundColor(Color.WHITE);
                albanianLangButton.setTextColor(Color.GRAY);

                final Button englishLang = (Button) getView().findViewById(R.id.setEnglishLangButton);
                englishLang.setBackgroundColor(Color.WHITE);
                englishLang.setTextColor(Color.GRAY);

                final Button urduLang = (Button) getView().findViewById(R.id.setUrduLangButton);
                urduLang.setBackgroundColor(Color.GRAY);
                urduLang.setTextColor(Color.WHITE);

                final Button germanLang = (Button) getView().findViewById(R.id.setGermanLangButton);
                germanLang.setBackgroundColor(Color.WHITE);
                germanLang.setTextColor(Color.GRAY);
            } else if ( AppState.languageModeIndex == 2) {
                ((HomeActivity) requireActivity()).getToolbarHost().setTitle("Einstellungen");
                titleView.setText("Einstellungen");
                moreButton.setText("Mehr");
                subTitleView.setText("Es gibt keinen Gott außer Allah");
                Typeface germanFont = ResourcesCompat.getFont(requireActivity(), R.font.roboto);
                titleView.setTypeface(germanFont);
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20.F);
                moreButton.setTypeface(germanFont);
                moreButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.F);
                subTitleView.setTypeface(germanFont);

                final Button englishLang = (Button) getView().findViewById(R.id.setEnglishLangButton);
                englishLang.setBackgroundColor(Color.WHITE);
                englishLang.setTextColor(Color.GRAY);

                final Button urduLang = (Button) getView().findViewById(R.id.setUrduLangButton);
                urduLang.setBackgroundColor(Color.WHITE);
                urduLang.setTextColor(Color.GRAY);

                final Button germanLang = (Button) getView().findViewById(R.id.setGermanLangButton);
                germanLang.setBackgroundColor(Color.GRAY);
                germanLang.setTextColor(Color.WHITE);

                final Button albanianLang = (Button) getView().findViewById(R.id.setAlbanianLangButton);
                albanianLang.setBackgroundColor(Color.WHITE);
                albanianLang.setTextColor(Color.GRAY);
            }  else {
            ((HomeActivity) requireActivity()).getToolbarHost().setTitle("Cilësimet");
            titleView.setText("Cilësimet");
            moreButton.setText("Më shumë");
            subTitleView.setText("Nuk ka zot tjetër përveç Allahut");
            Typeface sq = ResourcesCompat.getFont(requireActivity(), R.font.roboto);
            titleView.setTypeface(sq);
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20.f);
            moreButton.setTypeface(sq);
            moreButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.f);
            subTitleView.setTypeface(sq);
            final Button englishLang = (Button) getView().findViewById(R.id.setEnglishLangButton);
            englishLang.setBackgroundColor(Color.WHITE);
            englishLang.setTextColor(Color.GRAY);

            final Button urduLang = (Button) getView().findViewById(R.id.setUrduLangButton);
            urduLang.setBackgroundColor(Color.WHITE);
            urduLang.setTextColor(Color.GRAY);

            final Button germanLang = (Button) getView().findViewById(R.id.setGermanLangButton);
            germanLang.setBackgroundColor(Color.WHITE);
            germanLang.setTextColor(Color.GRAY);

            final Button albanianLang = (Button) getView().findViewById(R.id.setAlbanianLangButton);
            albanianLang.setBackgroundColor(Color.GRAY);
            albanianLang.setTextColor(Color.WHITE);
            }
            return;
        }
        return;
    }
}
