/*
 * Linear membership checks on arrays: containsInt compares with == and throws on a null array,
 * while containsObject uses Objects.equals, so null matches null, and returns false for a null
 * array.
 */
package app.util.text;

import java.util.Objects;

public class ArrayUtils {
    public static boolean containsInt(int[] array, int value) {
        for (int element : array) {
            if (element == value) {
                return true;
            }
        }
        return false;
    }

    public static <T> boolean containsObject(T[] array, T value) {
        if (array != null) {
            for (T element : array) {
                if (Objects.equals(element, value)) {
                    return true;
                }
            }
        }
        return false;
    }
}
