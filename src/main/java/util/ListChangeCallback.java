package util;

/**
 * Tells a list's owner that the item at position was picked or changed; code says how.
 */
public interface ListChangeCallback {
    /**
     * The meaning of each code is agreed between a list and its owner.
     */
    void onItemClick(int position, int code);
}
