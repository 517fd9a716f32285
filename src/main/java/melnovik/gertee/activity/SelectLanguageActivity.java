/*
 * Lets the user pick one of two app languages and stores the choice in Prefs under "locale".
 * initDisplay fills the labels and marks the saved language. If a language is already saved and
 * the intent lacks a true "changeLanguage" flag, the screen goes straight to MainActivity. Tapping
 * a language saves it, applies it to the application's resource configuration, then opens
 * MainActivity and finishes this screen.
 */
package melnovik.gertee.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;

import com.pixplicity.easyprefs.library.Prefs;

import melnovik.gertee.R;
import melnovik.gertee.app.MainApplication;
import melnovik.gertee.databinding.ActivitySelectLanguageBinding;
import melnovik.gertee.helper.Helper;

import java.util.Locale;

public class SelectLanguageActivity extends BaseActivity {
    private ActivitySelectLanguageBinding binding;
    private final String LOCALE = "locale";
    private final String MN = "mn";
    private final String EN = "en";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySelectLanguageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initDisplay();
        binding.lblMn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSharedValue(MN);
                setLocale(mContext, new Locale(MN));
            }
        });
        binding.lblEn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSharedValue(EN);
                setLocale(mContext, new Locale(EN));
            }
        });
        try {
            String locale = Prefs.getString(LOCALE, "");
            // A saved choice skips the picker on normal launches, while changeLanguage set to true
            // keeps the picker open.
            if (!locale.isEmpty() && !getIntent().getBooleanExtra("changeLanguage", false))
                changeIntent();
        } catch (Exception ex) {
            Helper.log("SPLASH ERROR:" + ex.getMessage());
        }
    }

    private void initDisplay() {
        String locale = Prefs.getString(LOCALE, "");
        // With no saved choice, these labels use fixed text instead of string resources.
        Helper.setHtmlText(binding.lblBody, locale.isEmpty() ? "<b>GERTEE</b> АПЛИКЭШН" + "<br>" + "ТАВТАЙ МОРИЛНО УУ" : getString(R.string.gertee));
        binding.lblChoose.setText(locale.isEmpty() ? "хэл сонгоно уу" : getString(R.string.choose_language));
        PackageManager manager = mContext.getPackageManager();
        try {
            PackageInfo info = manager.getPackageInfo(mContext.getPackageName(), 0);
            String appVersion = info.versionName;
            binding.lblVersion.setText(locale.isEmpty() ? "хувилбар v" + appVersion : getString(R.string.version, appVersion));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (locale.isEmpty()) return;
        // A case-insensitive match on "en" marks EN. Any other saved value, including "mn", marks
        // MN. The marked option is shown at full opacity and the other is dimmed to 0.4.
        if (EN.equalsIgnoreCase(locale)) {
            binding.ivMn.setVisibility(View.INVISIBLE);
            binding.ivEn.setVisibility(View.VISIBLE);
            binding.lblEn.setAlpha(1f);
            binding.lblMn.setAlpha(0.4f);
        } else {
            binding.ivMn.setVisibility(View.VISIBLE);
            binding.ivEn.setVisibility(View.INVISIBLE);
            binding.lblMn.setAlpha(1f);
            binding.lblEn.setAlpha(0.4f);
        }
    }

    private void changeIntent() {
        startActivity(new Intent(mContext, MainActivity.class));
        finish();
    }

    private void setSharedValue(String value) {
        Prefs.putString(LOCALE, value);
    }

    private void setLocale(Context context, Locale locale) {
        Resources resources = MainApplication.getContext().getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        Configuration config = resources.getConfiguration();
        // From API 24 the locale is set on the application resources' configuration object.
        // Earlier versions assign the locale field and apply it with updateConfiguration.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            config.setLocale(locale);
        } else {
            config.locale = locale;
            resources.updateConfiguration(config, dm);
        }
        changeIntent();
    }
}
