/*
 * Shows the BMI passed in by BMIActivity, rounded to two decimals, along with the age, weight and
 * height strings it received. The rounded value is sorted into bands twice, using the same limits:
 * once for a descriptive category text and once for a shorter condition label with a matching
 * image and text colour. Back and the recalculate button both start a fresh BMIActivity and finish
 * this one. A banner ad is built and tied to the lifecycle the same way as on the input screen.
 */
package com.fenmevex.bloodpressure.testinfodiary.bmi;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import com.fenmevex.bloodpressurechecker.R;

import androidx.appcompat.app.AppCompatActivity;

import app.bp.databinding.ActivityResultBinding;

import app.ui.helpers.AdRequestFactory;
import app.ui.helpers.DisplayMetricsHelper;

import app.access.AccessCallback;
import app.access.AccessGate;

public class ResultActivity extends AppCompatActivity {
    public TextView conditionText;
    public ImageView mainImage;
    public FrameLayout adContainer;
    public AdView adView;
    public Toolbar toolbar;

    public ActivityResultBinding binding;

    @Override
    public void onBackPressed() {
        // By default super finishes this activity. Starting BMIActivity afterwards returns the
        // user to an input screen, since BMIActivity finished itself when it opened this one.
        super.onBackPressed();
        startActivity(new Intent(ResultActivity.this, BMIActivity.class));
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_result);
        // Admob banner ad
        adContainer = findViewById(R.id.banner_ad_layout);
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                adView = new AdView(ResultActivity.this);
                String admobBannerAdId = getResources().getString(R.string.admob_banner_ad_unit_id);
                adView.setAdUnitId(admobBannerAdId);
                adContainer.removeAllViews();
                adContainer.addView(adView);
                DisplayMetrics displayMetrics = DisplayMetricsHelper.getDisplayMetrics(getWindowManager().getDefaultDisplay());
                float density = displayMetrics.density;
                // This uses the same width logic as the input screen: the measured container
                // width, or the screen width if it is still 0, converted to dp below.
                float adWidthPixels = (float) adContainer.getWidth();
                if (adWidthPixels == 0.0f) {
                    adWidthPixels = displayMetrics.widthPixels;
                }
                int adWidth = (int) (adWidthPixels / density);
                AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(ResultActivity.this, adWidth);
                AdRequest.Builder builder = AdRequestFactory.applyAdSize(adView, adSize);
                AdRequest adRequest = builder.build();
                adView.loadAd(adRequest);

