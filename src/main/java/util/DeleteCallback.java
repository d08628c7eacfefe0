package util;

/**
 * Told whether a file was deleted.
 */
public interface DeleteCallback {
    /**
     * Receives only the outcome, not which file it concerned.
     */
    void onDeleteResult(boolean deleted);
}
