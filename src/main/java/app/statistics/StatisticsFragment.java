/*
 * Shows a statistics page with a line chart of averaged readings, a list of event summaries and a
 * floating menu that opens screens for adding entries. Two spinners pick the record type and the
 * averaging period. Once both hold a value, each new choice calls loadChartData, which asks
 * BloodSugarDatabaseHelper.getAverageReport for ordered maps keyed by x value and turns them into
 * one line, or three for blood pressure. It then calls configureChart to format the axes and
 * scroll to the last point. The fields selectedTab, selectedPeriod, dateFilter, startTime and
 * endTime are the shared query state read by every report call; the date picker writes startTime
 * and endTime. The chart and the list are rebuilt on resume and whenever the page becomes visible,
 * and skipResumeReload suppresses the resume path right after the view is created.
 */
package app.statistics;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.github.mikephil.charting.charts.LineChart;
import com.fenmevex.bloodpressure.testinfodiary.bloodpressure.ui.Activities.CreateA1cDetail;
import com.fenmevex.bloodpressure.testinfodiary.bloodpressure.ui.Activities.CreateBloodPressureDetail;
import com.fenmevex.bloodpressure.testinfodiary.bloodpressure.ui.Activities.CreateBloodSugarDetail;
import com.fenmevex.bloodpressure.testinfodiary.bloodpressure.ui.Activities.CreateMedicationDetail;
import com.fenmevex.bloodpressure.testinfodiary.bloodpressure.ui.Activities.CreateWeightDetail;
import com.fenmevex.bloodpressurechecker.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.LinkedHashMap;

import app.adapter.SpinnerAdapter;
import app.adapter.StatisticsEventAdapter;
import app.database.BloodSugarDatabaseHelper;
import model.AverageRecord;
import model.EventSummary;
import model.TabItem;
import util.DateFormats;
import util.DateFormatter;
import app.util.RecordDateFormatter;
import chart.ChartTransformer;
import chart.ChartUtils;
import chart.ChartViewPort;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.jobs.MoveViewJob;

/**
 * A simple {@link Fragment} subclass.
 */
public class StatisticsFragment extends Fragment implements View.OnClickListener {
    public View rootView;
    public LineChart chart;
    public StatisticsEventAdapter recordsAdapter;
    public RecyclerView recyclerView;
    public ImageView filterButton;

    /**
     * Source of the tab list, the event summaries and every averaged report; it is created in
     * onCreateView with the fragment's context, so it is null before the view exists.
     */
    public BloodSugarDatabaseHelper recordRepository;

    /**
     * The chosen text itself, not its position, becomes selectedPeriod and is passed to each
     * report query, so changing a label here changes what is asked of the database.
     */
    public String[] periodOptions = {
            "All Records",
            "Average Per Day",
            "Average Per Week",
            "Average Per Month"
    };

    /**
     * Holds the report for whichever single-series tab was loaded last, not only systolic values.
     * configureChart and the x axis formatter read it, so every branch of loadChartData sets it
     * before configureChart runs.
     */
    public LinkedHashMap<Integer, AverageRecord> systolicValues;
    /**
     * Filled only by the blood pressure branch of loadChartData.
     */
    public LinkedHashMap<Integer, AverageRecord> diastolicValues;
    public LinkedHashMap<Integer, AverageRecord> pulseValues;

    /**
     * Backs the RecyclerView; every reload clears and refills this same list rather than replacing
     * it.
     */
    public ArrayList<EventSummary> records;
    /**
     * Chart spinner entries, trimmed in onCreateView. fabTabs comes from a separate getTabs call
     * with only its first entry removed, and it drives the menu buttons.
     */
    public ArrayList<TabItem> tabs = new ArrayList<>();
    public ArrayList<TabItem> fabTabs = new ArrayList<>();
    public Spinner tabSpinner;
    public Spinner periodSpinner;
    public CheckBox systolicCheck;
    public CheckBox diastolicCheck;
    public CheckBox pulseCheck;

    public DatePickerDialog datePickerDialog;

    public boolean skipResumeReload = false;
    public FloatingActionMenu floatingMenu;
    /**
     * Both start empty, and the spinner callbacks load the chart only when both are non-empty, so
     * the first load waits until each spinner has reported a selection.
     */
    public String selectedTab = "";
    public String selectedPeriod = "";
    /**
     * Bounds of the date range handed to every report query. showDatePicker overwrites one of them
     * each time a day is picked.
     */
    public long startTime = 0;
    public long endTime = 0;
    public Context context;
    /**
     * Passed to every report query together with startTime and endTime.
     */
    public String dateFilter = "";
    /**
     * Position the filter dialog's period spinner is set to each time the dialog opens.
     */
    public int selectedPeriodIndex = 0;

    /**
     * Kept in fields so the check box listeners can show or hide a series after it is drawn. They
     * stay null until a blood pressure chart has been built, and toggleSeries ignores null.
     */
    public LineDataSet systolicDataSet;
    public LineDataSet diastolicDataSet;
    public LineDataSet pulseDataSet;

    /**
     * Both ends of the report range start at the current time, read from the clock twice.
     */
    public StatisticsFragment() {
        // Required empty public constructor
        startTime = System.currentTimeMillis();
        endTime = System.currentTimeMillis();
    }


