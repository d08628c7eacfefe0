/*
 * Lists the records returned by the database's getAllRecords and exports database rows as a
 * semicolon-separated CSV file. onCreate sets up the toolbar and banner, opens a
 * TemperatureDatabase and starts LoadDataTask. That task fetches the records on a background
 * thread and reports through messageHandler: message 0 fills the RecyclerView or shows the no-data
 * label, 99 marks a load error, and both hide the loading animation. The export menu item opens a
 * confirmation dialog whose Export button calls exportCsv, which writes rows from
 * TemperatureDatabase.getExportRows into app-internal storage and shows a toast with the outcome.
 */
package com.fenmevex.bloodpressure.testinfodiary.thermometerforfeverdiary.activities;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.fenmevex.bloodpressurechecker.R;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.ActionBar;

import app.bp.databinding.AnalyzeDataBinding;

import app.listeners.AnalyzeDataAdSetupRunnable;
import app.listeners.AnalyzeDataClickListener;

import app.temperature.AnalyzeAdapter;
import model.TempEntry;

import com.google.android.gms.ads.AdView;

import tempdb.TemperatureDatabase;

import util.ToastUtil;

import csv.CsvWriter;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;

public class AnalyzeDataActivity extends AppCompatActivity {

    /**
     * Report list
     */
    public ArrayList<TempEntry> records = new ArrayList<TempEntry>();
    /**
     * database helper
     */
    public TemperatureDatabase reportStore;
    /**
     * adapter
     */
    public AnalyzeAdapter adapter;
    /**
     * lottie animation
     */
    public LottieAnimationView loadingAnimation;
    public static final int DEFAULT_VALUE = 0;
    public Button exportButton;
    public TextView noDataLabel;
    public RecyclerView recyclerView;
    public AnalyzeDataBinding binding;
    public FrameLayout bannerLayout;
    /**
     * onCreate never assigns this, so every lifecycle method null-checks it.
     */
    public AdView adView;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_analyze_data);
        /** Init toolbar */
        final Toolbar toolbarActionbar = (Toolbar) findViewById(R.id.toolbar_actionbar);
        final TextView toolbarTitle = (TextView) findViewById(R.id.toolbar_title);
        final TextView toolbarTitle_1 = (TextView) findViewById(R.id.toolbar_title_1);
        toolbarTitle.setText("Analyzer");
        toolbarTitle_1.setText("Data");
        setSupportActionBar(toolbarActionbar);
        /** Handle toolbar title */
        final ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_action_back_arrow);
        bannerLayout = (FrameLayout) findViewById(R.id.banner_ad_layout);
        // Runs later on the UI thread; the runnable is handed this activity.
        bannerLayout.post(new AnalyzeDataAdSetupRunnable(this));
        final Animation clickAnimation = AnimationUtils.loadAnimation(this, R.anim.view_push);
        reportStore = new TemperatureDatabase(this);
        reportStore.open();
        loadingAnimation = (LottieAnimationView) findViewById(R.id.animation_view);
        noDataLabel = (TextView) findViewById(R.id.lbl_no_data);
        noDataLabel.setVisibility(View.GONE);
        recyclerView = (RecyclerView) findViewById(R.id.analyze_data_recycler);
        exportButton = (Button) findViewById(R.id.analyze_data_btn_csv_export);
        // The load runs off the main thread, and its results arrive through messageHandler.
        new LoadDataTask().execute();
        // The listener is built with this activity for the export button's click.
        exportButton.setOnClickListener(new AnalyzeDataClickListener(this));
    }

    /**
     * Field initializers run while the framework builds the activity on the main thread, so this
     * no-argument Handler delivers messages there, and handleMessage can touch views.
     */
    @SuppressLint("HandlerLeak")
    public Handler messageHandler = new Handler() {
        public void handleMessage(final Message msg) {
            // Code 0 means the records loaded and 99 means the load threw; any other code returns
            // before the animation is hidden.
            switch (msg.what) {
                case 0: {
                    // A vertical, non-reversed list.
                    recyclerView.setLayoutManager(new LinearLayoutManager(AnalyzeDataActivity.this, LinearLayoutManager.VERTICAL, false));
                    recyclerView.setItemAnimator(new DefaultItemAnimator());
                    /**
                     * show records
                     */
                    if (records.size() > 0) {
                        noDataLabel.setVisibility(View.GONE);
                        adapter = new AnalyzeAdapter(records, AnalyzeDataActivity.this);
                        recyclerView.setAdapter(adapter);
                    } else {
                        noDataLabel.setVisibility(View.VISIBLE);
                    }
                    break;
                }
                case 99: {
                    break;
                }
                default:
                    return;
            }
            // Reached only for codes 0 and 99.
            if (loadingAnimation == null) {
                return;
            }
            loadingAnimation.setVisibility(View.GONE);
        }
    };

    /**
     * Shows the loading animation, fetches the records in doInBackground and posts 0 or 99 to
     * messageHandler; onPostExecute adds nothing.
     */
    public class LoadDataTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (loadingAnimation != null) {
                loadingAnimation.setVisibility(View.VISIBLE);
            }
        }

        @Override
        protected Void doInBackground(final Void... arg0) {
            try {
                records.clear();
                // The result is cast to ArrayList, so a list of any other type throws, and the
                // catch reports it as 99.
                records = (ArrayList<TempEntry>) reportStore.getAllRecords();
                messageHandler.sendMessage(messageHandler.obtainMessage(0));
            } catch (final Exception ex) {
                ex.printStackTrace();
                messageHandler.sendMessage(messageHandler.obtainMessage(99));
            }
            return null;
        }

        @Override
        protected void onPostExecute(final Void result) {
            super.onPostExecute(null);
        }
    }

    /**
     * Reuses the dialog_rate layout and overwrites its header, message and button texts with the
     * export question.
     */
    public void showExportDialog() {
        final Dialog dialog = new Dialog(this, R.style.TransparentBackground);
        // Removes the dialog's title bar so the custom header is the only title.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_rate);
        final Button positiveButton = (Button) dialog.findViewById(R.id.dialog_conform_btn_yes);
        final Button negativeButton = (Button) dialog.findViewById(R.id.dialog_conform_btn_no);
        final TextView headerTxt = (TextView) dialog.findViewById(R.id.dialog_conform_txt_header);
        final TextView contentTxt = (TextView) dialog.findViewById(R.id.dialog_conform_txt_message);
        headerTxt.setText("Export CSV");
        contentTxt.setText("Do you want to export data as CSV file?");
        positiveButton.setText("Export");
        negativeButton.setText("Cancel");
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // The dialog closes first, then exportCsv runs on the UI thread.
                dialog.dismiss();
                try {
                    exportCsv();
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });
        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    public void exportCsv() {
        try {
            //Create FeverReports folder
            StringBuilder directoryPath = new StringBuilder();
            // The file goes under the app's internal files directory as
            // filesDir/FeverReports/BodyTempDiary.csv.
            directoryPath.append(getFilesDir().toString());
            directoryPath.append(File.separator);
            directoryPath.append("FeverReports");
            File directory = new File(directoryPath.toString());
            if (!directory.exists()) {
                directory.mkdirs();
            }

            // filePath is the same StringBuilder as directoryPath, not a copy; directory was
            // already built from the earlier string, so appending the file name does not change
            // it.
            StringBuilder filePath = directoryPath;
            filePath.append(File.separator);
            filePath.append("BodyTempDiary.csv");
            File file = new File(filePath.toString());
            // FileWriter without append truncates any earlier export, so each export replaces the
            // previous file; ';' is the field separator.
            CsvWriter writer = new CsvWriter(new FileWriter(filePath.toString()), ';');
            ArrayList<String[]> items = TemperatureDatabase.getExportRows();
            // One buffer is reused for every row and cleared after each one.
            StringBuilder currentString = new StringBuilder(1024);
            try {
                for (String[] currentLine : items) {
                    writer.writeRow(currentLine, true, currentString);
                    currentString.setLength(0);
                }
            } catch (IOException e) {
                writer.close();
                throw e;
            }
            writer.close();
            ToastUtil.show(AnalyzeDataActivity.this, "CSV export successful!");
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.show(AnalyzeDataActivity.this, "CSV export failed!");
        }
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.export_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        final int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            onBackPressed();
        } else if (itemId == R.id.action_menu_export_csv) {
            showExportDialog();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Closes the screen directly, without calling the superclass.
        finish();
    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }
}
