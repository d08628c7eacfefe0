/*
 * Classifies a systolic/diastolic pair into one of six text bands and shows it as a heart marker
 * beside a five-colour bar. The two pickers run the same band chain in their change listeners. The
 * chain sets the label text and passes a position from 0 to 5 to updateBarChart. onCreate runs the
 * chain once for the starting values 130 and 85. Each listener first moves the other picker so
 * that systolic stays above diastolic, using stepPicker. A banner ad is built after layout and is
 * paused, resumed and destroyed along with the activity.
 */
package com.fenmevex.bloodpressure.testinfodiary.bpanalyzer;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import app.bp.databinding.BpChartBindingBase;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.fenmevex.bloodpressurechecker.R;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import com.github.mikephil.charting.utils.MPPointF;

import androidx.appcompat.app.AppCompatActivity;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.BaseDataSet;

import app.ui.helpers.AdRequestFactory;

import androidx.databinding.DataBindingUtil;

import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;

public class BPAnalyzerActivity extends AppCompatActivity {

    public HorizontalBarChart barChart;
    public NumberPicker systolicPicker, diastolicPicker, bpmPicker;
    public TextView bpInfoText;

    public static final int ZERO_VALUE = 0;
    public AdView adView;
    public FrameLayout bannerAdLayout;

    // invokes NumberPicker's hidden changeValueByOne to step the picker by one value
    public static void stepPicker(BPAnalyzerActivity host, NumberPicker picker, boolean forward) {
        try {
            // getDeclaredMethod searches only the runtime class itself, not its superclasses, so a
            // NumberPicker subclass lands in the catch branch.
            final Method method = picker.getClass().getDeclaredMethod("changeValueByOne", boolean.class);
            // The target is not public, so access checks are switched off before invoke.
            method.setAccessible(true);
            method.invoke(picker, forward);
        } catch (NoSuchMethodException | IllegalAccessException | IllegalArgumentException | InvocationTargetException e) {
            e.printStackTrace();
            picker.setValue(picker.getValue() + (forward ? 1 : -1));
        }
    }

