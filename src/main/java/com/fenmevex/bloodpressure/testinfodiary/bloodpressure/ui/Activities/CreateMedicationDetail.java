/*
 * Activity screen that creates or edits one medication entry (name, unit, dosage, date and time,
 * notes and tags) and writes it to the "Medication" table. onCreate wires the views, loads an
 * adaptive banner ad, and fills the form from the MedicationRecord passed as "MED" when the "Edit"
 * extra is true. Two Calendars share the chosen moment: calendar holds the timestamp that gets
 * saved, and pickerCalendar mirrors it to seed the date and time dialogs. The tags list follows
 * the EditTag view through its callbacks and is joined with commas at save time. The save menu
 * item checks name and dosage in order, then inserts a new row or updates the row whose ID matches
 * the loaded record, and closes the screen.
 */
package com.fenmevex.bloodpressure.testinfodiary.bloodpressure.ui.Activities;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import app.database.BloodSugarDatabaseHelper;

import com.fenmevex.bloodpressure.testinfodiary.bloodpressure.TagUtils.EditTag;
import com.fenmevex.bloodpressurechecker.R;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.listeners.MedicationAdListener;

import util.DateFormatter;
import util.UnitPreferences;

import app.validation.FormValidator;

import app.ui.helpers.AdRequestFactory;
import app.ui.helpers.DisplayMetricsHelper;


import model.MedicationRecord;

import java.util.ArrayList;
import java.util.Calendar;

public class CreateMedicationDetail extends AppCompatActivity implements View.OnClickListener {
    public Context context;
    public Toolbar toolbar;

    /**
     * Not used as a request code anywhere in this class; onActivityResult only logs whatever code
     * arrives.
     */
    public static final int REQUEST_CODE = 0;

    public BloodSugarDatabaseHelper dbHelper;
    public FormValidator validator;



    public Spinner unitSpinner;

    /**
     * Timestamp that is written to the DateTime column; the date and time dialogs change its
     * fields in place.
     */
    public Calendar calendar;
    /**
     * Copy of calendar that the date and time dialogs read their starting values from; each dialog
     * callback resets it to calendar's new time.
     */
    public Calendar pickerCalendar;
    public TextView unitLabel;

    public EditText medicationField;
    public EditText notesField;
    public EditText dosageField, dateField, timeField;
    /**
     * Scratch values filled from pickerCalendar just before a dialog opens; month is zero-based,
     * as both Calendar and DatePickerDialog expect.
     */
    public int year;
    public int month;
    public int day;
    public int hour;
    public int minute;

    /**
     * Chooses between update and insert on save, and is handed back to the caller in
     * onBackPressed.
     */
    public boolean isEdit = false;

    /**
     * Spinner choices; the selected string is stored as is in the UnitMeasured column and is
     * looked up again when editing.
     */
    public String[] units = {"mg","unit","mL","tablet"};
    /**
     * Replaced in onCreate by the "MED" extra, so it is whatever the caller passed, or nothing if
     * no record came with the intent.
     */
    public MedicationRecord medication = new MedicationRecord();
    public FrameLayout bannerLayout;
    public AdView adView;

    public EditTag tagView;
    /**
     * Live list of tags kept in step with the EditTag view; it is joined into one comma-separated
     * string when saving.
     */
    public ArrayList<String> tags = new ArrayList<>();

