/*
 * Shows a settings screen where the user picks the concentration standard and the weight unit,
 * each stored through UnitPreferences. onCreate makes the toolbar back arrow call finish and posts
 * the banner ad setup to run after layout. It then shows the current choices as text and gives
 * each row a click listener that opens a single-choice dialog. A dialog choice writes the
 * preference and updates the row text at once, so the screen and the stored value stay in step.
 * The lifecycle overrides pass pause, resume and destroy on to the ad view once it exists.
 */
package com.fenmevex.bloodpressure.testinfodiary.bloodpressure.ui.Activities;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.fenmevex.bloodpressurechecker.R;

import androidx.appcompat.app.AppCompatActivity;

import util.UnitPreferences;
import app.ui.helpers.AdRequestFactory;
import app.ui.helpers.DisplayMetricsHelper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * Views are looked up in onCreate. adView stays null until the posted runnable runs, which is why
 * every lifecycle override checks it.
 */
public class General extends AppCompatActivity {
    public Toolbar toolbar;
    public LinearLayout concentrationLayout;
    public LinearLayout weightUnitLayout;
    public TextView concentrationText;
    public TextView weightText;
    public static final int initialIndex = 0;
    public FrameLayout bannerAdLayout;
    public AdView adView;
    public Context context;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.general);
        // Kept so the anonymous listeners below can read and write preferences through the
        // activity without writing General.this.
        context = this;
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

        // Banner Ad
        bannerAdLayout = (FrameLayout) findViewById(R.id.banner_ad_layout);
        // Post in the MessageQueue to wait for view measurement is completed.
        bannerAdLayout.post(new Runnable() {
            @Override
            public void run() {
                // Create a banner ad. The ad size and ad unit ID must be set before calling
                // loadAd.
                adView = new AdView(General.this);
                String bannerAdUnitId = getResources().getString(R.string.admob_banner_ad_unit_id);
                adView.setAdUnitId(bannerAdUnitId);

                // Replace ad container with new ad view.
                bannerAdLayout.removeAllViews();
                bannerAdLayout.addView(adView);

                // Start loading the ad in the background.
                DisplayMetrics displayMetrics =
                        DisplayMetricsHelper.getDisplayMetrics(getWindowManager().getDefaultDisplay());
                float density = displayMetrics.density;
                // getWidth is 0 if the container has not been laid out yet. In that case the full
                // screen width in pixels is used instead.
                float adWidthPixels = bannerAdLayout.getWidth();
                if (adWidthPixels == 0) {
                    adWidthPixels = displayMetrics.widthPixels;
                }
                // The adaptive size call takes a width in dp, so pixels are divided by density and
                // truncated: 1080 px at density 2.75 gives 392 dp.
                int adWidth = (int) (adWidthPixels / density);
                AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(General.this, adWidth);
                AdRequest adRequest = AdRequestFactory.applyAdSize(adView, adSize).build();

                adView.loadAd(adRequest);
            }
        });

        concentrationText=(TextView)findViewById(R.id.GN_standardCon);
        weightText=(TextView)findViewById(R.id.GN_standardWeight);
        concentrationLayout=(LinearLayout)findViewById(R.id.GN_concentration);
        weightUnitLayout=(LinearLayout)findViewById(R.id.GN_weightunitmeasurue);

        // These labels use the same strings as the dialog items, so a row reads the same before
        // and after a choice.
        concentrationText.setText(UnitPreferences.isInternationalStandard( this.context ) ? "International Standard" : "US Standard");
        weightText.setText(UnitPreferences.isKilograms( this.context ) ? "Kilograms(kg)" : "Pounds(lb)");

        concentrationLayout.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                final CharSequence[] items={"International Standard", "US Standard"};
                AlertDialog.Builder builder = new AlertDialog.Builder(General.this);
                builder.setTitle(android.text.Html.fromHtml("<font color='#025C8A'>Concentration Standard</font>"));
                // Preselects row 0 for International Standard and row 1 otherwise, matching the
                // order of items.
                int checkedItem = UnitPreferences.isInternationalStandard( context ) ? 0 : 1;
                builder.setSingleChoiceItems(items, checkedItem, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // The choice is decided by comparing label text, so this literal must stay
                        // identical to the one in items.
                        if(items[which].equals("International Standard"))
                        {
                            UnitPreferences.setInternationalStandard(context, true);
                        }
                        else
                        {
                            UnitPreferences.setInternationalStandard(context, false);
                        }
                        // Setting the text here keeps the row in step without reading the
                        // preference again.
                        concentrationText.setText(items[which]);
                        Toast.makeText(getApplicationContext(), items[which], Toast.LENGTH_SHORT).show();
                        dialog.dismiss();
                    }
                });

                // Cancel leaves the stored preference and the row text unchanged. It only shows a
                // short toast and closes the dialog.
                builder.setNegativeButton(android.text.Html.fromHtml("<font color='#025C8A'>Cancel</font>"), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Toast.makeText(General.this, "Fail", Toast.LENGTH_SHORT).show();

                        dialog.dismiss();
                    }
                });

                AlertDialog alert = builder.create();
                alert.show();
            }
        });

        weightUnitLayout.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v)
            {
                final CharSequence[] items={"Kilograms(kg)", "Pounds(lb)"};
                AlertDialog.Builder builder = new AlertDialog.Builder(General.this);
                builder.setTitle( android.text.Html.fromHtml("<font color='#025C8A'>Weight Unit of Measure</font>"));
                ForegroundColorSpan labelSpan=new ForegroundColorSpan(getResources().getColor( R.color.textlabel));
                // Same pattern as the concentration dialog: row 0 is kilograms, row 1 is pounds.
                int checkedItem = UnitPreferences.isKilograms( context ) ? 0 : 1;
                builder.setSingleChoiceItems(items, checkedItem, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // A tap on either row saves, relabels, shows a toast and dismisses in one
                        // step, so there is no separate confirm button.
                        if(items[which].equals("Kilograms(kg)"))
                        {
                            UnitPreferences.setKilograms(context, true);
                        }
                        else
                        {
                            UnitPreferences.setKilograms(context, false);
                        }
                        weightText.setText(items[which]);
                        Toast.makeText(getApplicationContext(), items[which], Toast.LENGTH_SHORT).show();
                        dialog.dismiss();
                    }
                });

                builder.setNegativeButton(android.text.Html.fromHtml("<font color='#025C8A'>Cancel</font>"), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Toast.makeText(General.this, "Fail", Toast.LENGTH_SHORT).show();

                        dialog.dismiss();
                    }
                });

                AlertDialog alert = builder.create();
                alert.show();


            }
        });

    }

    @Override
    public void onDestroy() {
        // adView is created only in the posted runnable, so it can still be null if the activity
        // is destroyed before layout has run.
        if(adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if(adView != null){
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        // Resume is passed on after the activity's own resume. This mirrors onPause, which pauses
        // the ad before super.onPause.
        super.onResume();
        if(adView != null) {
            adView.resume();
        }
    }
}
