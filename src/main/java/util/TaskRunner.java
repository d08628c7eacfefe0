package util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Runs a TaskCallback: onPreExecute at once on the calling (main) thread, doInBackground on a
 * worker thread, then onPostExecute posted back to the main thread.
 */
public class TaskRunner {
    /**
     * One shared worker thread, so tasks run one at a time in the order they were given.
     */
    private static final Executor worker = Executors.newSingleThreadExecutor();

    public static void run(final TaskCallback task) {
        final Handler main = new Handler(Looper.getMainLooper());
        // Runs synchronously before the work is queued, on whatever thread calls run.
        task.onPreExecute();
        worker.execute(new Runnable() {
            @Override
            public void run() {
                task.doInBackground();
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        task.onPostExecute();
                    }
                });
            }
        });
    }
}
