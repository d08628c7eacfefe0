package com.fenmevex.bloodpressure.testinfodiary.bloodpressure.ui.Activities;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import c3.e_2;
import c3.f_2;
import c3.h_2;

import com.fenmevex.bloodpressurechecker.R;

import app.adapter.DataToTrackAdapter;
import app.bp.databinding.AbstractDataToTrackBinding;
import app.database.BloodSugarDatabaseHelper;

import app.base.SelectionHost;

import app.listener.TrackBannerAdListener;

import app.ads.AdRequestFactory;
import app.ads.DisplayMetricsHelper;

import model.TabItem;

import java.util.ArrayList;

/**
 * Screen listing the tabs from the database through DataToTrackAdapter, with a banner ad.
 */
public class DataToTrack extends SelectionHost {
    public Context context;
    public AbstractDataToTrackBinding binding;

    public RecyclerView dataList;
    public Toolbar toolbar;

    public ArrayList<TabItem> trackItems = new ArrayList<>();
    public BloodSugarDatabaseHelper dbHelper;
    public FrameLayout bannerLayout;

    public static final int DEFAULT_POSITION = 0;

    public h_2 adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,R.layout.datatotrack_activity);
        context = this;
        bannerLayout = (FrameLayout) findViewById(R.id.banner_ad_layout);

        // Posted so that the banner container normally has its laid-out width when the size is
        // computed.
        bannerLayout.post(new Runnable() {
            @Override
            public void run() {
                // Create the new banner ad.
                adView = new h_2(DataToTrack.this);
                String AD_UNIT_ID = getResources().getString(R.string.admob_banner_ad_unit_id);
                adView.setAdUnitId(AD_UNIT_ID);
                // Remove the existing banner ad (if any) from the ad layout.
                bannerLayout.removeAllViews();
                // Add the banner ad to the previously empty placeholder in the ad layout.
                bannerLayout.addView(adView);
                // Calculate an adaptive ad size based on the width of the ad container.
                DisplayMetrics outMetrics = DisplayMetricsHelper.getMetrics(getWindowManager().getDefaultDisplay());
                float density = outMetrics.density;
                float adWidthPixels = bannerLayout.getWidth();
                // The container may not be laid out yet; fall back to the screen width.
                if (adWidthPixels == 0f) {
                    // A zero width means layout has not happened yet, so the full screen width is
                    // used instead.
                    adWidthPixels = outMetrics.widthPixels;
                }
                // For example, 1080 px at density 2.75 truncates to 392 dp.
                int adWidth = (int) (adWidthPixels / density);
                f_2 adSize = f_2.a(DataToTrack.this, adWidth);
                e_2.a_2 adRequestBuilder = AdRequestFactory.createBuilder(adView, adSize);
                e_2 adRequest = new e_2(adRequestBuilder);
                adView.b(adRequest);
                adView.setAdListener(new TrackBannerAdListener(DataToTrack.this));

            }
        });

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_action_leftarrow);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        dbHelper = new BloodSugarDatabaseHelper(context);
        dataList = (RecyclerView) findViewById(R.id.datatoR);
        dataList.setLayoutManager(new LinearLayoutManager(context));
        // The adapter is attached to the empty list first and the tabs are added afterwards. It
        // gets no change notification here, so rows appear only once the adapter reads its data.
        DataToTrackAdapter adapter = new DataToTrackAdapter(context, trackItems);
        dataList.setAdapter(adapter);
        trackItems.addAll(dbHelper.getTabs());

    }

    @Override
    public void onDestroy() {
        // adView is created in a posted runnable and can still be null if the screen closes before
        // that runnable runs.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Pauses the ad with the activity. The null check covers an ad that has not been created
        // yet.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();

    }

    @Override
    public void onResume() {

        super.onResume();
        // Resumes only an ad that already exists. On the first resume the posted runnable may not
        // have run.
        if (adView != null) {
            adView.resume();
        }
    }


}