    /**
     * Order matters here: views are found first, the tag callbacks and spinner adapter are set,
     * the record is loaded into the fields, and only then is tagView given the filled tags list
     * and the click listeners attached.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.create_medication_activity);
        context = this;
        Intent startIntent = getIntent();
        boolean fromNotification = startIntent.getBooleanExtra("fromNotification",false);
        bannerLayout = findViewById(R.id.banner_ad_layout);

        // Runs after layout so bannerLayout has a measured width; adView is created only here,
        // which is why the lifecycle methods check it for null.
        bannerLayout.post(new Runnable() {
            @Override
            public void run() {
                adView = new AdView(CreateMedicationDetail.this);
                String adUnitId = getResources().getString(R.string.admob_banner_ad_unit_id);
                adView.setAdUnitId(adUnitId);
                bannerLayout.removeAllViews();
                bannerLayout.addView(adView);

                DisplayMetrics displayMetrics = DisplayMetricsHelper.getDisplayMetrics(getWindowManager().getDefaultDisplay());
                float density = displayMetrics.density;

                float adWidthPixels = bannerLayout.getWidth();

                // A width of zero means the layout has not been measured, so the full screen width
                // is used instead.
                if (adWidthPixels == 0) {
                    adWidthPixels = displayMetrics.widthPixels;
                }

                // Adaptive banner sizes take density-independent pixels, e.g. 1080 px at density
                // 2.75 gives (int) 392.7 = 392 dp.
                int adWidth = (int) (adWidthPixels / density);

                AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(CreateMedicationDetail.this, adWidth);

                AdRequest.Builder adRequestBuilder = AdRequestFactory.applyAdSize(adView, adSize);
                AdRequest adRequest = adRequestBuilder.build();

                adView.loadAd(adRequest);
                adView.setAdListener(new MedicationAdListener(CreateMedicationDetail.this));
            }
        });

        toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_action_leftarrow);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Closes without setting a result, unlike onBackPressed, which returns the record and edit
        // flag.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        dbHelper = new BloodSugarDatabaseHelper(context);
        validator = new FormValidator(this);



        unitLabel =  findViewById(R.id.unit);

        //  med Add
        medicationField = findViewById(R.id.Med_medication);
        unitSpinner = findViewById(R.id.Med_spinner);
        dosageField = findViewById(R.id.Med_dosage);
        dateField = findViewById(R.id.Med_date);
        timeField = findViewById(R.id.Med_time);


        notesField = findViewById(R.id.Med_notes);

        // ---------------Tag ------------ //

        tagView=findViewById(R.id.edit_tag_view);
        tagView.setContext(this);
        // Blank tags are kept out of the list, but the callback still reports true for every tag.
        tagView.setTagAddCallBack(new EditTag.TagAddCallback() {
            @Override
            public boolean onTagAdded(String tag) {
                if(!TextUtils.isEmpty(tag)) {
                    tags.add(tag);
                }
                return true;
            }
        });

        // ArrayList.remove(Object) drops only the first matching entry, so if a tag appears twice
        // one copy stays.
        tagView.setTagDeletedCallback(new EditTag.TagDeletedCallback() {
            @Override
            public void onTagDeleted(String tag) {
                if(!TextUtils.isEmpty(tag)) {
                    tags.remove(tag);
                }
            }
        });
        tagView.setEditable(true);
        // ---------------Tag ------------ //

        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(
                this, R.layout.spinner_item_event,R.id.spinnerArray, units);



        unitSpinner.setAdapter(spinnerArrayAdapter);
        // Shows the chosen unit next to the dosage field; each of the four spinner strings is
        // copied to the label unchanged.
        unitSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position,
                                       long id) {

                if(unitSpinner.getSelectedItem().toString().equals("mg")){
                    unitLabel.setText("mg");
                }else if(unitSpinner.getSelectedItem().toString().equals("unit")){
                    unitLabel.setText("unit");
                }else if(unitSpinner.getSelectedItem().toString().equals("mL")){
                    unitLabel.setText("mL");
                }else if(unitSpinner.getSelectedItem().toString().equals("tablet")){
                    unitLabel.setText("tablet");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        Intent intent = getIntent();
        isEdit = intent.getBooleanExtra("Edit", false);

        medication = getIntent().getParcelableExtra("MED");

        calendar = Calendar.getInstance();
        pickerCalendar = Calendar.getInstance();
        // In edit mode both calendars start from the stored timestamp so the text fields and later
        // dialogs show the saved moment, not the current one.
        if (isEdit) {

            medicationField.setText(String.valueOf(medication.medication));
            // Selects the spinner entry whose text equals the stored unit string, found through
            // the adapter.
            unitSpinner.setSelection(spinnerArrayAdapter.getPosition(medication.unitMeasured));
            // The dosage is shown as stored, so saving without changes writes it back unchanged.
            dosageField.setText(String.valueOf(medication.dosage));
            notesField.setText(medication.note);
            // Tags are stored as one comma-separated string
            if(!medication.tag.isEmpty()){
                // Splitting "bp,,morning" gives "bp", "" and "morning"; the empty piece is skipped
                // so only two tags are restored.
                String[] storedTags = medication.tag.split(",");
                for (int i = 0; i < storedTags.length; i++) {
                    String storedTag = storedTags[i];
                    if (!storedTag.isEmpty()) {
                        tags.add(storedTag);
                    }
                }
            }

            calendar.setTimeInMillis(medication.dateTime);
            pickerCalendar.setTimeInMillis(medication.dateTime);
            setTimeText();
            setDateText(pickerCalendar.getTimeInMillis());
        } else {
            // New entries start at the current moment, which calendar already holds from
            // Calendar.getInstance().
            setTimeText();
            setDateText(calendar.getTimeInMillis());
        }
        // Called after the edit branch so the view shows any restored tags; the same list object
        // then receives later additions and deletions.
        tagView.setTagList(tags);


        dateField.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The dialog opens on pickerCalendar's date, which after a pick matches the last
                // chosen date.
                year = pickerCalendar.get(Calendar.YEAR);
                month = pickerCalendar.get(Calendar.MONTH);
                day = pickerCalendar.get(Calendar.DAY_OF_MONTH);
                new DatePickerDialog(CreateMedicationDetail.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int selectedYear, int monthOfYear, int dayOfMonth) {

                        // Only the date fields change, so a time already chosen with the time
                        // dialog is kept.
                        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        calendar.set(Calendar.MONTH, monthOfYear);
                        calendar.set(Calendar.YEAR, selectedYear);

                        pickerCalendar.setTimeInMillis(calendar.getTimeInMillis());


                        setDateText(calendar.getTimeInMillis());
                    }
                },year,month,day).show();

            }
        });


        timeField.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                hour = pickerCalendar.get(Calendar.HOUR_OF_DAY);
                minute = pickerCalendar.get(Calendar.MINUTE);
                // The false argument asks for a 12-hour dialog, matching the AM/PM text written to
                // the field.
                new TimePickerDialog(CreateMedicationDetail.this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        // Seconds are cleared, and pickerCalendar copies the chosen time so that
                        // the next time dialog opens on it.
                        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                        calendar.set(Calendar.MINUTE, minute);
                        calendar.set(Calendar.SECOND, 0);
                        pickerCalendar.setTimeInMillis(calendar.getTimeInMillis());

                        // Calendar.HOUR runs 0 to 11, so midnight and noon show as 12; e.g. 13:07
                        // gives "1:07 PM" and 00:05 gives "12:05 AM", with a zero added for
                        // minutes below 10.
                        if (hourOfDay >= 12) {
                            timeField.setText((calendar.get(Calendar.HOUR) == 0 ? "12" : calendar.get(Calendar.HOUR)) + ":" + (calendar.get(Calendar.MINUTE) >= 10 ? "" : "0") + calendar.get(Calendar.MINUTE) + " PM");
                        } else {
                            timeField.setText((calendar.get(Calendar.HOUR) == 0 ? "12" : calendar.get(Calendar.HOUR)) + ":" + (calendar.get(Calendar.MINUTE) >= 10 ? "" : "0") + calendar.get(Calendar.MINUTE) + " AM");
                        }
                    }
                },hour, minute, false).show();

            }
        });

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.md_save,menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId()){

            case R.id.md_save:

                boolean isMedicationEntered = false;
                // Built before validation from the live list, e.g. ["bp", "morning"] becomes
                // "bp,morning"; an empty list gives an empty string.
                String tagName = TextUtils.join(",",tags);
                // Medication field must not be empty
                if (!medicationField.getText().toString().trim().isEmpty()) {
                    medicationField.setError(null);
                    isMedicationEntered = true;
                } else {
                    medicationField.requestFocus();
                    medicationField.setError("Enter valid Medication ");
                }

                // Dosage field must not be empty

                boolean isDosageEntered = false;
                // Each check runs only if the previous one passed, so at most one field gets focus
                // and an error message per save attempt.
                if (isMedicationEntered) {
                    if (!dosageField.getText().toString().trim().isEmpty()) {
                        dosageField.setError(null);
                        isDosageEntered = true;
                    } else {
                        dosageField.requestFocus();
                        dosageField.setError("Enter valid Dosage ");
                    }
                }

                // Dosage must be a number above zero
                boolean isDosageRange = false;
                if (isDosageEntered) {
                    try {
                        // "2.5" passes, while "0" or "-1" (not above zero) and "abc"
                        // (NumberFormatException) leave isDosageRange false and show the error.
                        if (!(Float.parseFloat(dosageField.getText().toString().trim()) <= 0.0F)) {
                            dosageField.setError(null);
                            isDosageRange = true;
                        }
                    } catch (NumberFormatException e) {
                        isDosageRange = false;
                    }
                    if (!isDosageRange) {
                        dosageField.requestFocus();
                        dosageField.setError("Enter valid Dosage");
                    }
                }


                // Validate all fields
                if (isMedicationEntered && isDosageEntered && isDosageRange) {
                    // New records are inserted and edited ones updated; both write the same six
                    // columns with the same keys.
                    if (!isEdit) {

                        String medicationName = medicationField.getText().toString();
                        String unit = unitSpinner.getSelectedItem().toString();
                        // Parsed again from the untrimmed text; Float.parseFloat ignores leading
                        // and trailing whitespace, so it gives the same value the check accepted.
                        Float dosage = Float.parseFloat(dosageField.getText().toString());
                        long dateTime = calendar.getTimeInMillis();
                        String note = notesField.getText().toString();
                        SQLiteDatabase db = dbHelper.getWritableDatabase();
                        ContentValues values = new ContentValues();
                        values.put("Medication", medicationName);
                        values.put("UnitMeasured", unit);
                        values.put("Dosage", dosage);
                        values.put("DateTime", Long.valueOf(dateTime));
                        values.put("Note", note);
                        values.put("Tag", tagName);
                        // SQLiteDatabase.insert returns -1 when the row could not be written,
                        // which is the only failure signal checked here.
                        boolean isInserted = db.insert("Medication", null, values) != -1L;

                        if (isInserted == true) {
                            // The toast is still shown after finish() because it is tied to this
                            // Activity's context, not to its window.
                            finish();
                                  Toast.makeText(CreateMedicationDetail.this, "Data Inserted", Toast.LENGTH_LONG).show();


                        } else

                            Toast.makeText(CreateMedicationDetail.this, "Data not Inserted", Toast.LENGTH_LONG).show();


                    } else {

                        // The row to change is picked by the loaded record's id, so edit mode
                        // depends on the "MED" extra carrying the database ID.
                        int id = medication.id;
                        String medicationName = medicationField.getText().toString();
                        String unit = unitSpinner.getSelectedItem().toString();
                        float dosage = Float.parseFloat(dosageField.getText().toString());
                        long dateTime = calendar.getTimeInMillis();
                        String note = notesField.getText().toString();
                        SQLiteDatabase db = dbHelper.getWritableDatabase();
                        ContentValues values = new ContentValues();
                        values.put("Medication", medicationName);
                        values.put("UnitMeasured", unit);
                        values.put("Dosage", Float.valueOf(dosage));
                        values.put("DateTime", Long.valueOf(dateTime));
                        values.put("Note", note);
                        values.put("Tag", tagName);
                        // Writes all six columns of the row whose ID column equals the record's
                        // id, passed as a bound argument.
                        db.update("Medication", values, "ID = ? ", new String[]{String.valueOf(id)});


                        finish();
                                  Toast.makeText(CreateMedicationDetail.this, "Data updated", Toast.LENGTH_LONG).show();

                    }

                }
                return true;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Set date
     *
     */
    public void setDateText(long date) {
        // Formats epoch milliseconds with the date pattern chosen in the user's unit preferences
        // for this context.
        dateField.setText(DateFormatter.format(date, UnitPreferences.getDateFormat(context)));
    }