    /**
     * Builds a new chart data object on every call instead of moving the old marker. currentVal
     * must be on the 0-to-5 scale of the stacked bar: 0 is the start of the blue segment and 5 is
     * the end of the red one.
     */
    public void updateBarChart(float currentVal) {


        //MPAndroidChart

        ArrayList<BarEntry> entries = new ArrayList<>();
        // One bar at x=0 is stacked from five segments of 1 each, giving the bands 0-1 through 4-5
        // that barChartVal is measured against. Their sum of 5 matches the value-axis maximum set
        // below.
        entries.add(new BarEntry(0f, new float[]{1f, 1f, 1f, 1f, 1f}));

        BaseDataSet set = new BarDataSet(entries, "");
        set.setDrawValues(true);
        // Colours are applied in stack order, so segment 0-1 is blue and segment 4-5, whose end is
        // the emergency value 5, is red.
        set.setColors(getResources().getColor(R.color.bluebp), getResources().getColor(R.color.greenbp), getResources().getColor(R.color.yellowbp), getResources().getColor(R.color.orangebp), getResources().getColor(R.color.redbp));

        ArrayList<BarEntry> iconEntries = new ArrayList<>();
        // A second bar at x=-1.5 holds currentVal as its only value and carries the heart
        // drawable. This places the heart by currentVal along the same axis, beside the coloured
        // bar.
        iconEntries.add(new BarEntry(-1.5f, new float[]{currentVal}, getResources().getDrawable(R.drawable.ic_heart)));
        BaseDataSet iconSet = new BarDataSet(iconEntries, "");
        iconSet.setDrawValues(true);
        // The bar itself is transparent, so only its icon is visible.
        iconSet.setColors(Color.TRANSPARENT);

        // copy the offset values into the icon set's own offset point
        MPPointF iconsOffset = new MPPointF(-5f, 0f);
        MPPointF currentOffset = iconSet.getIconsOffset();
        currentOffset.x = iconsOffset.x;
        currentOffset.y = iconsOffset.y;

        ArrayList dataSets = new ArrayList<>();
        dataSets.add(set);
        dataSets.add(iconSet);

        BarData bd = new BarData(dataSets);
        // A width of 1 makes the coloured bar span x -0.5 to 0.5 and the icon bar -2 to -1. Both
        // fit inside the x range of -2 to 1 set below.
        bd.setBarWidth(1f);

        // Values are still drawn, but in transparent text, so no numbers appear over either bar.
        for (IDataSet set1 : bd.getDataSets()) set1.setValueTextColor(Color.TRANSPARENT);

        barChart.setData(bd);

        // Touch, description, legend and all three axes are disabled, leaving only the bars. The
        // axis limits below still decide the layout even though the axes are hidden.
        barChart.setTouchEnabled(false);
        barChart.getDescription().setEnabled(false);
        barChart.getLegend().setEnabled(false);
        barChart.getAxisLeft().setEnabled(false);
        barChart.getXAxis().setEnabled(false);
        barChart.getAxisRight().setEnabled(false);
        barChart.getXAxis().setAxisMinimum(-2f);
        barChart.getXAxis().setAxisMaximum(1f);
        // A value range of 0 to 5 equals the stack total, so the segments fill the width and a
        // marker at 5 sits at the far end.
        barChart.getAxisLeft().setAxisMinimum(0f);
        barChart.getAxisLeft().setAxisMaximum(5f);

        barChart.setFitBars(true); // make the x-axis fit exactly all bars
        barChart.invalidate(); // refresh
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        BpChartBindingBase binding = DataBindingUtil.setContentView(this, R.layout.activity_bpanalyzer);

        bannerAdLayout = ((FrameLayout) findViewById(R.id.banner_ad_layout));
        // Posting defers ad creation until the view is attached. Until the runnable runs, adView
        // stays null, which the lifecycle methods check for.
        bannerAdLayout.post(new Runnable() {
            @Override
            public void run() {
                adView = new AdView(BPAnalyzerActivity.this);
                String adUnitId = getResources().getString(R.string.admob_banner_ad_unit_id);
                adView.setAdUnitId(adUnitId);
                bannerAdLayout.removeAllViews();
                bannerAdLayout.addView(adView);
                // This screen uses the fixed standard banner size, not a width-based adaptive
                // size.
                AdSize adSize = AdSize.BANNER;
                AdRequest.Builder adRequestBuilder = AdRequestFactory.applyAdSize(adView, adSize);
                AdRequest adRequest = adRequestBuilder.build();
                adView.loadAd(adRequest);
            }
        });

        float systolicLevel, diastolicLevel;
        float barChartVal;
        String tempStr;

        // These match the pickers' starting values set below, so the first label and marker agree
        // with what the pickers show.
        systolicLevel = 130;
        diastolicLevel = 85;

        // Bands are tested from lowest to highest, and each test needs both readings below that
        // band's limits, so one high reading is enough to push the result into a worse band.
        // Example for 130/85: the first three tests fail, then diastolic<90 and systolic<140 pass.
        // That gives 2 + max((85-80)/10, (130-120)/20) = 2 + max(0.5, 0.5) = 2.5, labelled
        // Pre-hypertension.
        if (diastolicLevel < 40 && systolicLevel < 70) {
            barChartVal = 0;
            tempStr = "Hypotension";
        } else if (diastolicLevel < 60 && systolicLevel < 90) {
            barChartVal = Math.max((diastolicLevel - 40f) / 20f, (systolicLevel - 70f) / 20f);
            tempStr = "Hypotension";
        } else if (diastolicLevel < 80 && systolicLevel < 120) {
            // Because the previous test failed, at least one reading is at or above that band's
            // limit, so its fraction is 0 or more. The max therefore stays in 0 to under 1 even
            // when the other fraction is negative. Example for 100/50: (50-60)/20 = -0.5 and
            // (100-90)/30 ≈ 0.33, giving 1.33.
            barChartVal = 1 + (Math.max((diastolicLevel - 60f) / 20f, (systolicLevel - 90f) / 30f));
            tempStr = "Normal BP";
        } else if (diastolicLevel < 90 && systolicLevel < 140) {
            barChartVal = 2 + (Math.max((diastolicLevel - 80f) / 10f, (systolicLevel - 120f) / 20f));
            tempStr = "Pre-hypertension";
        } else if (diastolicLevel < 100 && systolicLevel < 160) {
            barChartVal = 3 + (Math.max((diastolicLevel - 90f) / 10f, (systolicLevel - 140f) / 20f));
            tempStr = "High BP - Stage 1";
        } else if (systolicLevel < 190 && diastolicLevel < 120) {
            barChartVal = 4 + (Math.max((diastolicLevel - 100f) / 20f, (systolicLevel - 160f) / 30f));
            tempStr = "High BP - Stage 2";
        } else {
            // 5 is the end of the last segment, the largest position the chart shows.
            barChartVal = 5;
            tempStr = "Seek Emergency Care";
        }

        // Looked up before the listeners are registered, because both listeners write into this
        // same field.
        bpInfoText = findViewById(R.id.textViewBPInfo);
        bpInfoText.setText(tempStr);

        systolicPicker = findViewById(R.id.number_picker_sys);
        // With wrapping off, scrolling stops at 70 or 210 instead of jumping to the other end.
        systolicPicker.setWrapSelectorWheel(false);
        systolicPicker.setMinValue(70);
        systolicPicker.setMaxValue(210);
        systolicPicker.setValue(130);
        // diastolicPicker is still null when this listener is registered. It is read only when the
        // user changes the value, by which point onCreate has assigned it below.
        systolicPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {

                //set diastolic picker value to 1 less than systolic value,
                //ensuring that the value is not the same
                if (systolicPicker.getValue() <= diastolicPicker.getValue()) {
                    diastolicPicker.setValue(systolicPicker.getValue());
                    stepPicker(BPAnalyzerActivity.this, diastolicPicker, false);
                }

                float diastolicLevel;
                float systolicLevel;
                float barChartVal;
                String tempStr;

                // Read after the adjustment above, so the band uses the corrected diastolic value.
                systolicLevel = systolicPicker.getValue();
                diastolicLevel = diastolicPicker.getValue();

                //if in hypotension for both readings, i.e. systolic below 70 and diastolic below 40:
                if (diastolicLevel < 40 && systolicLevel < 70) {
                    barChartVal = 0;
                    tempStr = "Hypotension";
                }
                //if in hypotension range for both readings, i.e. systolic below 90 and diastolic below 60:
                else if (diastolicLevel < 60 && systolicLevel < 90) {
                    barChartVal = Math.max((diastolicLevel - 40f) / 20f, (systolicLevel - 70f) / 20f);
                    tempStr = "Hypotension";
                }
                //if in normal level for both readings, i.e. systolic below 120 and diastolic below 80:
                else if (diastolicLevel < 80 && systolicLevel < 120) {
                    barChartVal = 1 + (Math.max((diastolicLevel - 60f) / 20f, (systolicLevel - 90f) / 30f));
                    tempStr = "Normal BP";
                }
                //if in pre-hypertension level for both readings, i.e. systolic below 140 and diastolic below 90:
                else if (diastolicLevel < 90 && systolicLevel < 140) {
                    barChartVal = 2 + (Math.max((diastolicLevel - 80f) / 10f, (systolicLevel - 120f) / 20f));
                    tempStr = "Pre-hypertension";
                }
                //if in hypertension stage 1 level for both readings, i.e. systolic below 160 and diastolic below 100:
                else if (diastolicLevel < 100 && systolicLevel < 160) {
                    barChartVal = 3 + (Math.max((diastolicLevel - 90f) / 10f, (systolicLevel - 140f) / 20f));
                    tempStr = "High BP - Stage 1";
                }
                //if in less severe hypertension stage 2 level for both readings, i.e. systolic below 190 and diastolic below 120:
                else if (systolicLevel < 190 && diastolicLevel < 120) {
                    barChartVal = 4 + (Math.max((diastolicLevel - 100f) / 20f, (systolicLevel - 160f) / 30f));
                    tempStr = "High BP - Stage 2";
                }
                //otherwise, i.e. systolic 190 and above or diastolic 120 and above:
                else {
                    barChartVal = 5;
                    tempStr = "Seek Emergency Care";
                }

                //show the diagnosis to user
                bpInfoText.setText(tempStr);

                // Rebuilds the chart with the new marker position.
                updateBarChart(barChartVal);
            }
        });

        diastolicPicker = findViewById(R.id.number_picker_dia);
        diastolicPicker.setMinValue(40);
        diastolicPicker.setMaxValue(150);
        diastolicPicker.setValue(85);
        // Mirrors the systolic listener, except that here the systolic picker is pushed up.
        diastolicPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {

                //set systolic picker value to 1 more than diastolic value,
                //ensuring that the value is not the same
                if (systolicPicker.getValue() <= diastolicPicker.getValue()) {
                    systolicPicker.setValue(diastolicPicker.getValue());
                    // Example: raising diastolic to 131 while systolic is 130 sets systolic to 131
                    // and steps it to 132. Diastolic's maximum of 150 is below systolic's 210, so
                    // there is always room above.
                    stepPicker(BPAnalyzerActivity.this, systolicPicker, true);
                }

                float diastolicLevel;
                float systolicLevel;
                float barChartVal;
                String tempStr;

                // Read after the adjustment, so the band uses the corrected systolic value.
                systolicLevel = systolicPicker.getValue();
                diastolicLevel = diastolicPicker.getValue();

                //if in hypotension for both readings, i.e. systolic below 70 and diastolic below 40:
                if (diastolicLevel < 40 && systolicLevel < 70) {
                    barChartVal = 0;
                    tempStr = "Hypotension";
                }
                //if in hypotension range for both readings, i.e. systolic below 90 and diastolic below 60:
                else if (diastolicLevel < 60 && systolicLevel < 90) {
                    barChartVal = Math.max((diastolicLevel - 40f) / 20f, (systolicLevel - 70f) / 20f);
                    tempStr = "Hypotension";
                }
                //if in normal level for both readings, i.e. systolic below 120 and diastolic below 80:
                else if (diastolicLevel < 80 && systolicLevel < 120) {
                    barChartVal = 1 + (Math.max((diastolicLevel - 60f) / 20f, (systolicLevel - 90f) / 30f));
                    tempStr = "Normal BP";
                }
                //if in pre-hypertension level for both readings, i.e. systolic below 140 and diastolic below 90:
                else if (diastolicLevel < 90 && systolicLevel < 140) {
                    barChartVal = 2 + (Math.max((diastolicLevel - 80f) / 10f, (systolicLevel - 120f) / 20f));
                    tempStr = "Pre-hypertension";
                }
                //if in hypertension stage 1 level for both readings, i.e. systolic below 160 and diastolic below 100:
                else if (diastolicLevel < 100 && systolicLevel < 160) {
                    barChartVal = 3 + (Math.max((diastolicLevel - 90f) / 10f, (systolicLevel - 140f) / 20f));
                    tempStr = "High BP - Stage 1";
                }
                //if in less severe hypertension stage 2 level for both readings, i.e. systolic below 190 and diastolic below 120:
                else if (systolicLevel < 190 && diastolicLevel < 120) {
                    barChartVal = 4 + (Math.max((diastolicLevel - 100f) / 20f, (systolicLevel - 160f) / 30f));
                    tempStr = "High BP - Stage 2";
                }
                //otherwise, i.e. systolic 190 and above or diastolic 120 and above:
                else {
                    barChartVal = 5;
                    tempStr = "Seek Emergency Care";
                }

                //show the diagnosis to user
                bpInfoText.setText(tempStr);

                updateBarChart(barChartVal);
            }
        });

        // The heart-rate picker is given only a range and a start value. No listener is attached,
        // so its value never reaches the band chain.
        bpmPicker = findViewById(R.id.number_picker_bpm);
        bpmPicker.setWrapSelectorWheel(false);
        bpmPicker.setMinValue(40);
        bpmPicker.setMaxValue(220);
        bpmPicker.setValue(72);

        // Must be looked up before the call below, because updateBarChart dereferences barChart.
        barChart = findViewById(R.id.barchart);

        // Draws the marker for the starting 130/85 reading, at position 2.5 as traced above.
        updateBarChart(barChartVal);
    }

    @Override
    public void onDestroy() {
        // adView is null if the posted runnable has not run yet, so each lifecycle call is
        // guarded. Pause runs before super and resume runs after it.
        if (adView != null) adView.destroy();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (adView != null) adView.pause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) adView.resume();
    }

}