    /**
     * Builds the page in order: repository, views, the tab spinner and its listener, the scroll
     * and check box listeners, the menu buttons, the event list, and last the period spinner. The
     * chart is not loaded here directly; the spinner callbacks that fire for the initial
     * selections do it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Stored in a field because the period spinner's toast and every later reload of the list
        // reuse it.
        context = getContext();
        recordRepository = new BloodSugarDatabaseHelper(context);


        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.statistics, container, false);
        // Set because the spinners' first selection already loads the chart while the view is
        // built. The resume path checks this flag and skips a second reload until onPause() clears it.
        skipResumeReload = true;


        filterButton = (ImageView)rootView.findViewById(R.id.filterButton);
        // This fragment is the click listener, so a tap runs onClick and opens the filter dialog.
        filterButton.setOnClickListener(this);

        TextView eventNameText = (TextView) rootView.findViewById(R.id.ST_eventname);
        tabSpinner = (Spinner) rootView.findViewById(R.id.ST_spinnertab);
        periodSpinner = (Spinner) rootView.findViewById(R.id.ST_spinnerrecords);
        chart = (LineChart)rootView.findViewById(R.id.ST_chart1);

        systolicCheck = (CheckBox) rootView.findViewById(R.id.chksysPressure);
        diastolicCheck = (CheckBox) rootView.findViewById(R.id.chkdylPressure);
        pulseCheck = (CheckBox) rootView.findViewById(R.id.chkpulse);

        floatingMenu = (FloatingActionMenu) rootView.findViewById(R.id.ST_floatings);
        // A tap outside the open menu closes it.
        floatingMenu.setClosedOnTouchOutside(true);


        // Removing index 0 shifts the list left, so the second call removes what was originally at
        // index 2. With tabs A, B, C, D the spinner keeps B and D. A list too short for either
        // removal throws; the catch absorbs it and keeps whatever removal already happened.
        tabs = recordRepository.getTabs();
        try {
            tabs.remove(0);
            tabs.remove(1);
        } catch (Exception ex) {
            ex.printStackTrace();
        }


        SpinnerAdapter tabAdapter = new SpinnerAdapter(context, R.layout.spinner_item_tab, tabs, 1);
        tabSpinner.setAdapter(tabAdapter);

        tabSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int i, long l) {

                // The position indexes the trimmed tabs list, the same list object handed to the
                // adapter above.
                selectedTab = tabs.get(i).name;

                try {

                    // On the first callback selectedPeriod may still be empty, so the load waits
                    // for the period spinner's own callback. After that, every tab change reloads
                    // at once.
                    if (selectedTab.length() > 0 && selectedPeriod.length() > 0) {
                        loadChartData(selectedTab);
                    }

                    // The series check boxes only act on the three-line blood pressure chart, so
                    // they are hidden for other tabs. Case is ignored, as in loadChartData.
                    if (selectedTab.equalsIgnoreCase("blood pressure")) {
                        systolicCheck.setVisibility(View.VISIBLE);
                        diastolicCheck.setVisibility(View.VISIBLE);
                        pulseCheck.setVisibility(View.VISIBLE);
                    } else {
                        systolicCheck.setVisibility(View.GONE);
                        diastolicCheck.setVisibility(View.GONE);
                        pulseCheck.setVisibility(View.GONE);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                // Shown on every selection, including the initial one made while the view is
                // built.
                Toast.makeText(parent.getContext(), selectedTab, Toast.LENGTH_LONG).show();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        NestedScrollView nsv = (NestedScrollView) rootView.findViewById(R.id.nsv);
        nsv.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v,
                                       int scrollX, int scrollY,
                                       int oldScrollX, int oldScrollY) {
                // Scrolling down hides the menu button. Scrolling up, or a change with equal
                // vertical offsets, shows it again.
                if (scrollY > oldScrollY) {
                    floatingMenu.hideMenuButton(true);
                }
                else {
                    floatingMenu.showMenuButton(true);
                }
            }
        });

        systolicCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // toggleSeries reads the box state itself rather than the callback's boolean;
                // before a blood pressure chart exists the data set is null and nothing happens.
                toggleSeries(systolicDataSet, systolicCheck, "Systolic Pressure");
            }
        });
        diastolicCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                toggleSeries(diastolicDataSet, diastolicCheck, "Diastolic Pressure");
            }
        });
        pulseCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                toggleSeries(pulseDataSet, pulseCheck, "Pulse");
            }
        });

        // Unlike tabs, only the first entry is removed here, so the menu can offer entries that
        // the chart spinner dropped.
        fabTabs = recordRepository.getTabs();
        fabTabs.remove(0);


        // Only entries with status 1 get a button. The icon is chosen by position in fabTabs, one
        // of five drawables for positions 0 to 4, while the click target is chosen by exact name.
        // Both therefore depend on the order getTabs returns. A position of 5 or more gets no icon
        // set, and a name outside the five matched names gets no click listener.
        for(int i=0; i<fabTabs.size(); i++)
        {
            if (fabTabs.get(i).status == 1) {

                // Inflated with floatingMenu as parent only for its layout parameters and not
                // attached; addMenuButton attaches it below.
                FloatingActionButton itemLabel = (FloatingActionButton) LayoutInflater.from(getContext()).inflate(R.layout.statistics_floating_item, floatingMenu, false);
                itemLabel.setLabelText(fabTabs.get(i).name);

                if (i == 0 && fabTabs.get(i).status == 1) {
                    itemLabel.setImageResource(R.drawable.ic_action_bs_1);
                } else if (i == 1 && fabTabs.get(i).status == 1) {
                    itemLabel.setImageResource(R.drawable.ic_action_md_1);
                } else if (i == 2 && fabTabs.get(i).status == 1) {
                    itemLabel.setImageResource(R.drawable.ic_action_bp_1);
                } else if (i == 3 && fabTabs.get(i).status == 1) {
                    itemLabel.setImageResource(R.drawable.ic_action_wt_1);
                } else if (i ==4 && fabTabs.get(i).status == 1) {
                    itemLabel.setImageResource(R.drawable.ic_action_ac_1);
                }

                // Each new button goes one slot further than the last, so buttons appear in list
                // order.
                floatingMenu.addMenuButton(itemLabel);

                // Names are matched exactly and with case, unlike the case-insensitive tab tests
                // in loadChartData.
                if (fabTabs.get(i).name.equals("Blood Sugar")) {
                    itemLabel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Leaving for the entry screen runs onPause, so returning runs the
                            // full reload in onResume and a new reading shows up in the chart and
                            // the list.
                            startActivity(new Intent(getContext(),CreateBloodSugarDetail.class));
                        }
                    });
                } else if (fabTabs.get(i).name.equals("Medication")) {
                    itemLabel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            startActivity(new Intent(getContext(),CreateMedicationDetail.class));
                        }
                    });
                } else if (fabTabs.get(i).name.equals("Blood Pressure")) {
                    itemLabel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            startActivity(new Intent(getContext(),CreateBloodPressureDetail.class));
                        }
                    });
                } else if (fabTabs.get(i).name.equals("Weight")) {
                    itemLabel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            startActivity(new Intent(getContext(),CreateWeightDetail.class));
                        }
                    });
                } else if (fabTabs.get(i).name.equals("A1C")) {
                    itemLabel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            startActivity(new Intent(getContext(),CreateA1cDetail.class));
                        }
                    });
                }
            }
        }






        //Recycler View for a set of data
        records = new ArrayList<>();
        recyclerView = (RecyclerView) rootView.findViewById(R.id.ST_recyclerViewStatistics);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recordsAdapter = new StatisticsEventAdapter(context, records);
        recyclerView.setAdapter(recordsAdapter);

        // Filled once here; onResume and setUserVisibleHint later clear and refill this same list.
        records.addAll(recordRepository.getEventSummaries(context));

        ArrayAdapter adapter = new ArrayAdapter(context, R.layout.spinner_item_tab, R.id.spinnerArrayTab, periodOptions);
        periodSpinner.setAdapter(adapter);

        periodSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int i, long l) {

                // The label text is stored, not the index, and goes to getAverageReport as the
                // period.
                selectedPeriod = periodSpinner.getSelectedItem().toString();

                try {
                    // Same guard as the tab spinner. Whichever spinner reports second triggers the
                    // first load.
                    if (selectedTab.length() > 0 && selectedPeriod.length() > 0) {
                        loadChartData(selectedTab);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                Toast.makeText(context, periodSpinner.getSelectedItem().toString(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        return rootView;
    }

    // Leaving the page makes the next resume reload the chart and the list.
    @Override
    public void onPause() {
        // onPause() clears the flag set during view creation, so the next onResume() reloads the
        // chart and the list.
        super.onPause();
        skipResumeReload = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        if(floatingMenu.isOpened()){
            floatingMenu.close(true);
        }

        if( ! skipResumeReload) {

            // Reload the chart for the selected tab
            if (chart != null) {
                // Runs even if selectedTab is still empty. No branch of loadChartData matches an
                // empty name, so in that case the chart is left as it was.
                loadChartData(selectedTab);
            }

            // Work to be done when we come back to this page
            if (recordsAdapter != null) {
                // The list is emptied and refilled in place, then the adapter is told to rebind
                // its rows.
                if (records != null) {
                    records.clear();
                }

                records.addAll(recordRepository.getEventSummaries(context));
                recordsAdapter.notifyDataSetChanged();

            }
        }
    }

    /**
     * A checked box shows the series with its label and the default legend form. An unchecked box
     * hides it, gives an empty label, and no legend form. A null data set is ignored.
     */
    public void toggleSeries(LineDataSet dataset, CheckBox check, String label) {
        if (dataset != null) {
            Legend.LegendForm seriesState = Legend.LegendForm.NONE;
            if (check.isChecked()) {
                dataset.setVisible(true);
                dataset.setLabel(label);
                seriesState = Legend.LegendForm.DEFAULT;
            } else {
                dataset.setVisible(false);
                dataset.setLabel("");
            }

            // Together with the empty label, form NONE leaves a hidden series with no visible
            // legend entry.
            dataset.setForm(seriesState);
            // Redraws right away, so the change shows without reloading the report.
            chart.invalidate();
            chart.notifyDataSetChanged();
        }
    }

