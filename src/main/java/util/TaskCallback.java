package util;

/**
 * Work that runs in three steps: before and after on the main thread, the middle one off it.
 */
public interface TaskCallback {
    void onPreExecute();

    /**
     * Runs off the main thread, so it must not touch views.
     */
    void doInBackground();

    void onPostExecute();
}
