/*
 * Holds the setup shared by the app's screens: before creation it applies the language saved in
 * preferences, and in onCreate it opens the Firebase database references, the analytics instance
 * and a spinner progress dialog that subclasses show and hide. The dialog helpers first check
 * whether the activity is already destroyed (or finishing, on systems before API 17 where
 * isDestroyed does not exist) and return without doing anything, so calls arriving after the
 * screen closes have no effect. Subclasses must call super.onCreate before using database, pDialog
 * or the references, since those stay null until then.
 */
package melnovik.gertee.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.pixplicity.easyprefs.library.Prefs;

import melnovik.gertee.R;
import melnovik.gertee.helper.ContextWrapper;

import java.util.Locale;

public abstract class BaseActivity extends AppCompatActivity {

    protected Context mContext = this;
    protected FirebaseDatabase database;
    protected DatabaseReference categoryRef, amountRef, commentsRef;
    protected FirebaseAnalytics mFirebaseAnalytics;
    protected ProgressDialog pDialog;

    protected View btnBack, btnNotf;
    /**
     * LOCALE is the preference key for the chosen language; MN is the default when none is stored,
     * and EN is the other value defined here.
     */
    protected final String LOCALE = "locale";
    protected final String MN = "mn";
    protected final String EN = "en";

    protected void showPDialog() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (isDestroyed())
                return;
        } else {
            if (isFinishing())
                return;
        }

        // pDialog is null until onCreate runs, so calls made earlier are ignored.
        if (pDialog != null)
            pDialog.show();
    }

    protected void showPDialog(int resourceId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (isDestroyed())
                return;
        } else {
            if (isFinishing())
                return;
        }

        if (pDialog != null) {
            pDialog.setMessage(getString(resourceId));
            pDialog.show();
        }
    }

    protected void showPDialog(String msg) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (isDestroyed())
                return;
        } else {
            if (isFinishing())
                return;
        }

        if (pDialog != null) {
            pDialog.setMessage(msg);
            pDialog.show();
        }
    }

    protected void hidePDialog() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (isDestroyed())
                return;
        } else {
            if (isFinishing())
                return;
        }

        // Dismisses only a dialog that is showing, so repeated hide calls do nothing extra.
        if (pDialog != null && pDialog.isShowing())
            pDialog.dismiss();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Runs before onCreate, so the wrapped context decides the resources for the whole
        // activity; for example a stored "en" yields new Locale("en") and resources for that
        // language.
        String selectedLanguage = Prefs.getString(LOCALE, MN);
        Locale locale = new Locale(selectedLanguage);
        super.attachBaseContext(ContextWrapper.wrap(newBase, locale));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        database = FirebaseDatabase.getInstance();
        categoryRef = database.getReference("categories");
        amountRef = database.getReference("amounts");
        commentsRef = database.getReference("comments");
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        pDialog = new ProgressDialog(this);
        pDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        pDialog.setCancelable(false);
        if (pDialog.getWindow() != null) {
            pDialog.getWindow().setGravity(Gravity.CENTER);
        }

        // Hooks up a back control only if a view with that id is already present in the activity's
        // content at this point.
        View v = findViewById(R.id.layoutBack);
        if (v != null) {
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Overloads the framework title setter for String arguments and writes to the custom header
     * label instead; screens without that label are left unchanged.
     */
    public void setTitle(String title) {
        TextView lblHeaderTitle = findViewById(R.id.lblHeaderTitle);
        if (lblHeaderTitle != null)
            lblHeaderTitle.setText(title);
    }
}