    /**
     * Rebuilds the chart for one tab name, matched without regard to case. Five names are handled;
     * any other name, including an empty one, changes nothing. Every caller passes selectedTab,
     * and the report calls read the field selectedTab rather than the parameter, so the two must
     * agree. Each branch resets axes and zoom, fetches the report, and leaves an empty chart when
     * it has no rows; otherwise it attaches the data and calls configureChart.
     */
    public void loadChartData(String tabName) {
        if (tabName.equalsIgnoreCase("Blood Sugar"))
        {
            // Limit lines, zoom and fixed axis bounds left over from the previous tab are cleared
            // first, so the new data autoscales until configureChart sets fresh bounds.
            YAxis axisRight = chart.getAxisRight();
            axisRight.removeAllLimitLines();

            YAxis axisLeft = chart.getAxisLeft();
            axisLeft.removeAllLimitLines();


            chart.fitScreen();

            chart.getAxisLeft().resetAxisMaximum();


            chart.getAxisLeft().resetAxisMinimum();
            chart.getAxisRight().resetAxisMaximum();
            chart.getAxisRight().resetAxisMinimum();
            // Dropping the old data here means the early return below leaves a blank chart rather
            // than the previous tab's lines.
            chart.setData(null);

            chart.setDrawGridBackground(false);
            chart.getDescription().setEnabled(false);

            chart.setTouchEnabled(true);
            chart.setDragEnabled(true);
            chart.setScaleEnabled(true);
            chart.setPinchZoom(true);

            float lineWidth = ChartUtils.convertDpToPixel(10);
            int lineColor = Color.rgb(237, 91, 91);
            Paint.Style mode = Paint.Style.FILL_AND_STROKE;
            float circleRadius = ChartUtils.convertDpToPixel(4);
            float[] DashInterval = new float[]{10F, 10F};
            DashPathEffect dashPathEffect;
            dashPathEffect = new DashPathEffect(DashInterval, 0);
            float pos = ChartUtils.convertDpToPixel(10);

            final float scaleFactor = 10.0f;
            // Dashed vertical grid lines: 10 units drawn, 10 skipped, with no phase offset.
            chart.getXAxis().enableGridDashedLine(scaleFactor, scaleFactor, 0.0f);


            // Only the left axis is shown; configureChart later sets its range.
            axisRight.setEnabled(false);

            // The fourth argument names the value to average. This branch passes
            // "SystolicPressure", while the Medication, Weight and A1C branches pass the tab name.
            systolicValues = recordRepository.getAverageReport(
                    selectedTab,
                    selectedPeriod,
                    getActivity(),
                    "SystolicPressure",
                    dateFilter,
                    startTime,
                    endTime
            );

            if (systolicValues.size() == 0) {
                return;
            }

            // Each map key becomes an x value and its average a y value, in the map's insertion
            // order. Keys 3, 4 and 7 with averages 110, 95 and 130 give the points (3,110), (4,95)
            // and (7,130).
            ArrayList<Entry> yVals = new ArrayList<>();
            Iterator<Integer> iterator = systolicValues.keySet().iterator();

            while(iterator.hasNext()) {
                Integer key = iterator.next();
                yVals.add(new Entry(key.intValue(), systolicValues.get(key).value));
            }

            LineDataSet set1;

            // Labelled with the tab name, which is what the legend shows for this single line.
            set1 = new LineDataSet(yVals, selectedTab);

            set1.setDrawIcons(false);
            set1.enableDashedLine(0, 0, 0);
            set1.enableDashedHighlightLine(10f, 5f, 0f);
            set1.setColor(Color.RED);
            set1.setCircleColor(Color.RED);
            set1.setLineWidth(2f);
            set1.setCircleRadius(3f);
            set1.setDrawCircleHole(true);
            set1.setDrawFilled(true);
            set1.setFormLineWidth(1f);

            set1.setFormLineDashEffect(new DashPathEffect(new float[]{10, 5}, 0f));
            set1.setFormSize(15);
            set1.setDrawValues(true);
            set1.setValueTextSize(11f);

            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1); // add the data sets

            // create a data object with the data sets
            LineData data = new LineData(dataSets);
            // SingleSeriesFormatter adds no overrides, so point labels use ValueFormatter's
            // default text.
            data.setValueFormatter(new SingleSeriesFormatter());

            // set data
            chart.clear();
            chart.setData(data);
            chart.invalidate();

            // Must run after setData, because configureChart returns early while getData() is
            // null.
            configureChart();
        }
        else if (tabName.equalsIgnoreCase("Medication"))
        {
            // Same reset and styling as the Blood Sugar branch; only the averaged value name
            // differs.
            YAxis axisRight = chart.getAxisRight();
            axisRight.removeAllLimitLines();

            YAxis axisLeft = chart.getAxisLeft();
            axisLeft.removeAllLimitLines();


            chart.fitScreen();

            chart.getAxisLeft().resetAxisMaximum();


            chart.getAxisLeft().resetAxisMinimum();
            chart.getAxisRight().resetAxisMaximum();
            chart.getAxisRight().resetAxisMinimum();
            chart.setData(null);

            chart.setDrawGridBackground(false);
            chart.getDescription().setEnabled(false);

            chart.setTouchEnabled(true);
            chart.setDragEnabled(true);
            chart.setScaleEnabled(true);
            chart.setPinchZoom(true);

            float lineWidth = ChartUtils.convertDpToPixel(10);
            int lineColor = Color.rgb(237, 91, 91);
            Paint.Style mode = Paint.Style.FILL_AND_STROKE;
            float circleRadius = ChartUtils.convertDpToPixel(4);
            float[] DashInterval = new float[]{10F, 10F};
            DashPathEffect dashPathEffect;
            dashPathEffect = new DashPathEffect(DashInterval, 0);
            float pos = ChartUtils.convertDpToPixel(10);

            final float scaleFactor = 10.0f;
            chart.getXAxis().enableGridDashedLine(scaleFactor, scaleFactor, 0.0f);


            axisRight.setEnabled(false);

            // The tab name itself names the averaged value.
            systolicValues = recordRepository.getAverageReport(
                    selectedTab,
                    selectedPeriod,
                    getActivity(),
                    selectedTab,
                    dateFilter,
                    startTime,
                    endTime
            );

            if (systolicValues.size() == 0) {
                return;
            }

            ArrayList<Entry> yVals = new ArrayList<>();
            Iterator<Integer> iterator = systolicValues.keySet().iterator();

            LineDataSet set1;

            while(iterator.hasNext()) {
                Integer key = iterator.next();
                yVals.add(new Entry(key.intValue(), systolicValues.get(key).value));
            }

            set1 = new LineDataSet(yVals, selectedTab);

            set1.setDrawIcons(false);
            set1.enableDashedLine(0, 0, 0);
            set1.enableDashedHighlightLine(10f, 5f, 0f);
            set1.setColor(Color.RED);
            set1.setCircleColor(Color.RED);
            set1.setLineWidth(2f);
            set1.setCircleRadius(3f);
            set1.setDrawCircleHole(true);
            set1.setDrawFilled(true);
            set1.setFormLineWidth(1f);

            set1.setFormLineDashEffect(new DashPathEffect(new float[]{10, 5}, 0f));
            set1.setFormSize(15);
            set1.setDrawValues(true);
            set1.setValueTextSize(11f);

            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1); // add the data sets

