/*
 * Collects height, weight and age on a BMI input screen. On the calculate button it computes BMI
 * from the stored weight and height and passes it, with the entered values, to ResultActivity.
 * Height can be shown in cm or inches, and the two unit tabs reset the shown height and the height
 * seek bar to that unit's default. Separate listener objects receive this activity for the height
 * seek bar and the weight and age plus/minus buttons, so the public fields are the state they
 * share with it. A banner ad is built in a posted runnable and is paused, resumed and destroyed
 * with the activity.
 */
package com.fenmevex.bloodpressure.testinfodiary.bmi;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import com.fenmevex.bloodpressurechecker.R;
import com.warkiz.widget.IndicatorSeekBar;

import androidx.appcompat.app.AppCompatActivity;

import app.bp.databinding.AbstractBmiBinding;

import app.ui.helpers.AdRequestFactory;
import app.ui.helpers.DisplayMetricsHelper;

import app.access.AccessCallback;
import app.access.AccessGate;

import java.util.ArrayList;
import java.util.List;

public class BMIActivity extends AppCompatActivity {
    public AbstractBmiBinding binding;
    public TextView cmText,heightInFeet, heightInFeetText,inchesText;
    public LinearLayout inchLayout, cmLayout;
    /**
     * The unit tabs always set cmMode and inchMode together, so exactly one of them is true;
     * cmMode starts true, which matches the cm tab.
     */
    public boolean cmMode=true,inchMode;
    public TextView heightText;
    public TextView unitLabel;
    public String cm=String.valueOf(100);
    public TextView weightText,ageText;
    public IndicatorSeekBar heightSeekBar;
    public RelativeLayout ageMinusButton,agePlusButton,weightMinusButton,weightPlusButton;
    /**
     * height is used squared as the BMI divisor. It is in metres, taken from the shown height at
     * start and then from the height listener.
     */
    public float weight,height;
    public FrameLayout bannerAdLayout;
    public AdView adView;
    public int defaultage = 19;
    public int defaultWeight=50;
    /**
     * These are the starting heights for each unit. The tab handlers pass them to
     * Float.parseFloat, so they must stay numeric strings.
     */
    public String defaultInches=String.valueOf(39);
    public String defaultCm=String.valueOf(100);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_bmi);


        // Admob banner ad
        bannerAdLayout = findViewById(R.id.banner_ad_layout);
        // Posting runs the ad setup later on the UI thread, which gives the container a chance to
        // be measured so that getWidth can return its real size.
        bannerAdLayout.post(new Runnable() {
            @Override
            public void run() {
                adView = new AdView(BMIActivity.this);
                String admobBannerAdId = getResources().getString(R.string.admob_banner_ad_unit_id);
                adView.setAdUnitId(admobBannerAdId);
                bannerAdLayout.removeAllViews();
                bannerAdLayout.addView(adView);
                DisplayMetrics displayMetrics = DisplayMetricsHelper.getDisplayMetrics(getWindowManager().getDefaultDisplay());
                float density = displayMetrics.density;
                float adWidthPixels = (float) bannerAdLayout.getWidth();
                // An unmeasured container reports width 0, so the full screen width is used
                // instead.
                if (adWidthPixels == 0.0f) {
                    adWidthPixels = displayMetrics.widthPixels;
                }
                // Adaptive banner sizes take a width in dp, so pixels are divided by density. For
                // example, 1080 px at density 2.75 gives 392.7, which is truncated to 392 dp.
                int adWidth = (int) (adWidthPixels / density);
                AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(BMIActivity.this, adWidth);
                AdRequest.Builder builder = AdRequestFactory.applyAdSize(adView, adSize);
                AdRequest adRequest = builder.build();
                adView.loadAd(adRequest);

                adView.setAdListener(new BmiAdListener(BMIActivity.this));
            }
        });
        heightText=(TextView) findViewById(R.id.height_txt);
        RadioButton radio2 = (RadioButton) findViewById(R.id.radio2);
        RadioButton radio1 = (RadioButton) findViewById(R.id.radio1);
        cmText=(TextView) findViewById(R.id.cm);
        inchesText=(TextView) findViewById(R.id.inches);
        unitLabel=(TextView) findViewById(R.id.cm_inches);
        heightInFeet=(TextView) findViewById(R.id.height_in_feet);
        heightInFeetText=(TextView) findViewById(R.id.height_in_feet_text);
        heightSeekBar=(IndicatorSeekBar) findViewById(R.id.seekbar_min);
        weightText=(TextView) findViewById(R.id.weight);
        cmLayout=(LinearLayout) findViewById(R.id.cmlayout);
        inchLayout=(LinearLayout) findViewById(R.id.inch_layput);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        CardView cardMale = (CardView) findViewById(R.id.cardView_male);
        ageMinusButton=(RelativeLayout)findViewById(R.id.age_minus);
        agePlusButton=(RelativeLayout)findViewById(R.id.age_plus);
        weightMinusButton=(RelativeLayout)findViewById(R.id.weight_minus);
        weightPlusButton=(RelativeLayout)findViewById(R.id.weight_plus);
        heightInFeetText.setVisibility(View.GONE);
        heightInFeet.setText("");

        final List<String> info = new ArrayList<>();
        {
            info.add("AND");
            info.add("OR");
            info.add("XOR");
            info.add("NOT");
            info.add("OFF");
        }

        // Switching to cm discards whatever height was shown. It restores defaultCm in both the
        // text and the seek bar so the two agree in the new unit.
        cmLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cmText.setTextColor(getResources().getColor(R.color.white));
                inchesText.setTextColor(getResources().getColor(R.color.blacknew));
                cmLayout.setBackground(getResources().getDrawable(R.drawable.calculate_btn));
                inchLayout.setBackground(null);
                heightText.setText(defaultCm);
                unitLabel.setText("cm");
                cmMode =true;
                inchMode =false;
                heightSeekBar.setProgress(Float.parseFloat(defaultCm));
            }
        });
        // This does the same as the cm tab but uses defaultInches (39). The current height is
        // reset, not converted.
        inchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cmText.setTextColor(getResources().getColor(R.color.blacknew));
                inchesText.setTextColor(getResources().getColor(R.color.white));
                cmLayout.setBackground(null);
                inchLayout.setBackground(getResources().getDrawable(R.drawable.calculate_btn));
                unitLabel.setText("inch");
                heightText.setText(defaultInches);
                cmMode =false;
                inchMode =true;
                heightSeekBar.setProgress(Float.parseFloat(defaultInches));
            }
        });

        // The two radio buttons are kept mutually exclusive by hand: each click unchecks the other
        // button and checks itself.
        radio2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                radio1.setChecked(false);
                radio2.setChecked(true);
            }
        });
        radio1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                radio2.setChecked(false);
                radio1.setChecked(true);
            }
        });
        // weight is read once from the text shown at start. Like the height line below it,
        // parseFloat throws NumberFormatException if the layout's initial text is not a number.
        weight=Float.parseFloat(weightText.getText().toString());
        height=Float.parseFloat(heightText.getText().toString())/100;
        // Each listener object is handed this activity and works through its public fields, so
        // those fields must be assigned before any of its callbacks can fire.
        heightSeekBar.setOnSeekChangeListener(new HeightSeekListener(this));
        SeekBar seekBar = (SeekBar) findViewById(R.id.Seekbar);
        // This moves the progress of this second seek bar up by 10 once at start.
        seekBar.incrementProgressBy(10);
        weightPlusButton.setOnClickListener(new WeightPlusListener(this));
        weightMinusButton.setOnClickListener(new WeightMinusListener(this));
        ageText = (TextView) findViewById(R.id.age);
        agePlusButton.setOnClickListener(new AgePlusListener(this));
        ageMinusButton.setOnClickListener(new AgeMinusListener(this));

        Button calculate = (Button) findViewById(R.id.calculate);
        calculate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // AccessGate decides how to proceed, but its success and failure callbacks both
                // open the result screen and finish this activity, so the result is shown either
                // way.
                AccessGate.getInstance(BMIActivity.this).proceed(BMIActivity.this, new AccessCallback() {
                    @Override
                    public void onSuccess() {
                        openResultScreen(BMIActivity.this);
                        // Because this activity finishes here, ResultActivity has no BMIActivity
                        // under it. That is why its back and recalculate actions start a new one.
                        finish();
                    }

                    @Override
                    public void onFailure() {
                        openResultScreen(BMIActivity.this);
                        finish();
                    }
                });
            }
        });
    }
    @Override
    public void onDestroy() {
        // The ad view is only created inside the posted runnable, so it can still be null if the
        // activity ends before that runs.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
    @Override
    public void onPause() {
        // The ad is paused with the activity and resumed in onResume, with the same null guard
        // because the runnable may not have run yet.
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
    /**
     * BMI is weight divided by height squared. For example, 65 and 1.7 give 65 / 2.89 ≈ 22.49.
     * Because this is float division, a height of 0 gives Infinity, or NaN if weight is also 0,
     * rather than throwing. The extra keys used here must match the ones ResultActivity reads.
     */
    public static void openResultScreen(BMIActivity activity) {
        float bmiValue = activity.weight / (activity.height * activity.height);
        Intent intent = new Intent(activity, ResultActivity.class);
        intent.putExtra("BMI", bmiValue);
        // Age and weight are sent as the displayed text, not as the parsed numbers.
        intent.putExtra("age", activity.ageText.getText().toString());
        // This sends the cm string field, not the value in heightText, so the result screen
        // shows the height in cm in both units.
        intent.putExtra("height", activity.cm);
        intent.putExtra("weight", activity.weightText.getText().toString());
        activity.startActivity(intent);
    }
}
