package util;

/**
 * Parts of file names.
 */
public class FileNameUtils {

    /** the text after the last '.', or "" when the name has none */
    public static String getExtension(String fileName) {
        // A trailing dot gives "", and a leading one gives the rest: ".db" gives "db".
        int dot = fileName.lastIndexOf('.');
        return dot < 0 ? "" : fileName.substring(dot + 1);
    }
}