            // create a data object with the data sets
            LineData data = new LineData(dataSets);
            data.setValueFormatter(new SingleSeriesFormatter());

            // set data
            chart.clear();
            chart.setData(data);
            chart.invalidate();

            configureChart();
        }
        else if (tabName.equalsIgnoreCase("Blood Pressure"))
        {
            // Same reset as the single-series branches, then three reports are drawn on one chart.
            YAxis axisRight = chart.getAxisRight();
            axisRight.removeAllLimitLines();

            YAxis axisLeft = chart.getAxisLeft();
            axisLeft.removeAllLimitLines();


            chart.fitScreen();

            chart.getAxisLeft().resetAxisMaximum();


            chart.getAxisLeft().resetAxisMinimum();
            chart.getAxisRight().resetAxisMaximum();
            chart.getAxisRight().resetAxisMinimum();
            chart.setData(null);

            chart.setDrawGridBackground(false);
            chart.getDescription().setEnabled(false);

            chart.setTouchEnabled(true);
            chart.setDragEnabled(true);
            chart.setScaleEnabled(true);
            chart.setPinchZoom(true);

            float lineWidth = ChartUtils.convertDpToPixel(10);
            int lineColor = Color.rgb(237, 91, 91);
            Paint.Style mode = Paint.Style.FILL_AND_STROKE;
            float circleRadius = ChartUtils.convertDpToPixel(4);
            float[] DashInterval = new float[]{10F, 10F};
            DashPathEffect dashPathEffect;
            dashPathEffect = new DashPathEffect(DashInterval, 0);
            float pos = ChartUtils.convertDpToPixel(10);

            final float scaleFactor = 10.0f;
            chart.getXAxis().enableGridDashedLine(scaleFactor, scaleFactor, 0.0f);


            axisRight.setEnabled(false);

            // Only the systolic report is checked for rows. Empty diastolic or pulse reports still
            // produce data sets, just without points.
            systolicValues = recordRepository.getAverageReport(
                    selectedTab,
                    selectedPeriod,
                    getActivity(),
                    "SystolicPressure",
                    dateFilter,
                    startTime,
                    endTime
            );

            if (systolicValues.size() == 0) {
                return;
            }

            ArrayList<Entry> yVals = new ArrayList<>();
            ArrayList<Entry> yDVals = new ArrayList<>();
            ArrayList<Entry> yPVals = new ArrayList<>();
            ArrayList<ILineDataSet> dataSets = new ArrayList<>();

            Iterator<Integer> iterator = systolicValues.keySet().iterator();

            while(iterator.hasNext()) {
                Integer key = iterator.next();
                yVals.add(new Entry(key.intValue(), systolicValues.get(key).value));
            }


            // The same tab, period, range and date filter are used for all three reports, so
            // their keys are meant to line up on one shared x axis.
            diastolicValues = recordRepository.getAverageReport(
                    selectedTab,
                    selectedPeriod,
                    getActivity(),
                    "DiastolicPressure",
                    dateFilter,
                    startTime,
                    endTime
            );

            // Reuses the iterator variable for the second map; each loop reads its own map's keys
            // and values.
            iterator = diastolicValues.keySet().iterator();

            while(iterator.hasNext()) {
                Integer key = iterator.next();
                yDVals.add(new Entry(key.intValue(), diastolicValues.get(key).value));
            }


            pulseValues = recordRepository.getAverageReport(
                    selectedTab,
                    selectedPeriod,
                    getActivity(),
                    "Pulse",
                    dateFilter,
                    startTime,
                    endTime
            );

            iterator = pulseValues.keySet().iterator();

            while(iterator.hasNext()) {
                Integer key = iterator.next();
                yPVals.add(new Entry(key.intValue(), pulseValues.get(key).value));
            }


            // Systolic is blue, diastolic red and pulse green. The sets go into dataSets in that
            // order, which is also their drawing and legend order.
            systolicDataSet = new LineDataSet(yVals, "Systolic Pressure");

            systolicDataSet.setDrawFilled(true);

            dataSets.add(systolicDataSet); // add the data sets

            systolicDataSet.setDrawIcons(false);
            systolicDataSet.enableDashedLine(0, 0, 0);
            systolicDataSet.enableDashedHighlightLine(10f, 5f, 0f);
            systolicDataSet.setColor(Color.BLUE);
            systolicDataSet.setCircleColor(Color.BLUE);
            systolicDataSet.setLineWidth(2f);
            systolicDataSet.setCircleRadius(3f);
            systolicDataSet.setDrawCircleHole(true);
            systolicDataSet.setDrawFilled(true);
            systolicDataSet.setFormLineWidth(1f);

            systolicDataSet.setFormLineDashEffect(new DashPathEffect(new float[]{10, 5}, 0f));
            systolicDataSet.setFormSize(15);
            systolicDataSet.setDrawValues(true);
            systolicDataSet.setValueTextSize(11f);


            diastolicDataSet = new LineDataSet(yDVals, "Diastolic Pressure");

            diastolicDataSet.setDrawFilled(true);

            dataSets.add(diastolicDataSet); // add the data sets

            diastolicDataSet.setDrawIcons(false);
            diastolicDataSet.enableDashedLine(0, 0, 0);
            diastolicDataSet.enableDashedHighlightLine(10f, 5f, 0f);
            diastolicDataSet.setColor(Color.RED);
            diastolicDataSet.setCircleColor(Color.RED);
            diastolicDataSet.setLineWidth(2f);
            diastolicDataSet.setCircleRadius(3f);
            diastolicDataSet.setDrawCircleHole(true);
            diastolicDataSet.setDrawFilled(true);
            diastolicDataSet.setFormLineWidth(1f);

            diastolicDataSet.setFormLineDashEffect(new DashPathEffect(new float[]{10, 5}, 0f));
            diastolicDataSet.setFormSize(15);
            diastolicDataSet.setDrawValues(true);
            diastolicDataSet.setValueTextSize(11f);


            pulseDataSet = new LineDataSet(yPVals, "Pulse");


            pulseDataSet.setDrawFilled(true);
            dataSets.add(pulseDataSet); // add the data sets

            pulseDataSet.setDrawIcons(false);
            pulseDataSet.enableDashedLine(0, 0, 0);
            pulseDataSet.enableDashedHighlightLine(10f, 5f, 0f);
            pulseDataSet.setColor(Color.GREEN);
            pulseDataSet.setCircleColor(Color.GREEN);
            pulseDataSet.setLineWidth(2f);
            pulseDataSet.setCircleRadius(3f);
            pulseDataSet.setDrawCircleHole(true);
            pulseDataSet.setDrawFilled(true);
            pulseDataSet.setFormLineWidth(1f);

            pulseDataSet.setFormLineDashEffect(new DashPathEffect(new float[]{10, 5}, 0f));
            pulseDataSet.setFormSize(15);
            pulseDataSet.setDrawValues(true);
            pulseDataSet.setValueTextSize(11f);

            // Applies the current check box states before the data is attached, so a series
            // unchecked earlier stays hidden after a reload.
            toggleSeries(systolicDataSet, systolicCheck, "Systolic Pressure");
            toggleSeries(diastolicDataSet, diastolicCheck, "Diastolic Pressure");
            toggleSeries(pulseDataSet, pulseCheck, "Pulse");

            // In this branch clear() runs after the sets are built and just before the new
            // LineData is attached.
            chart.clear();

            // create a data object with the data sets
            LineData data = new LineData(dataSets);
            // MultiSeriesFormatter adds no overrides, so all three lines label their points with
            // ValueFormatter's default text.
            data.setValueFormatter(new MultiSeriesFormatter());

            // set data
            chart.setData(data);


            chart.invalidate();

            configureChart();
        }
        else if (tabName.equalsIgnoreCase("Weight"))
        {
            // Same flow as Medication: the tab name is the averaged value and the single line is
            // red.
            YAxis axisRight = chart.getAxisRight();
            axisRight.removeAllLimitLines();

            YAxis axisLeft = chart.getAxisLeft();
            axisLeft.removeAllLimitLines();


            chart.fitScreen();

            chart.getAxisLeft().resetAxisMaximum();


            chart.getAxisLeft().resetAxisMinimum();
            chart.getAxisRight().resetAxisMaximum();
            chart.getAxisRight().resetAxisMinimum();
            chart.setData(null);

            chart.setDrawGridBackground(false);
            chart.getDescription().setEnabled(false);

            chart.setTouchEnabled(true);
            chart.setDragEnabled(true);
            chart.setScaleEnabled(true);
            chart.setPinchZoom(true);

            float lineWidth = ChartUtils.convertDpToPixel(10);
            int lineColor = Color.rgb(237, 91, 91);
            Paint.Style mode = Paint.Style.FILL_AND_STROKE;
            float circleRadius = ChartUtils.convertDpToPixel(4);
            float[] DashInterval = new float[]{10F, 10F};
            DashPathEffect dashPathEffect;
            dashPathEffect = new DashPathEffect(DashInterval, 0);
            float pos = ChartUtils.convertDpToPixel(10);

            final float scaleFactor = 10.0f;
            chart.getXAxis().enableGridDashedLine(scaleFactor, scaleFactor, 0.0f);


            axisRight.setEnabled(false);

            systolicValues = recordRepository.getAverageReport(
                    selectedTab,
                    selectedPeriod,
                    getActivity(),
                    selectedTab,
                    dateFilter,
                    startTime,
                    endTime
            );

            if (systolicValues.size() == 0) {
                return;
            }

            ArrayList<Entry> yVals = new ArrayList<>();
            Iterator<Integer> iterator = systolicValues.keySet().iterator();

            LineDataSet set1;

            while(iterator.hasNext()) {
                Integer key = iterator.next();
                yVals.add(new Entry(key.intValue(), systolicValues.get(key).value));
            }

            set1 = new LineDataSet(yVals, selectedTab);

            set1.setDrawIcons(false);
            set1.enableDashedLine(0, 0, 0);
            set1.enableDashedHighlightLine(10f, 5f, 0f);
            set1.setColor(Color.RED);
            set1.setCircleColor(Color.RED);
            set1.setLineWidth(2f);
            set1.setCircleRadius(3f);
            set1.setDrawCircleHole(true);
            set1.setDrawFilled(true);
            set1.setFormLineWidth(1f);

            set1.setFormLineDashEffect(new DashPathEffect(new float[]{10, 5}, 0f));
            set1.setFormSize(15);
            set1.setDrawValues(true);
            set1.setValueTextSize(11f);

            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1); // add the data sets

            // create a data object with the data sets
            LineData data = new LineData(dataSets);
            data.setValueFormatter(new SingleSeriesFormatter());

            // set data
            chart.clear();
            chart.setData(data);
            chart.invalidate();

            configureChart();
        }
        else if (tabName.equalsIgnoreCase("A1C"))
        {
            // An empty A1C report leaves an empty chart
            systolicValues = recordRepository.getAverageReport(
                    selectedTab,
                    selectedPeriod,
                    getActivity(),
                    selectedTab,
                    dateFilter,
                    startTime,
                    endTime
            );

            // Unlike the other branches, the report is read before any reset. An empty result
            // blanks the data but keeps the previous limit lines, zoom and axis bounds.
            if (systolicValues.size() == 0) {
                chart.setData(null);
                return;
            }

            // From here on the flow matches the other single-series branches.
            YAxis axisRight = chart.getAxisRight();
            axisRight.removeAllLimitLines();

            YAxis axisLeft = chart.getAxisLeft();
            axisLeft.removeAllLimitLines();


            chart.fitScreen();

            chart.getAxisLeft().resetAxisMaximum();


            chart.getAxisLeft().resetAxisMinimum();
            chart.getAxisRight().resetAxisMaximum();
            chart.getAxisRight().resetAxisMinimum();
            chart.setData(null);

            chart.setDrawGridBackground(false);
            chart.getDescription().setEnabled(false);

            chart.setTouchEnabled(true);
            chart.setDragEnabled(true);
            chart.setScaleEnabled(true);
            chart.setPinchZoom(true);

            float lineWidth = ChartUtils.convertDpToPixel(10);
            int lineColor = Color.rgb(237, 91, 91);
            Paint.Style mode = Paint.Style.FILL_AND_STROKE;
            float circleRadius = ChartUtils.convertDpToPixel(4);
            float[] DashInterval = new float[]{10F, 10F};
            DashPathEffect dashPathEffect;
            dashPathEffect = new DashPathEffect(DashInterval, 0);
            float pos = ChartUtils.convertDpToPixel(10);

            final float scaleFactor = 10.0f;
            chart.getXAxis().enableGridDashedLine(scaleFactor, scaleFactor, 0.0f);


            axisRight.setEnabled(false);

            ArrayList<Entry> yVals = new ArrayList<>();
            Iterator<Integer> iterator = systolicValues.keySet().iterator();

            LineDataSet set1;

            while(iterator.hasNext()) {
                Integer key = iterator.next();
                yVals.add(new Entry(key.intValue(), systolicValues.get(key).value));
            }

            set1 = new LineDataSet(yVals, selectedTab);

            set1.setDrawIcons(false);
            set1.enableDashedLine(0, 0, 0);
            set1.enableDashedHighlightLine(10f, 5f, 0f);
            set1.setColor(Color.RED);
            set1.setCircleColor(Color.RED);
            set1.setLineWidth(2f);
            set1.setCircleRadius(3f);
            set1.setDrawCircleHole(true);
            set1.setDrawFilled(true);
            set1.setFormLineWidth(1f);

            set1.setFormLineDashEffect(new DashPathEffect(new float[]{10, 5}, 0f));
            set1.setFormSize(15);
            set1.setDrawValues(true);
            set1.setValueTextSize(11f);

            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1); // add the data sets

            // create a data object with the data sets
            LineData data = new LineData(dataSets);
            data.setValueFormatter(new SingleSeriesFormatter());

            // set data
            chart.clear();
            chart.setData(data);
            chart.invalidate();

            configureChart();
        }
    }

    /**
     * Formats the x axis, limits the visible span to ten x units and scrolls to the last point,
     * then fits the left axis to the data with one unit of padding. It relies on systolicValues
     * holding the report that built the current data, because the x formatter is built from that
     * map.
     */
    public void configureChart() {

        // Either guard leaves the axes as the reset in loadChartData left them.
        if (systolicValues.size() <= 0) {
            return;
        }

        if (chart.getData() == null) {
            return;
        }

        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setValueFormatter(new RecordDateFormatter(systolicValues));
        // Granularity keeps axis labels at least one x unit apart, matching the integer keys when
        // the user zooms in.
        xAxis.setGranularityEnabled(true);

        final float maxVisibleXVals = 10;
        // At most ten x units are visible at once. With keys 0 to 29, about a third is shown and
        // the rest is reached by dragging.
        chart.setVisibleXRangeMaximum(maxVisibleXVals);

        LineData data = chart.getData();
        float maxX = data.getXMax();
        ChartViewPort viewPort = chart.getViewPortHandler();
        ChartTransformer transformer = chart.getTransformer(YAxis.AxisDependency.LEFT);
        // The job centers the view on the largest x value at y 0. The viewport limits keep the
        // view inside the data, so the right end with the newest points is shown.
        MoveViewJob job = MoveViewJob.getInstance(viewPort, maxX, 0.0f, transformer, chart);
        // Run the job now if the view already has a size, otherwise queue it
        if (viewPort.chartHeight > 0.0f && viewPort.chartWidth > 0.0f) {
            chart.post(job);
        } else {
            chart.addViewportJob(job);
        }

        // Any exception in this block is caught and ignored; the y axis then keeps whatever was
        // set before the failure.
        try {
            float lower = chart.getData().getYMin();
            float upper = chart.getData().getYMax();

            YAxis left = chart.getAxisLeft();

            // One unit of padding on each side: data from 72 to 140 gives an axis from 71 to 141.
            left.setAxisMinimum(lower - 1f);
            left.setAxisMaximum(upper + 1f);

            left.enableGridDashedLine(10.0f, 10.0f, 0.0f);

            left.setDrawZeroLine(false);
            left.setDrawLimitLinesBehindData(true);

            chart.getLegend().setForm(Legend.LegendForm.DEFAULT);
        }
        catch (Exception ex) {

        }


    }

    @Override
    public void onClick(View v) {
        Activity activity = getActivity();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        final LayoutInflater inflater = getLayoutInflater();
        final View dialogView = inflater.inflate(R.layout.filter_dialog, null, false);
        View customView = dialogView.getRootView();
        builder.setView(customView);
        final AlertDialog dialog = builder.create();
        // Must come before the dialog is shown, because a window feature can only be requested
        // before the window's content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // Not cancelable, so neither back nor a tap outside closes it; the cancel and save
        // listeners are handed the dialog.
        dialog.setCancelable(false);

        String[] periods = activity.getResources().getStringArray(R.array.filterTimePeriod);
        ArrayAdapter<String> dataAdapter = new ArrayAdapter(activity, R.layout.simple_spinner_item, periods);
        final Spinner timePeriod = (Spinner) customView.findViewById(R.id.timePeriodSpinner);
        // These locals shadow the startTime and endTime fields, so the lines below use this. to
        // read the fields.
        TextView startTime = (TextView) customView.findViewById(R.id.startTime);
        TextView endTime = (TextView) customView.findViewById(R.id.endTime);
        Button cancel = (Button) customView.findViewById(R.id.cancel);
        Button save = (Button) customView.findViewById(R.id.save);
        final LinearLayout periodTV = (LinearLayout) customView.findViewById(R.id.periodTV);

        // Both fields show the fragment's current range in DateFormats.displayFormat.
        startTime.setText(DateFormatter.format(this.startTime, DateFormats.displayFormat));
        endTime.setText(DateFormatter.format(this.endTime, DateFormats.displayFormat));

        dataAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
        timePeriod.setAdapter(dataAdapter);
        // Restores the period position stored in selectedPeriodIndex.
        timePeriod.setSelection(selectedPeriodIndex);
        timePeriod.setOnItemSelectedListener(new PeriodSpinnerListener(this, timePeriod, periodTV));

        // Each date field gets its own listener object, holding this fragment, the activity and
        // the text view it updates.
        startTime.setOnClickListener(new StartDateClickListener(this, activity, startTime));
        endTime.setOnClickListener(new EndDateClickListener(this, activity, endTime));

        dialog.show();

        // Attached after show(), but both steps run on the UI thread, so the buttons have
        // listeners before any tap is handled.
        cancel.setOnClickListener(new DismissDialogListener(this, dialog));
        save.setOnClickListener(new ApplyFilterListener(this, periods, timePeriod, dialog));
    }

    /**
     * Adds no overrides, so the three blood pressure lines use ValueFormatter's default text.
     */
    public class MultiSeriesFormatter extends ValueFormatter {
        public MultiSeriesFormatter() {

        }
    }

    /**
     * Same as MultiSeriesFormatter; the single-line charts use it.
     */
    public class SingleSeriesFormatter extends ValueFormatter {
        public SingleSeriesFormatter() {

        }
    }

    /**
     * This does the same reload as onResume(), but whenever the page becomes visible, with no
     * check of skipResumeReload. Both paths can run for the same return to the page.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before onCreateView, while chart and recordsAdapter are still null,
        // so each reload step is guarded.
        if (isVisibleToUser) {

            // Reload the chart for the selected tab
            if (chart != null) {
                // As in onResume, an empty selectedTab matches no branch and leaves the chart
                // unchanged.
                loadChartData(selectedTab);
            }

            // Work to be done when we come back to this page
            if (recordsAdapter != null) {
                if (records != null) {
                    records.clear();
                }

                records.addAll(recordRepository.getEventSummaries(context));
                recordsAdapter.notifyDataSetChanged();
            }
        }
    }


    /**
     * Opens a date picker at the day of date. The picked day is written to startTime when fromTime
     * is true, otherwise to endTime, and is also shown in dateTV. The chart is not reloaded here.
     */
    public void showDatePicker(final Context context, long date, final TextView dateTV, final boolean fromTime) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(date);
        int mYear = c.get(Calendar.YEAR);
        // Calendar months count from zero, which is also what DatePickerDialog expects, so mMonth
        // is passed through unchanged.
        int mMonth = c.get(Calendar.MONTH);
        int mDay = c.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog.OnDateSetListener dpdListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                try {
                    // Starts from now, so the stored value keeps the current hour, minute, second
                    // and millisecond on the picked day; setting hour and minute to their own
                    // values changes nothing. Picking the 5th of a month at 14:30 stores the 5th
                    // at 14:30.
                    Calendar c = Calendar.getInstance();
                    c.set(Calendar.YEAR, year);
                    c.set(Calendar.MONTH, monthOfYear);
                    c.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                    c.set(Calendar.HOUR_OF_DAY, c.get(Calendar.HOUR_OF_DAY));
                    c.set(Calendar.MINUTE, c.get(Calendar.MINUTE));
                    if (fromTime) {
                        // A fresh Calendar is built on each pick, so the value does not depend on
                        // the date passed when the picker opened.
                        startTime = c.getTimeInMillis();
                    } else {
                        endTime = c.getTimeInMillis();
                    }
                    // The text view is updated only when building the time succeeds; a failure is
                    // printed and both fields are left as they were.
                    dateTV.setText(DateFormatter.format(c.getTimeInMillis(), DateFormats.displayFormat));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        };
        // At most one picker is open: an earlier one still showing is dismissed before the field
        // is replaced.
        if (datePickerDialog != null && datePickerDialog.isShowing()) {
            datePickerDialog.dismiss();
        }
        datePickerDialog = new DatePickerDialog(context, dpdListener, mYear, mMonth, mDay);
        datePickerDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Passes the result to the base class; nothing here reacts to it.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
