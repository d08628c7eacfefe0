package util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The diary's settings in the "userPref" preferences: the blood sugar unit (International
 * Standard = mmol/L, US Standard = mg/dL), the weight unit (kg or lb), the date pattern chosen in
 * Settings, and the accepted notice.
 */
public class UnitPreferences {
    /**
     * Readers that open the file by this name, like the tests, depend on it. Renaming it loses the
     * saved settings.
     */
    public static final String PREFS = "userPref";
    // MainActivity sets both units on the first launch; these are the same values
    public static final boolean DEFAULT_INTERNATIONAL = true;
    public static final boolean DEFAULT_KILOGRAMS = true;
    // the first pattern Settings offers
    public static final String DEFAULT_DATE_FORMAT = "MM.dd.yy";

    public static SharedPreferences prefs(Context context) {
        // Every method goes through the application context, so any context reaches the same
        // preferences.
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** true when blood sugar is shown in mmol/L, false for mg/dL */
    public static boolean isInternationalStandard(Context context) {
        return prefs(context).getBoolean("IS_INTERNATIONAL_STANDARD", DEFAULT_INTERNATIONAL);
    }

    public static void setInternationalStandard(Context context, boolean value) {
        // commit writes synchronously, so a read right after sees the value, but it blocks the
        // calling thread until the write is done.
        prefs(context).edit().putBoolean("IS_INTERNATIONAL_STANDARD", value).commit();
    }

    /** true when weight is shown in kg, false for lb */
    public static boolean isKilograms(Context context) {
        return prefs(context).getBoolean("IS_KILOGRAMS", DEFAULT_KILOGRAMS);
    }

    public static void setKilograms(Context context, boolean value) {
        // The same synchronous commit as the blood sugar unit.
        prefs(context).edit().putBoolean("IS_KILOGRAMS", value).commit();
    }

    /** the SimpleDateFormat pattern that DateFormatSelectionListener saves */
    public static String getDateFormat(Context context) {
        return prefs(context).getString("DATE_FORMAT", DEFAULT_DATE_FORMAT);
    }

    /** records that the notice of the diary was accepted */
    public static void setDriveTermsAccepted(Context context, boolean value) {
        // Tests set this key directly before launching, so its name must stay
        // "IS_DRIVE_TERMS_ACCEPT".
        prefs(context).edit().putBoolean("IS_DRIVE_TERMS_ACCEPT", value).commit();
    }
}
