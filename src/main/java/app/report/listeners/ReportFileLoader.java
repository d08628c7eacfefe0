/*
 * Gathers the files saved in the app's private FeverReports folder into the list activity's files
 * list, then has the activity display that list in onPostExecute.
 */
package app.report.listeners;

import android.util.Log;

import com.fenmevex.bloodpressure.testinfodiary.bloodpressure.ui.Activities.report.ReportsListActivity;

import java.io.File;

import util.TaskCallback;

public class ReportFileLoader implements TaskCallback {

    public final ReportsListActivity activity;

    public ReportFileLoader(ReportsListActivity activity){
        this.activity = activity;
    }

    @Override
    public void onPreExecute() {

    }

    @Override
    public void onPostExecute() {
        activity.showFileList();
    }

    @Override
    public void doInBackground() {
        try {
            String path = activity.getFilesDir().toString() + File.separator + "FeverReports";
            Log.d("Files", "Path: " + path);
            File folder = new File(path);
            // listFiles returns null when the folder is missing or unreadable. Reading its length
            // then throws, the catch below absorbs the error, and no files are added.
            File[] files = folder.listFiles();
            Log.d("Files", "Size: " + files.length);
            for (int i = 0; i < files.length; i++) {
                Log.d("Files", "FileName:" + files[i].getName());
                activity.files.add(files[i]);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
