/*
 * Runs once per process before any activity. It fills static fields that other code reads without
 * a Context: three Rubik typefaces, the display density and the application context. It also sets
 * up the named preference store, Firebase, and a Realm default configuration at schema version 2
 * with MyMigration. It then applies the saved language.
 */
package melnovik.gertee.app;

import android.app.Application;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;

import androidx.multidex.MultiDex;

import com.google.firebase.FirebaseApp;
import com.pixplicity.easyprefs.library.Prefs;

import melnovik.gertee.helper.Helper;
import melnovik.gertee.realm.MyMigration;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.Locale;

public class MainApplication extends Application {
    /**
     * Set only at the end of onCreate, so getContext returns null to anything that runs earlier.
     */
    private static Context mContext;
    public static float density;
    public static Typeface tfRubikRegular;
    public static Typeface tfRubikLight;
    public static Typeface tfRubikMedium;

    public static Context getContext() {
        return mContext;
    }
    
    @Override
    public void onCreate() {
        super.onCreate();
        AssetManager am = getApplicationContext().getAssets();
        tfRubikRegular = Typeface.createFromAsset(am, "fonts/Rubik-Regular.ttf");
        tfRubikLight = Typeface.createFromAsset(am, "fonts/Rubik-Light.ttf");
        tfRubikMedium = Typeface.createFromAsset(am, "fonts/Rubik-Medium.ttf");
        density =  getResources().getDisplayMetrics().density;
        new Prefs.Builder()
                .setContext(this)
                .setMode(MODE_PRIVATE)
                .setPrefsName(getPackageName())
                .setUseDefaultSharedPreference(true)
                .build();
        // On a device FirebaseInitProvider has done this already, and this call returns that app.
        FirebaseApp.initializeApp(this);
        Realm.init(getApplicationContext());
        RealmConfiguration config = new RealmConfiguration.Builder()
                .schemaVersion(2)
                .migration(new MyMigration())
                .build();
        Realm.setDefaultConfiguration(config);
        mContext = this;
        // Reads through Prefs, so it must stay after the builder above; with no stored value the
        // language falls back to "mn".
        String language = Prefs.getString("locale", "mn");
        Helper.setLocale(mContext, new Locale(language));
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // attachBaseContext runs before onCreate, so the extra dex files are loaded before any of
        // the setup above needs their classes.
        MultiDex.install(this);
    }
}
