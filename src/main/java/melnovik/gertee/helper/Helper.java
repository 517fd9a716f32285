/*
 * Static utilities shared by the screens: logging and toasts, HTML text, opening web links,
 * network checks, number formatting, reading and setting the locale, view backgrounds, and turning
 * a one-time Firebase read into a Bolts task. The only shared state is ingredientsModelMap, a
 * public mutable map that any caller may fill or replace.
 */
package melnovik.gertee.helper;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import bolts.Task;
import bolts.TaskCompletionSource;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;

import melnovik.gertee.model.IngredientsModel;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.HashMap;
import java.util.Locale;

/**
 * App-wide helpers, and the process-wide ingredient cache keyed by ingredient id.
 */
public class Helper {
    private static final String TAG = "Gertee";

    /**
     * Nothing here fills or clears it, and it lives as long as the process, so the tests replace
     * it before each run to start empty.
     */
    public static HashMap<String, IngredientsModel> ingredientsModelMap = new HashMap<>();

    public static void log(String message) {
        Log.d(TAG, message);
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    @SuppressWarnings("deprecation")
    public static void setHtmlText(TextView textView, String html) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            textView.setText(Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY));
        else
            textView.setText(Html.fromHtml(html));
    }

    public static void openWeb(Context context, String url) {
        // The address goes through checkUrl first, so a bare host still parses as a web link for
        // ACTION_VIEW.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(checkUrl(url))));
    }

    /**
     * An address without a scheme gets "http://".
     */
    public static String checkUrl(String url) {
        // url must not be null, and the scheme test matches lowercase prefixes only.
        if (url.startsWith("http://") || url.startsWith("https://"))
            return url;
        return "http://" + url;
    }

    @SuppressWarnings("deprecation")
    public static boolean isConnectingToInternet(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Returns false when there is no connectivity service, no active network, or an active
        // network that is not yet connected.
        if (manager == null)
            return false;
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * At most two decimals, none for a whole number: 2.0 gives "2", 2.5 gives "2.5".
     */
    public static String getDoubleString(double value) {
        // US symbols keep the decimal separator a dot in every locale. Rounding is DecimalFormat's
        // default half-even, so 2.125 gives "2.12" and 1518.0 gives "1518".
        return new DecimalFormat("0.##", DecimalFormatSymbols.getInstance(Locale.US)).format(value);
    }

    @SuppressWarnings("deprecation")
    public static Locale getLocale(Context context) {
        Configuration configuration = context.getResources().getConfiguration();
        // From Android N a configuration holds a locale list, and its first entry is the primary
        // locale.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            return configuration.getLocales().get(0);
        return configuration.locale;
    }

    /**
     * Sets the locale of the context's resources, for the application context at start.
     */
    @SuppressWarnings("deprecation")
    public static void setLocale(Context context, Locale locale) {
        Resources resources = context.getResources();
        // This changes the live configuration object of these resources and pushes it back. The
        // new locale then holds for everything read through them afterwards.
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    @SuppressWarnings("deprecation")
    public static void setBackgroundDrawable(View view, Drawable drawable) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
            view.setBackground(drawable);
        else
            view.setBackgroundDrawable(drawable);
    }

    /**
     * One read of the reference as a task: it faults when the read is cancelled.
     */
    public static Task<DataSnapshot> getSingleValueTask(DatabaseReference reference) {
        final TaskCompletionSource<DataSnapshot> source = new TaskCompletionSource<>();
        // The listener fires once, with either the data or a cancellation, so the source is
        // completed exactly once.
        reference.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                source.setResult(dataSnapshot);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                source.setError(new Exception(databaseError.getMessage()));
            }
        });
        return source.getTask();
    }
}
