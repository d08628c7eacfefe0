package util;

import android.content.Context;

/**
 * Reads the last simulator values, kept in the app's preferences named after its package.
 */
public class PreferenceStore {
    /**
     * Defaults before anything is saved: 37 C, 98.6 F and 72 beats a minute, with 37 C equal to
     * 98.6 F.
     */
    public static float getCelsiusTemp(String key, Context context) {
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getFloat(key, 37f);
    }

    public static float getFahrenheitTemp(String key, Context context) {
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getFloat(key, 98.6f);
    }

    public static float getPulseRate(String key, Context context) {
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getFloat(key, 72f);
    }
}
