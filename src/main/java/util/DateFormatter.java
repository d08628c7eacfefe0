package util;

import android.content.Context;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats epoch milliseconds with a SimpleDateFormat pattern, and names the diary's backup folder.
 */
public class DateFormatter {

    public static String format(long millis, String pattern) {
        // A new format on every call keeps callers on different threads apart. Month names follow
        // the device locale.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /** the folder Settings creates for backups: files/BloodSugar_Tracker */
    public static String getBackupDirectory(Context context) {
        return context.getFilesDir() + File.separator + "BloodSugar_Tracker";
    }
}
