package app.ui.helpers;

/**
 * Helper pro sestavení řetězce typu "prefix + hodnota".
 */
public final class StringConcat {

    /**
     * A null prefix or value appears as "null". For example, concat("id=", 7) returns "id=7".
     */
    public static String concat(final String prefix, final Object value) {
        return prefix + value;
    }
}
