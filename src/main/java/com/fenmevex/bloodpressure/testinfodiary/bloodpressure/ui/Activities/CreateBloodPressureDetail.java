/*
 * Screen for creating or editing one blood pressure reading: systolic, diastolic, an optional
 * pulse, arm, date and time, notes and tags. onCreate finds the views and wires them up; when the
 * "Edit" extra is true it fills them from the record passed as the "BP" extra. It also loads an
 * adaptive banner once the layout has been measured. The date and time dialogs write into
 * selectedCalendar and copy the result into pickerCalendar, which seeds the next dialog. The save
 * menu item checks the fields in a fixed order, then inserts or updates through the database
 * helper with the tags joined by commas.
 */
package com.fenmevex.bloodpressure.testinfodiary.bloodpressure.ui.Activities;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.database.BloodSugarDatabaseHelper;

import app.validation.FormValidator;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import com.fenmevex.bloodpressure.testinfodiary.bloodpressure.TagUtils.EditTag;
import com.fenmevex.bloodpressurechecker.R;

import app.ui.listeners.BloodPressureDetailAdListener;

import app.ui.helpers.AdRequestFactory;
import app.ui.helpers.DisplayMetricsHelper;

import units.GlucoseConverter;

import util.DateFormatter;
import util.UnitPreferences;

import model.BloodPressureRecord;

import java.util.ArrayList;
import java.util.Calendar;

public class CreateBloodPressureDetail extends AppCompatActivity implements View.OnClickListener {
    public static final int DEFAULT_INT;
    public EditText systolicEdit, diastolicEdit, dateEdit, timeEdit, notesEdit, pulseRateEdit;
    public Spinner armSpinner;
    /**
     * selectedCalendar holds the date and time that is saved. pickerCalendar is reset to match it
     * after each pick and supplies the starting values of both dialogs.
     */
    public Calendar pickerCalendar, selectedCalendar;
    /**
     * These are filled from pickerCalendar just before a dialog opens and are passed to it as its
     * initial values.
     */
    public int pickedDay, pickedMonth, pickedYear, pickedHour, pickedMinute;
    public BloodSugarDatabaseHelper dbHelper;
    public FrameLayout bannerLayout;
    public EditTag tagView;
    public Toolbar toolbar;
    public AdView adView;
    /**
     * Read from the "Edit" extra in onCreate. It chooses update over insert when saving and is
     * sent back in the result on back press.
     */
    public boolean editMode = false;
    /**
     * Working tag list. The tag view's add and delete callbacks keep it current, and it is joined
     * with commas when saving.
     */
    public ArrayList<String> tags = new ArrayList<>();
    /**
     * Spinner entries. In edit mode the stored arm string must equal one of these exactly to be
     * selected through adapter.getPosition.
     */
    public String[] armOptions = new String[]{"Right", "Left"};
    /**
     * This default instance is replaced in onCreate by the "BP" extra.
     */
    public BloodPressureRecord record = new BloodPressureRecord();
    public Context context;
    public FormValidator validator;
    public CheckBox pulseCheck;

    static {
        DEFAULT_INT = 0;
    }