                adView.setAdListener(new ResultAdListener(ResultActivity.this));
            }
        });

        mainImage=(ImageView)findViewById(R.id.main_img);
        // A missing BMI extra reads as 0, which falls into the lowest band below.
        float bmi=getIntent().getFloatExtra("BMI",0);
        // The value is rounded to two decimals. For example, 22.4913 × 100 = 2249.13, which rounds
        // to 2249, and dividing by 100 gives 22.49. String.valueOf drops a trailing zero, so 22.50
        // is shown as 22.5.
        int whole_number_bmi=(int)Math.round((bmi*100));
        float divided_decimal_bmi=(whole_number_bmi/(float)100);
        String display_bmi=String.valueOf(divided_decimal_bmi);

        String age=getIntent().getStringExtra("age");

        String weight=getIntent().getStringExtra("weight");
        String height=getIntent().getStringExtra("height");
        TextView textView=(TextView)findViewById(R.id.your_bmi);
        textView.setText(display_bmi);
        toolbar=(Toolbar)findViewById(R.id.toolbar);
        TextView ageText=(TextView)findViewById(R.id.age);
        ageText.setText(age);
        TextView weightText=(TextView)findViewById(R.id.weight_result);
        weightText.setText(weight);
        TextView heightText=(TextView)findViewById(R.id.height_result);
        heightText.setText(height);
        String condition="";
        // Each band includes its upper limit: exactly 16 is severely underweight, 18.5 is
        // underweight, 25 is normal, 30 is overweight, 35 is moderately obese and 40 is severely
        // obese. Anything above 40 reaches the else branch, and so does NaN, because every
        // comparison with NaN is false.
        if(divided_decimal_bmi<15){
            condition="very severely underweight";
        }else if(15<=divided_decimal_bmi&&divided_decimal_bmi<=16){
            condition="severely underweight";
        }else if (16<divided_decimal_bmi&&divided_decimal_bmi<=18.5){
            condition="underweight";
        }else if(18.5<divided_decimal_bmi&&divided_decimal_bmi<=25){
            condition="normal (healthy weight)";
        }else if(25<divided_decimal_bmi&&divided_decimal_bmi<=30){
            condition="overweight";
        }else if(30<divided_decimal_bmi&&divided_decimal_bmi<=35){
            condition="moderately obese";
        }else if(35<divided_decimal_bmi&&divided_decimal_bmi<=40){
            condition="severely obese";
        }else{
            condition="very severely obese";
        }
        TextView category=(TextView)findViewById(R.id.category);
        category.setText(condition);


        conditionText=(TextView)findViewById(R.id.condition);
        // This repeats the band limits of the category chain, so the category and condition texts
        // always name the same band. A limit changed in one chain must also be changed in the
        // other.
        if(divided_decimal_bmi<15){
            condition="Severe "+"Thinness";
            mainImage.setImageDrawable(getResources().getDrawable(R.drawable.one));
            conditionText.setTextColor(getResources().getColor(R.color.colorAccent));
        }else if(15<=divided_decimal_bmi&&divided_decimal_bmi<=16){
            condition="Moderate "+"Thinness";
            conditionText.setTextColor(getResources().getColor(R.color.colorAccent));
            mainImage.setImageDrawable(getResources().getDrawable(R.drawable.two));
        }else if (16<divided_decimal_bmi&&divided_decimal_bmi<=18.5){
            condition="Mild "+"Thinness";
            mainImage.setImageDrawable(getResources().getDrawable(R.drawable.three));
            conditionText.setTextColor(getResources().getColor(R.color.colorAccent));
        }else if(18.5<divided_decimal_bmi&&divided_decimal_bmi<=25){
            condition="Normal";
            // The normal band is split only for the image: (18.5, 19.5] uses four, (19.5, 22.5]
            // uses five, and above 22.5 up to 25 uses six. The text colour is green in all three.
            if (18.5<divided_decimal_bmi&&divided_decimal_bmi<=19.5){
                mainImage.setImageDrawable(getResources().getDrawable(R.drawable.four));
                conditionText.setTextColor(getResources().getColor(R.color.green));
            }else if(19.5<divided_decimal_bmi&&divided_decimal_bmi<=22.5){
                mainImage.setImageDrawable(getResources().getDrawable(R.drawable.five));
                conditionText.setTextColor(getResources().getColor(R.color.green));
            }else{
                mainImage.setImageDrawable(getResources().getDrawable(R.drawable.six));
                conditionText.setTextColor(getResources().getColor(R.color.green));
            }
        }else if(25<divided_decimal_bmi&&divided_decimal_bmi<=30){
            // From overweight upward the condition text is red, while the three thinness bands use
            // colorAccent.
            condition="Overweight";
            mainImage.setImageDrawable(getResources().getDrawable(R.drawable.seven));
            conditionText.setTextColor(getResources().getColor(R.color.red));
        }else if(30<divided_decimal_bmi&&divided_decimal_bmi<=35){
            condition="Obese Class I";
            mainImage.setImageDrawable(getResources().getDrawable(R.drawable.eight));
            conditionText.setTextColor(getResources().getColor(R.color.red));
        }else if(35<divided_decimal_bmi&&divided_decimal_bmi<=40){
            condition="Obese Class II";
            mainImage.setImageDrawable(getResources().getDrawable(R.drawable.nine));
            conditionText.setTextColor(getResources().getColor(R.color.red));
        }else{
            condition="Obese Class III";
            mainImage.setImageDrawable(getResources().getDrawable(R.drawable.nine));
            conditionText.setTextColor(getResources().getColor(R.color.red));
        }
        conditionText.setText(condition);
        setSupportActionBar(toolbar);



        Button recalculate = (Button) findViewById(R.id.recalculate);
        recalculate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // As on the input screen, both gate outcomes lead to the same action: a new
                // BMIActivity is started and this one is finished.
                AccessGate.getInstance(ResultActivity.this).proceed(ResultActivity.this, new AccessCallback() {
                    @Override
                    public void onSuccess() {
                        startActivity(new Intent(ResultActivity.this, BMIActivity.class));
                        finish();
                    }

                    @Override
                    public void onFailure() {
                        startActivity(new Intent(ResultActivity.this, BMIActivity.class));
                        finish();
                    }
                });
            }
        });
    }

    @Override
    public void onDestroy() {
        // adView is only assigned in the posted runnable, so it may still be null here and in
        // onPause and onResume.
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