    /**
     * Set time
     *
     */
    public void setTimeText() {
        // Reads calendar, not pickerCalendar; the format is the same as in the time dialog
        // callback, e.g. 12:30 gives "12:30 PM".
        if (calendar.get(Calendar.HOUR_OF_DAY) >= 12) {
            timeField.setText((calendar.get(Calendar.HOUR) == 0 ? "12" : calendar.get(Calendar.HOUR)) + ":" + (calendar.get(Calendar.MINUTE) >= 10 ? "" : "0") + calendar.get(Calendar.MINUTE) + " PM");
        } else {
            timeField.setText((calendar.get(Calendar.HOUR) == 0 ? "12" : calendar.get(Calendar.HOUR)) + ":" + (calendar.get(Calendar.MINUTE) >= 10 ? "" : "0") + calendar.get(Calendar.MINUTE) + " AM");

        }

    }

    @Override
    public void onClick(View v) {

    }


    /**
     * setResult must come before super.onBackPressed(), which finishes the Activity and delivers
     * the result to the caller.
     */
    @Override
    public void onBackPressed() {
        // Hand the record and edit flag back to the caller
        Intent intent = new Intent();
        intent.putExtra("BloodS",medication);
        intent.putExtra("dfd",isEdit);
        setResult(RESULT_OK, intent);
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        // adView stays null if the screen is closed before the posted banner runnable has run.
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

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every request code falls to the default branch, which only logs the request and result
        // codes.
        switch (requestCode) {
            default:
                Log.d("Called","Called out"+requestCode + " " + resultCode);
                break;
        }
    }

}
