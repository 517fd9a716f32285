/*
 * Makes a context whose resources resolve in a chosen locale and returns it wrapped in this class.
 * The constructor only hands the base on, so wrap is where the locale is applied.
 */
package melnovik.gertee.helper;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;

import java.util.Locale;

/**
 * Wraps a screen's base context in one whose resources use the given locale, so that every string
 * the screen reads comes in the chosen language.
 */
public class ContextWrapper extends android.content.ContextWrapper {

    public ContextWrapper(Context base) {
        super(base);
    }

    @SuppressWarnings("deprecation")
    public static ContextWrapper wrap(Context context, Locale newLocale) {
        // The configuration is copied, so on the newer path the given context keeps its own
        // locale. The older path instead rewrites the given context's resources in place.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            configuration.setLocale(newLocale);
            context = context.createConfigurationContext(configuration);
        } else {
            configuration.locale = newLocale;
            context.getResources().updateConfiguration(configuration, context.getResources().getDisplayMetrics());
        }
        return new ContextWrapper(context);
    }
}
