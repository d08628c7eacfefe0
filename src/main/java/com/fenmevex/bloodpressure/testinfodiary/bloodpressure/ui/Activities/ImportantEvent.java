/*
 * Lists the stored diary events in a vertical RecyclerView under a toolbar whose back arrow closes
 * the screen. onCreate posts the adaptive banner setup to run after layout. It then reads all
 * events once from BloodSugarDatabaseHelper into the events list and hands that list to
 * ImportantEventAdapter. The list is filled only in onCreate, so changes made elsewhere appear the
 * next time the activity is created. Pause, resume and destroy are passed on to the ad view when
 * it exists.
 */
package com.fenmevex.bloodpressure.testinfodiary.bloodpressure.ui.Activities;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmevex.bloodpressurechecker.R;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

import app.adapter.ImportantEventAdapter;
import app.database.BloodSugarDatabaseHelper;
import app.ui.helpers.AdRequestFactory;
import app.ui.helpers.DisplayMetricsHelper;
import model.DiaryEvent;

public class ImportantEvent extends AppCompatActivity {
    public FrameLayout bannerAdLayout;
    public AdView adView;
    public static final int initialIndex = 0;
    public BloodSugarDatabaseHelper eventStore;
    //Toolbar
    public Toolbar toolbar;
    /**
     * Created at declaration so that addAll in onCreate has a list to fill. The adapter receives
     * this same list object.
     */
    public ArrayList<DiaryEvent> events = new ArrayList<DiaryEvent>();

    public Context context;
    public RecyclerView eventList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.importantevent_activity);
        context = this;
        // Add toolbar
        this.toolbar = (Toolbar)this.findViewById(R.id.toolbar);
        toolbar.setNavigationIcon( R.drawable.ic_action_leftarrow );
        this.setSupportActionBar(toolbar);
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.toolbar.setNavigationOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                finish();
            }
        });
        bannerAdLayout = (FrameLayout) findViewById(R.id.adView);
        // Post in the MessageQueue to wait for view measurement is completed.
        bannerAdLayout.post(new Runnable() {
            @Override
            public void run() {
                // Create a banner ad. The ad size and ad unit ID must be set before calling
                // loadAd.
                adView = new AdView(ImportantEvent.this);
                String bannerAdUnitId = getResources().getString(R.string.admob_banner_ad_unit_id);
                adView.setAdUnitId(bannerAdUnitId);

                // Replace ad container with new ad view.
                bannerAdLayout.removeAllViews();
                bannerAdLayout.addView(adView);

                // Start loading the ad in the background.
                DisplayMetrics displayMetrics =
                        DisplayMetricsHelper.getDisplayMetrics(getWindowManager().getDefaultDisplay());
                float density = displayMetrics.density;
                // A width of 0 means the container has not been measured yet, so the screen width
                // is used instead.
                float adWidthPixels = bannerAdLayout.getWidth();
                if (adWidthPixels == 0) {
                    adWidthPixels = displayMetrics.widthPixels;
                }
                // Converts pixels to dp for the adaptive size call, truncating: 720 px at density
                // 2.0 gives 360 dp.
                int adWidth = (int) (adWidthPixels / density);
                AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(ImportantEvent.this, adWidth);
                AdRequest adRequest = AdRequestFactory.applyAdSize(adView, adSize).build();

                adView.loadAd(adRequest);
            }
        });
        eventStore = new BloodSugarDatabaseHelper(context);
        eventList=(RecyclerView) findViewById(R.id.impevent);
        eventList.setLayoutManager(new LinearLayoutManager(context));
        // Events are read before the adapter is created, so the first layout already shows them.
        events.addAll(eventStore.getEvents());
        ImportantEventAdapter adapter = new ImportantEventAdapter(context, events );
        eventList.setAdapter( adapter );

    }

    @Override
    public void onDestroy() {
        // The null check covers the activity being destroyed before the posted runnable created
        // the ad view.
        if(adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // The ad is paused before super.onPause and resumed after super.onResume, so it stays
        // paused for the whole time the activity is not in front.
        if(adView != null){
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if(adView != null) {
            adView.resume();
        }
    }
}
