package util;

/**
 * Date and time patterns of the diary.
 */
public class DateFormats {
    // the layout of SQLite's date(), which the range queries compare against
    public static final String dateFormat = "yyyy-MM-dd";
    // 12-hour time, as the entry screens show it
    public static final String TIME_FORMAT = "hh:mm a";
    // date and time of a backup file
    public static final String DATE_TIME = "dd MMM yyyy hh:mm a";
    // the dates of the statistics filter
    public static final String displayFormat = "dd MMM yyyy";
}
