/*
 * Lets the user enter a new blood sugar reading, or edit one passed in through the intent, and
 * stores it through BloodSugarDatabaseHelper. onCreate fills the form, the unit label, the
 * measure-type spinner and the tag editor, and wires the date and time dialogs. Those dialogs
 * write into the shared dateTime calendar. The save menu item validates the concentration, derives
 * both mg/dL and mmol/L values, and inserts or updates the row. An adaptive banner ad is built
 * once the layout has been measured, and its pause, resume and destroy calls follow the activity
 * lifecycle.
 */
package com.fenmevex.bloodpressure.testinfodiary.bloodpressure.ui.Activities;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.ui.listeners.BloodSugarDetailAdListener;

import app.adapter.SpinnerAdapter;
import app.database.BloodSugarDatabaseHelper;
import app.validation.FormValidator;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import com.fenmevex.bloodpressure.testinfodiary.bloodpressure.TagUtils.EditTag;
import com.fenmevex.bloodpressurechecker.R;

import app.ui.helpers.AdRequestFactory;
import app.ui.helpers.DisplayMetricsHelper;

import java.util.ArrayList;
import java.util.Calendar;

import model.BloodSugarRecord;
import model.DiaryEvent;

import units.GlucoseConverter;

import util.DateFormatter;
import util.UnitPreferences;

public class CreateBloodSugarDetail extends AppCompatActivity implements View.OnClickListener {
    public Context context;
    public BloodSugarDatabaseHelper dbHelper;
    public FormValidator inputValidator;

    public TextView standardLabel;
    public EditText sugarInput;
    public EditText dateInput;
    public EditText timeInput;
    public EditText notesInput;
    public Spinner measureSpinner;
    public static final int DEFAULT_POSITION = 0;
    /**
     * Index of the record's measure type in measureTypes; it stays 0, the first entry, when no
     * name matches.
     */
    public int spinnerPosition;

    public EditTag tagEditor;
    public Toolbar toolbar;
    /**
     * Tags currently shown in the editor, kept in step by the add and delete callbacks, and joined
     * with commas when saving.
     */
    public ArrayList<String> tagList;
    /**
     * Filled only on save: both units are always computed from the one typed value, so the two
     * stay consistent.
     */
    public Float sugarMgdL;
    public Float sugarMmol;

    public boolean isEditMode = false;
    public BloodSugarRecord bloodSugarRecord;
    public int pickerYear;
    public int pickerMonth;
    public int pickerDay;
    public int pickerHour;
    public int pickerMinute;
    /**
     * The instant that is saved, and the one the date and time text shows.
     */
    public Calendar dateTime;
    /**
     * Seeds the picker dialogs' initial values, and is re-synced to dateTime after each pick.
     */
    public Calendar pickerCalendar;
    public ArrayList<DiaryEvent> measureTypes = new ArrayList<>();
    public AdView adView;
    public FrameLayout bannerContainer;

