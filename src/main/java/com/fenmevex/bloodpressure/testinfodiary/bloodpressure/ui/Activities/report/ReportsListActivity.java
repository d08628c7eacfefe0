/*
 * Lists the PDF reports saved by ReportActivity, newest first, in a RecyclerView. reload gives
 * files a fresh list and starts ReportFileLoader through TaskRunner. showFileList then sorts that
 * list and attaches a new ReportAdapter, together with a ReportsListChangeListener bound to this
 * activity. The banner ad is sized and managed as on the report screen.
 */
package com.fenmevex.bloodpressure.testinfodiary.bloodpressure.ui.Activities.report;

import android.os.Bundle;
import android.util.DisplayMetrics;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenmevex.bloodpressurechecker.R;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import app.bp.databinding.ActivityReportsListBinding;
import app.report.ReportAdapter;
import app.report.listeners.ReportFileLoader;
import app.report.listeners.ReportsListBackClickListener;
import app.report.listeners.ReportsListChangeListener;
import app.report.listeners.ReportsListAdListener;
import app.ui.helpers.AdRequestFactory;
import app.ui.helpers.DisplayMetricsHelper;
import util.TaskRunner;

/**
 * The saved reports (files/FeverReports), newest first; a row opens its file, its menu opens,
 * shares or deletes it.
 */
public class ReportsListActivity extends AppCompatActivity {
    public ActivityReportsListBinding binding;
    /**
     * reload replaces this list rather than clearing it, so an adapter already showing the old
     * list is not changed under it.
     */
    public ArrayList<File> files = new ArrayList<>();
    public AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_reports_list);

        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.report_list_title);
        binding.toolbar.setNavigationOnClickListener(new ReportsListBackClickListener(this));

        // Runs after layout so the container width is known; it falls back to the screen width
        // when the width is 0.
        binding.bannerAdLayout.post(new Runnable() {
            @Override
            public void run() {
                adView = new AdView(ReportsListActivity.this);
                adView.setAdUnitId(getResources().getString(R.string.admob_banner_ad_unit_id));
                binding.bannerAdLayout.removeAllViews();
                binding.bannerAdLayout.addView(adView);
                DisplayMetrics outMetrics = DisplayMetricsHelper.getDisplayMetrics(getWindowManager().getDefaultDisplay());
                float adWidthPixels = binding.bannerAdLayout.getWidth();
                if (adWidthPixels == 0f) {
                    adWidthPixels = outMetrics.widthPixels;
                }
                int adWidth = (int) (adWidthPixels / outMetrics.density);
                AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(ReportsListActivity.this, adWidth);
                adView.loadAd(AdRequestFactory.applyAdSize(adView, adSize).build());
                adView.setAdListener(new ReportsListAdListener(ReportsListActivity.this));
            }
        });

        // The layout manager is set before loading starts, so the adapter can be attached whenever
        // the loader finishes.
        binding.reportsList.setLayoutManager(new LinearLayoutManager(this));
        reload();
    }

    /** Called by ReportFileLoader on the main thread once files holds the folder's files. */
    public void showFileList() {
        Collections.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                // Arguments are swapped for descending order: a file changed at 1000 ms and one at
                // 2000 ms compare as positive, so the newer one comes first. Long.compare avoids
                // subtraction overflow, and Collections.sort is stable, so equal times keep the
                // loader's order.
                return Long.compare(b.lastModified(), a.lastModified());
            }
        });
        // A new adapter is built on each call instead of notifying the old one; it gets the sorted
        // files list.
        binding.reportsList.setAdapter(new ReportAdapter(this, files, new ReportsListChangeListener(this)));
    }

    /**
     * Lists the folder again. The loader only appends, so it fills a new list; the shown adapter
     * keeps its own until showFileList replaces it.
     */
    public void reload() {
        files = new ArrayList<>();
        // files must already point at the new empty list before the loader starts.
        TaskRunner.run(new ReportFileLoader(this));
    }

    @Override
    public void onPause() {
        // adView is null until the posted runnable has created it.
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

    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
}