    @Override
    public void onBackPressed() {
        // The result carries record under "BloodS" and editMode under "dfd", with RESULT_OK even
        // if nothing was saved. The toolbar arrow calls finish() directly, so that path does not
        // set this result.
        Intent intent = new Intent();
        intent.putExtra("BloodS", record);
        intent.putExtra("dfd", editMode);
        setResult(RESULT_OK, intent);
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.create_blood_pressure_activity);
        context = this;
        Intent intent = getIntent();
        intent.getBooleanExtra("fromNotification", false);
        bannerLayout = findViewById(R.id.banner_ad_layout);
        // Posting defers the work until after layout, so bannerLayout.getWidth() is normally
        // measured. If it is still 0, the screen width is used instead.
        bannerLayout.post(new Runnable() {
            @Override
            public void run() {
                adView = new AdView(CreateBloodPressureDetail.this);
                String adUnitId = getResources().getString(R.string.admob_banner_ad_unit_id);
                adView.setAdUnitId(adUnitId);
                bannerLayout.removeAllViews();
                bannerLayout.addView(adView);
                Display display = getWindowManager().getDefaultDisplay();
                DisplayMetrics outMetrics = DisplayMetricsHelper.getDisplayMetrics(display);
                float density = outMetrics.density;
                float adWidthPixels = bannerLayout.getWidth();
                if (adWidthPixels == 0) {
                    adWidthPixels = outMetrics.widthPixels;
                }
                // The ad size wants dp, so pixels are divided by density. For example, 1080 px at
                // density 2.625 gives 411 dp.
                int adWidth = (int) (adWidthPixels / density);
                AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(CreateBloodPressureDetail.this, adWidth);
                AdRequest adRequest = AdRequestFactory.applyAdSize(CreateBloodPressureDetail.this.adView, adSize).build();
                adView.loadAd(adRequest);
                adView.setAdListener(new BloodPressureDetailAdListener(CreateBloodPressureDetail.this));
            }
        });
        toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_action_leftarrow);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        pulseCheck = findViewById(R.id.BP_pulse);
        pulseRateEdit = findViewById(R.id.BP_pulerate);
        // The pulse field stays hidden until the checkbox is ticked.
        pulseRateEdit.setVisibility(View.GONE);
        pulseCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (pulseCheck.isChecked()) {
                    pulseRateEdit.setVisibility(View.VISIBLE);
                } else if (!pulseCheck.isChecked()) {
                    pulseRateEdit.setVisibility(View.GONE);
                    pulseRateEdit.setText(String.valueOf(0));
                }
            }
        });
        dbHelper = new BloodSugarDatabaseHelper(context);
        validator = new FormValidator(this);
        systolicEdit = findViewById(R.id.BP_SystolicPressure);
        diastolicEdit = findViewById(R.id.BP_DiastolicPressure);
        armSpinner = findViewById(R.id.BP_spinner);
        dateEdit = findViewById(R.id.BP_date);
        timeEdit = findViewById(R.id.BP_time);
        notesEdit = findViewById(R.id.BP_notes);
        tagView = findViewById(R.id.edit_tag_view);
        tagView.setContext((Activity) context);
        tagView.setTagAddCallBack(new EditTag.TagAddCallback() {
            @Override
            public boolean onTagAdded(String tagText) {
                // Empty tag text is not added to the list, but the callback still returns true.
                if (!TextUtils.isEmpty(tagText)) {
                    tags.add(tagText);
                }
                return true;
            }
        });
        tagView.setTagDeletedCallback(new EditTag.TagDeletedCallback() {
            @Override
            public void onTagDeleted(String tagText) {
                if (!TextUtils.isEmpty(tagText)) {
                    // List.remove drops only the first equal string, so one copy of a duplicate
                    // tag remains.
                    tags.remove(tagText);
                }
            }
        });
        tagView.setEditable(true);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.spinner_item_event, R.id.spinnerArray, armOptions);
        armSpinner.setAdapter(adapter);
        editMode = getIntent().getBooleanExtra("Edit", false);
        record = getIntent().getParcelableExtra("BP");
        selectedCalendar = Calendar.getInstance();
        pickerCalendar = Calendar.getInstance();
        if (editMode) {
            // Stored pressure values are rounded by GlucoseConverter.roundValue before they are shown.
            systolicEdit.setText(String.valueOf(GlucoseConverter.roundValue(record.systolicPressure)));
            diastolicEdit.setText(String.valueOf(GlucoseConverter.roundValue(record.diastolicPressure)));
            // adapter.getPosition compares the stored arm text against armOptions.
            armSpinner.setSelection(adapter.getPosition(record.measuredArm));
            notesEdit.setText(record.note);
            // A stored pulse of 0 means no pulse was recorded, so the box stays unchecked and the
            // field stays hidden.
            if (record.pulse == 0) {
                pulseCheck.setChecked(false);
            } else {
                pulseCheck.setChecked(true);
                pulseRateEdit.setVisibility(View.VISIBLE);
                pulseRateEdit.setText(String.valueOf(record.pulse));
            }
            // The stored tag string is split on commas and empty pieces are skipped. For example,
            // "home,,am" gives the tags "home" and "am".
            if (!record.tag.isEmpty()) {
                String[] tagArray = record.tag.split(",");
                for (int i = 0; i < tagArray.length; i++) {
                    if (!tagArray[i].isEmpty()) {
                        tags.add(tagArray[i]);

                    }
                }
            }

            // Both calendars start at the stored time, so the shown text and the first dialog
            // match the record.
            selectedCalendar.setTimeInMillis(record.dateTime);
            pickerCalendar.setTimeInMillis(record.dateTime);
            updateTimeText();
            updateDateText(pickerCalendar.getTimeInMillis());
        } else {
            // For a new reading both calendars were created with Calendar.getInstance(), so the
            // current date and time are shown.
            updateTimeText();
            updateDateText(selectedCalendar.getTimeInMillis());
        }
        // The list is handed to the tag view only after edit-mode tags have been added to it.
        tagView.setTagList(tags);
        dateEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The date dialog opens on pickerCalendar. Both pickers update pickerCalendar, so
                // each dialog opens on the last date and time picked.
                pickedYear = pickerCalendar.get(Calendar.YEAR);
                pickedMonth = pickerCalendar.get(Calendar.MONTH);
                pickedDay = pickerCalendar.get(Calendar.DATE);
                new DatePickerDialog(CreateBloodPressureDetail.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // Only the day, month and year change. The hour and minute already in
                        // selectedCalendar are kept.
                        selectedCalendar.set(Calendar.DATE, dayOfMonth);
                        selectedCalendar.set(Calendar.MONTH, month);
                        selectedCalendar.set(Calendar.YEAR, year);
                        pickerCalendar.setTimeInMillis(selectedCalendar.getTimeInMillis());
                        updateDateText(selectedCalendar.getTimeInMillis());
                    }
                }, pickedYear, pickedMonth, pickedDay).show();
            }
        });
        timeEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickedHour = pickerCalendar.get(Calendar.HOUR_OF_DAY);
                pickedMinute = pickerCalendar.get(Calendar.MINUTE);
                // The time dialog opens on pickerCalendar's hour and minute, so it shows the last
                // picked or stored time.
                new TimePickerDialog(CreateBloodPressureDetail.this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        selectedCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                        selectedCalendar.set(Calendar.MINUTE, minute);
                        // Seconds are zeroed; milliseconds are left as they were.
                        selectedCalendar.set(Calendar.SECOND, 0);
                        pickerCalendar.setTimeInMillis(selectedCalendar.getTimeInMillis());
                        // The 12-hour text uses the same rule as updateTimeText. For example,
                        // 13:05 has HOUR 1 and shows "1:05 PM"; 00:30 has HOUR 0 and shows "12:30
                        // AM". Minutes below 10 get a leading zero.
                        if (hourOfDay >= 12) {
                            timeEdit.setText((selectedCalendar.get(Calendar.HOUR) == 0 ? 12 : selectedCalendar.get(Calendar.HOUR)) + ":" + (selectedCalendar.get(Calendar.MINUTE) >= 10 ? "" : "0") + selectedCalendar.get(Calendar.MINUTE) + " PM");
                        } else {
                            timeEdit.setText((selectedCalendar.get(Calendar.HOUR) == 0 ? 12 : selectedCalendar.get(Calendar.HOUR)) + ":" + (selectedCalendar.get(Calendar.MINUTE) >= 10 ? "" : "0") + selectedCalendar.get(Calendar.MINUTE) + " AM");
                        }
                    }
                }, pickedHour, pickedMinute, false).show();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.bp_save, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Any item other than save, such as the home arrow, is left to the superclass.
        if (id != R.id.bp_save) {
            return super.onOptionsItemSelected(item);
        }
        boolean validForm = true;
        // Tags are joined before validation, using the same comma separator that onCreate splits
        // on.
        String tagString = TextUtils.join(",", tags);

        // The else-if chain stops at the first failing check, so only that field gets focus and an
        // error. The pulse is checked only after both pressures pass.
        if (!validator.isTestDetailTextNotEmpty(systolicEdit)) {
            validForm = false;
            systolicEdit.requestFocus();
            systolicEdit.setError("Enter valid Systolic Pressure ");
        } else if (!validator.isFloatEditValid(systolicEdit)) {
            validForm = false;
            systolicEdit.requestFocus();
            systolicEdit.setError("Enter valid Systolic Pressure");
        } else if (!validator.isTestDetailTextNotEmpty(diastolicEdit)) {
            validForm = false;
            diastolicEdit.requestFocus();
            diastolicEdit.setError("Enter valid Diastolic Pressure ");
        } else if (!validator.isFloatEditValid(diastolicEdit)) {
            validForm = false;
            diastolicEdit.requestFocus();
            diastolicEdit.setError("Enter valid Diastolic Pressure");
        } else {
            // For the pulse, only emptiness is checked here, and only while the box is ticked.
            if (pulseCheck.isChecked()) {
                if (!validator.isTestDetailTextNotEmpty(pulseRateEdit)) {
                    validForm = false;
                    pulseRateEdit.requestFocus();
                    pulseRateEdit.setError("Please enter PulseRate");
                }
            }
        }

        if (validForm) {
            if (!editMode) {
                // When the box is unchecked, the pulse goes in as 0. The screen closes only when
                // the insert reports success; otherwise it stays open with a toast.
                boolean insertStatus = dbHelper.insertBloodPressureRecord(Float.parseFloat(systolicEdit.getText().toString()), Float.parseFloat(diastolicEdit.getText().toString()), (!pulseCheck.isChecked()) ? 0 : Integer.parseInt(pulseRateEdit.getText().toString()), armSpinner.getSelectedItem().toString(), selectedCalendar.getTimeInMillis(), notesEdit.getText().toString(), tagString);
                if (insertStatus) {
                    finish();
                    Toast.makeText(CreateBloodPressureDetail.this, "Data Inserted", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(CreateBloodPressureDetail.this, "Data not Inserted", Toast.LENGTH_LONG).show();
                }
            } else {
                // Edit mode reuses the id from the record passed in and closes right after the
                // update call.
                dbHelper.updateBloodPressureRecord(record.id, Float.parseFloat(systolicEdit.getText().toString()), Float.parseFloat(diastolicEdit.getText().toString()), (!pulseCheck.isChecked()) ? 0 : Integer.parseInt(pulseRateEdit.getText().toString()), armSpinner.getSelectedItem().toString(), selectedCalendar.getTimeInMillis(), notesEdit.getText().toString(),tagString);
                finish();
                Toast.makeText(CreateBloodPressureDetail.this, "Data updated", Toast.LENGTH_LONG).show();
            }
        }
        // True is returned whether or not the form was valid, so the save click is consumed either
        // way.
        return true;
    }

    /**
     * This is empty. Each view gets its own listener in onCreate instead.
     */
    @Override
    public void onClick(View v) {

    }

    /**
     * The date text uses the date format stored in the unit preferences for this context.
     */
    public void updateDateText(long date) {
        dateEdit.setText(DateFormatter.format(date, UnitPreferences.getDateFormat(context)));

    }

    /**
     * This reads selectedCalendar and builds the same h:mm AM/PM text as the time dialog callback.
     */
    public void updateTimeText() {
        if (selectedCalendar.get(Calendar.HOUR_OF_DAY) >= 12) {
            timeEdit.setText((selectedCalendar.get(Calendar.HOUR) == 0 ? 12 : selectedCalendar.get(Calendar.HOUR)) + ":" + (selectedCalendar.get(Calendar.MINUTE) >= 10 ? "" : "0") + selectedCalendar.get(Calendar.MINUTE) + " PM");
        } else {
            timeEdit.setText((selectedCalendar.get(Calendar.HOUR) == 0 ? 12 : selectedCalendar.get(Calendar.HOUR)) + ":" + (selectedCalendar.get(Calendar.MINUTE) >= 10 ? "" : "0") + selectedCalendar.get(Calendar.MINUTE) + " AM");
        }
    }

    @Override
    public void onDestroy() {
        // adView is created inside the posted Runnable, so it can still be null if the activity
        // ends before that runs.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // The same null guard applies here. The ad is paused before the superclass pause runs.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The ad is resumed only after the superclass resume has run.
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is only logged; it does not change any state on this screen.
        Log.d("Called", "Called out" + requestCode + " " + resultCode);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

    }
}