    public CreateBloodSugarDetail() {

        tagList = new ArrayList<>();
        bloodSugarRecord = new BloodSugarRecord();
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        // Hands the current record and the edit flag back to the caller under these keys.
        intent.putExtra("BloodS", bloodSugarRecord);
        intent.putExtra("dfd", isEditMode);

        setResult(RESULT_OK, intent);
        super.onBackPressed();

    }
    /**
     * Called when the activity is first created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.create_blood_sugar_activity);
        context = CreateBloodSugarDetail.this;
        Intent intent = getIntent();
        boolean fromNotification = intent.getBooleanExtra("fromNotification", false);
        bannerContainer = findViewById(R.id.banner_ad_layout);
        // Posting defers the ad setup until after layout, so bannerContainer.getWidth() reports a
        // measured width, and adView stays null until then.
        bannerContainer.post(new Runnable() {
            @Override
            public void run() {
                adView = new AdView(CreateBloodSugarDetail.this);
                String bannerId = getResources().getString(R.string.admob_banner_ad_unit_id);
                adView.setAdUnitId(bannerId);
                bannerContainer.removeAllViews();
                bannerContainer.addView(adView);
                DisplayMetrics displayMetrics = DisplayMetricsHelper.getDisplayMetrics(getWindowManager().getDefaultDisplay());
                float density = displayMetrics.density;
                float containerWidth = bannerContainer.getWidth();
                // Falls back to the full screen width when the container still measures 0, then
                // converts pixels to dp, e.g. 1080 px at density 2.75 gives 392 dp.
                float adWidth = containerWidth == 0 ? displayMetrics.widthPixels : containerWidth;
                int adWidthInt = (int) (adWidth / density);
                AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(CreateBloodSugarDetail.this, adWidthInt);
                AdRequest.Builder builder = AdRequestFactory.applyAdSize(adView, adSize);
                AdRequest adRequest = builder.build();
                adView.loadAd(adRequest);
                adView.setAdListener(new BloodSugarDetailAdListener(CreateBloodSugarDetail.this));
            }
        });


        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_action_leftarrow);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The helper and validator must exist before the spinner is filled and before the save
        // handler runs.
        dbHelper = new BloodSugarDatabaseHelper(context);
        inputValidator = new FormValidator(this);
        standardLabel = findViewById(R.id.BS_standard);
        sugarInput = findViewById(R.id.BS_sugarconcentration);
        measureSpinner = findViewById(R.id.BS_spinner);

        dateInput = findViewById(R.id.BS_date);
        timeInput = findViewById(R.id.BS_time);
        notesInput = findViewById(R.id.BS_notes);

        tagEditor = findViewById(R.id.edit_tag_view);
        tagEditor.setContext(this);
        tagEditor.setTagAddCallBack(new EditTag.TagAddCallback() {
            @Override
            public boolean onTagAdded(String tag) {
                if (!TextUtils.isEmpty(tag)) {
                    tagList.add(tag);
                }
                return true;
            }
        });
        tagEditor.setTagDeletedCallback(new EditTag.TagDeletedCallback() {

            @Override
            public void onTagDeleted(String tag) {
                if (!TextUtils.isEmpty(tag)) {
                    tagList.remove(tag);
                }
            }
        });
        tagEditor.setEditable(true);

        // The unit preference decides both this label and how the typed value is converted on
        // save, so the two always agree.
        standardLabel.setText(UnitPreferences.isInternationalStandard(context) ? "mmol/L" : "mg/dL");

        // The spinner lists the event types read from the database, and the selected entry's id is
        // what gets saved.
        measureTypes.addAll(dbHelper.getEvents());
        SpinnerAdapter dataAdapter = new SpinnerAdapter(this,
                R.layout.spinner_item_event, measureTypes, 0);
        measureSpinner.setAdapter(dataAdapter);

        // Edit mode requires the "BS" extra to carry the record, because its fields are read
        // below.
        isEditMode = getIntent().getBooleanExtra("Edit", false);
        bloodSugarRecord = getIntent().getParcelableExtra("BS");
        dateTime = Calendar.getInstance();
        pickerCalendar = Calendar.getInstance();

        if (isEditMode) {
            // Shows the stored value in the unit the user prefers, rounded by GlucoseConverter,
            // instead of converting it again from the other unit.
            sugarInput.setText(String.valueOf(GlucoseConverter.roundValue(
                    UnitPreferences.isInternationalStandard(this) ? bloodSugarRecord.sugarConcentrationMmol : bloodSugarRecord.sugarConcentrationMgdL)));


            // Matches by event name, not id; if several names match, the last one wins.
            for (int i = 0; i < measureTypes.size(); i++) {
                if (measureTypes.get(i).name.equals(bloodSugarRecord.measuredName)) {
                    spinnerPosition = i;
                }
            }

            measureSpinner.setSelection(spinnerPosition);
            notesInput.setText(bloodSugarRecord.note);

            // Tags are stored as one comma-separated string, and empty pieces are dropped, so
            // "a,,b" yields the tags a and b.
            if (!bloodSugarRecord.tag.trim().isEmpty()) {
                String[] tagArray = bloodSugarRecord.tag.split(",");
                for (int i = 0; i < tagArray.length; i++) {
                    if (!tagArray[i].isEmpty())
                        tagList.add(tagArray[i]);
                }
            }
            // Both calendars start at the record's time, so the dialogs open on it and an
            // unchanged save keeps it.
            dateTime.setTimeInMillis(bloodSugarRecord.dateTime);
            pickerCalendar.setTimeInMillis(bloodSugarRecord.dateTime);
            updateTimeText();

        } else {
            // A new reading starts at the current time, since both calendars come from
            // Calendar.getInstance().
            updateTimeText();

        }
        // Both calendars hold the same instant here, so either choice shows the same date.
        updateDateText(isEditMode ? pickerCalendar.getTimeInMillis() : dateTime.getTimeInMillis());

        // Passed after the edit-mode parsing, so existing tags show in the editor.
        tagEditor.setTagList(tagList);
        dateInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads from pickerCalendar so a reopened dialog shows the last chosen date, not
                // today's.
                pickerYear = pickerCalendar.get(Calendar.YEAR);
                pickerMonth = pickerCalendar.get(Calendar.MONTH);
                pickerDay = pickerCalendar.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog datePicker = new DatePickerDialog(CreateBloodSugarDetail.this, new DatePickerDialog.OnDateSetListener() {
                    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                        dateTime.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        dateTime.set(Calendar.MONTH, month);
                        dateTime.set(Calendar.YEAR, year);
                        // pickerCalendar follows dateTime, so the next dialog opens on this choice.
                        pickerCalendar.setTimeInMillis(dateTime.getTimeInMillis());
                        updateDateText(dateTime.getTimeInMillis());
                    }
                }, pickerYear, pickerMonth, pickerDay);
                datePicker.show();
            }
        });
        timeInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same idea as the date dialog: the previously chosen hour and minute seed the
                // dialog, and the last argument selects a 12-hour picker.
                pickerHour = pickerCalendar.get(Calendar.HOUR_OF_DAY);
                pickerMinute = pickerCalendar.get(Calendar.MINUTE);

                TimePickerDialog timePicker = new TimePickerDialog(CreateBloodSugarDetail.this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker,
                                          int selectedHour, int selectedMinute) {
                        dateTime.set(Calendar.HOUR_OF_DAY, selectedHour);
                        dateTime.set(Calendar.MINUTE, selectedMinute);
                        // Seconds are zeroed so the saved time matches the shown hour and minute
                        // exactly.
                        dateTime.set(Calendar.SECOND, 0);
                        pickerCalendar.setTimeInMillis(dateTime.getTimeInMillis());
                        // Builds 12-hour text: 13:05 gives HOUR 1 and "1:05 PM", and 12:00 gives
                        // HOUR 0, shown as "12:00 PM".
                        if (selectedHour >= 12) {
                            timeInput.setText((dateTime.get(Calendar.HOUR) == 0 ? 12 : dateTime.get(Calendar.HOUR)) + ":" + (dateTime.get(Calendar.MINUTE) >= 10 ? "" : "0") + dateTime.get(Calendar.MINUTE) + " PM");
                        } else {
                            timeInput.setText((dateTime.get(Calendar.HOUR) == 0 ? 12 : dateTime.get(Calendar.HOUR)) + ":" + (dateTime.get(Calendar.MINUTE) >= 10 ? "" : "0") + dateTime.get(Calendar.MINUTE) + " AM");

                        }
                    }
                }, pickerHour, pickerMinute, false);
                timePicker.show();
            }
        });
    }


    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.bg_save, menu);
        return true;
    }

    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.bg_save) {
            // Joins tags before validation, giving "" when there are none.
            String tags = TextUtils.join(",", tagList);
            // Two checks in order: the field must be non-empty, then it must parse as a float, and
            // either failure focuses the field with an error.
            boolean validSugar = inputValidator.isTestDetailTextNotEmpty(sugarInput);
            boolean validConcentration = false;
            if (!validSugar) {
                sugarInput.requestFocus();
                sugarInput.setError("Enter valid Sugar Concentration ");
            } else if (inputValidator.isFloatEditValid(sugarInput)) {
                validConcentration = true;
            } else {
                sugarInput.requestFocus();
                sugarInput.setError("Enter valid Sugar Concentration");
            }


            if (validSugar && validConcentration) {

                // Converts using mg/dL = mmol/L × 18.018. Typing 100 in mg/dL stores about 5.55
                // mmol/L, and typing 5.5 in mmol/L stores 99.099 mg/dL.
                if (!UnitPreferences.isInternationalStandard(context)) {
                    sugarMgdL = Float.parseFloat(sugarInput.getText()
                            .toString());
                    sugarMmol = (float) (sugarMgdL / 18.018);

                } else {
                    sugarMgdL = (float) (Double.parseDouble(sugarInput.getText()
                            .toString()) * 18.018);
                    sugarMmol = Float.parseFloat(sugarInput.getText()
                            .toString());

                }

                if (!isEditMode) {
                    Toast toast;
                    // The measure type is saved as its numeric id in text form, taken from the
                    // spinner's current position, together with the dateTime instant.
                    boolean result = dbHelper.saveBloodSugar(
                            sugarMgdL,
                            sugarMmol,
                            String.valueOf(measureTypes.get(measureSpinner.getSelectedItemPosition()).id),
                            dateTime.getTimeInMillis(),
                            notesInput.getText().toString(),
                            tags);
                    // The screen closes only after a successful insert; a failed insert leaves the
                    // form open with its input intact.
                    if (result) {
                        finish();
                        toast = Toast.makeText(this, "Data Inserted", Toast.LENGTH_LONG);
                    } else {
                        toast = Toast.makeText(this, "Data not Inserted", Toast.LENGTH_LONG);
                    }
                    toast.show();
                } else {
                    // Updates the row with the record's own id and the form's current values, then
                    // closes the screen.
                    dbHelper.changeBloodSugar(
                            bloodSugarRecord.id,
                            sugarMgdL,
                            sugarMmol,
                            String.valueOf(measureTypes.get(measureSpinner.getSelectedItemPosition()).id),
                            dateTime.getTimeInMillis(),
                            notesInput.getText().toString(),
                            tags);
                    finish();
                    Toast toast = Toast.makeText(this, "Data updated", Toast.LENGTH_LONG);
                    toast.show();
                }

            }
            // Returns true even when validation fails, so the save item counts as handled and the
            // form stays open for correction.
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    public void updateDateText(long date) {
        // Formats the date using the user's chosen date format preference.
        dateInput.setText(DateFormatter.format(date, UnitPreferences.getDateFormat(context)));
    }

    public void updateTimeText() {
        // Shares the 12-hour rule of the time dialog: HOUR of 0 is shown as 12, and minutes under
        // 10 get a leading zero, so 0:07 reads "12:07 AM".
        if (dateTime.get(Calendar.HOUR_OF_DAY) >= 12) {
            timeInput.setText((dateTime.get(Calendar.HOUR) == 0 ? 12 : dateTime.get(Calendar.HOUR)) + ":" + (dateTime.get(Calendar.MINUTE) >= 10 ? "" : "0") + dateTime.get(Calendar.MINUTE) + " PM");
        } else {
            timeInput.setText((dateTime.get(Calendar.HOUR) == 0 ? 12 : dateTime.get(Calendar.HOUR)) + ":" + (dateTime.get(Calendar.MINUTE) >= 10 ? "" : "0") + dateTime.get(Calendar.MINUTE) + " AM");

        }
    }


    public void onClick(View view) {

    }

    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

    }

    public void onResume() {
        super.onResume();
        // adView is null until the posted runnable runs, so each lifecycle hook checks it first.
        if (adView != null) {
            adView.resume();
        }
    }


    public void onPause() {
        // The ad is paused before super.onPause, mirroring resume, which runs after
        // super.onResume.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    public void onDestroy() {
        // Destroying the AdView releases the ad's resources before the activity is torn down.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("Called", "Called out" + requestCode + " " + resultCode);
    }

}
