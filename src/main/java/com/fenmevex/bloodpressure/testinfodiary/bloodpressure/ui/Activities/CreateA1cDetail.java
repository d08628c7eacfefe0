/*
 * Fills the A1C form from the intent when "Edit" is true, otherwise starts from the current time,
 * and lets date and time pickers change selectedCalendar. Saving through the ac_save menu item
 * validates the sugar field, converts the typed value to both units, derives the A1C, and either
 * inserts a row or updates the row with record.id through BloodSugarDatabaseHelper, then closes
 * unless an insert fails. An adaptive banner is created after layout and follows the activity
 * lifecycle. The unit is decided by UnitPreferences.isInternationalStandard each time it is asked,
 * in onCreate and again on save.
 */
package com.fenmevex.bloodpressure.testinfodiary.bloodpressure.ui.Activities;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import app.adapter.SpinnerAdapter;
import app.bp.databinding.SugarEntryBindingBase;
import app.database.BloodSugarDatabaseHelper;
import app.validation.FormValidator;
import app.ui.helpers.AdRequestFactory;
import app.ui.helpers.DisplayMetricsHelper;
import app.ui.listeners.A1cDetailAdListener;

import com.fenmevex.bloodpressurechecker.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Calendar;

import model.A1cRecord;
import model.DiaryEvent;
import units.GlucoseConverter;
import util.DateFormatter;
import util.UnitPreferences;

/**
 * Screen for entering a new A1C test or editing one passed as "A1C" with "Edit". The average
 * sugar concentration is typed in the current unit; both units are stored with the A1C that the
 * average gives (A1C % = (mg/dL + 46.7) / 28.7).
 */
public class CreateA1cDetail extends AppCompatActivity {
    /**
     * mg/dL per mmol/L of glucose: multiply to go from mmol/L to mg/dL, divide for the reverse.
     */
    public static final double MGDL_PER_MMOL = 18.018;

    public Context context;
    public SugarEntryBindingBase binding;
    public BloodSugarDatabaseHelper dbHelper;
    public FormValidator validator;
    public Toolbar toolbar;
    public Spinner measureSpinner;
    public EditText sugarEdit, dateEdit, timeEdit, notesEdit;
    public TextView unitLabel;
    public ArrayList<DiaryEvent> measureTypes = new ArrayList<>();
    /**
     * selectedCalendar holds the date and time that are saved; pickerCalendar mirrors it after
     * each pick, so the next dialog opens on the last chosen value.
     */
    public Calendar selectedCalendar, pickerCalendar;
    public boolean editMode = false;
    /**
     * Starts as an empty record so onBackPressed always has something to send; edit mode replaces
     * it with the one from the intent.
     */
    public A1cRecord record = new A1cRecord();
    public AdView adView;

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        // The result carries record as it was loaded (or the empty one) and the edit flag, under
        // the keys "BloodS" and "dfd"; values typed on this screen are not copied into it.
        intent.putExtra("BloodS", record);
        intent.putExtra("dfd", editMode);
        setResult(RESULT_OK, intent);
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.create_a1c_activity);
        context = this;
        binding.bannerAdLayout.post(new Runnable() {
            @Override
            public void run() {
                adView = new AdView(CreateA1cDetail.this);
                adView.setAdUnitId(getResources().getString(R.string.admob_banner_ad_unit_id));
                binding.bannerAdLayout.removeAllViews();
                binding.bannerAdLayout.addView(adView);
                DisplayMetrics outMetrics = DisplayMetricsHelper.getDisplayMetrics(getWindowManager().getDefaultDisplay());
                float adWidthPixels = binding.bannerAdLayout.getWidth();
                if (adWidthPixels == 0) {
                    adWidthPixels = outMetrics.widthPixels;
                }
                // Pixels to dp: a 1080 px wide container at density 2.625 gives 411 dp.
                int adWidth = (int) (adWidthPixels / outMetrics.density);
                AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(CreateA1cDetail.this, adWidth);
                AdRequest adRequest = AdRequestFactory.applyAdSize(adView, adSize).build();
                adView.loadAd(adRequest);
                adView.setAdListener(new A1cDetailAdListener(CreateA1cDetail.this));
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
        dbHelper = new BloodSugarDatabaseHelper(context);
        validator = new FormValidator(this);
        measureSpinner = findViewById(R.id.AC_spinner);
        sugarEdit = findViewById(R.id.AC_avgsugarconcentration);
        unitLabel = findViewById(R.id.AC_avgsugstandrad);
        dateEdit = findViewById(R.id.AC_date);
        timeEdit = findViewById(R.id.AC_time);
        notesEdit = findViewById(R.id.AC_notes);
        unitLabel.setText(UnitPreferences.isInternationalStandard(context) ? "mmol/L" : "mg/dL");

        measureTypes.addAll(dbHelper.getEvents());
        // Spinner positions match measureTypes indices, which the save step relies on to read the
        // selected event's id.
        measureSpinner.setAdapter(new SpinnerAdapter(this, R.layout.spinner_item_event, measureTypes, 0));

        editMode = getIntent().getBooleanExtra("Edit", false);
        selectedCalendar = Calendar.getInstance();
        pickerCalendar = Calendar.getInstance();
        if (editMode) {
            record = getIntent().getParcelableExtra("A1C");
            // The stored value in the current unit is shown rounded, so saving without changes
            // converts from that rounded number.
            sugarEdit.setText(String.valueOf(GlucoseConverter.roundValue(
                    UnitPreferences.isInternationalStandard(context) ? record.avgsugconMmol : record.avgsugconMgdl)));
            // Measured holds the ID of the event
            for (int i = 0; i < measureTypes.size(); i++) {
                // The loop does not stop at a match, so if two events share the stored id the
                // later one is selected; with no match the spinner keeps its first item.
                if (String.valueOf(measureTypes.get(i).id).equals(record.measured)) {
                    measureSpinner.setSelection(i);
                }
            }
            notesEdit.setText(record.note);
            selectedCalendar.setTimeInMillis(record.dateTime);
            pickerCalendar.setTimeInMillis(record.dateTime);
        }
        // Both texts are written once here, from the loaded time in edit mode or from now
        // otherwise.
        updateTimeText();
        updateDateText(selectedCalendar.getTimeInMillis());

        dateEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DatePickerDialog(CreateA1cDetail.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // Only the date fields change; the hour and minute already in
                        // selectedCalendar are kept.
                        selectedCalendar.set(Calendar.DATE, dayOfMonth);
                        selectedCalendar.set(Calendar.MONTH, month);
                        selectedCalendar.set(Calendar.YEAR, year);
                        pickerCalendar.setTimeInMillis(selectedCalendar.getTimeInMillis());
                        updateDateText(selectedCalendar.getTimeInMillis());
                    }
                }, pickerCalendar.get(Calendar.YEAR), pickerCalendar.get(Calendar.MONTH), pickerCalendar.get(Calendar.DATE)).show();
            }
        });
        timeEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new TimePickerDialog(CreateA1cDetail.this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        selectedCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                        selectedCalendar.set(Calendar.MINUTE, minute);
                        // Seconds are zeroed so a picked time saves on the minute; milliseconds
                        // are left as they were.
                        selectedCalendar.set(Calendar.SECOND, 0);
                        pickerCalendar.setTimeInMillis(selectedCalendar.getTimeInMillis());
                        updateTimeText();
                    }
                }, pickerCalendar.get(Calendar.HOUR_OF_DAY), pickerCalendar.get(Calendar.MINUTE), false).show();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.ac_save, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != R.id.ac_save) {
            return super.onOptionsItemSelected(item);
        }
        // Both checks run on the same field, and the first failure stops the save with an error
        // shown on it; returning true marks the item as handled.
        if (!validator.isTestDetailTextNotEmpty(sugarEdit) || !validator.isFloatEditValid(sugarEdit)) {
            sugarEdit.requestFocus();
            sugarEdit.setError("Enter valid Average Sugar Concentration");
            return true;
        }
        float typed = Float.parseFloat(sugarEdit.getText().toString());
        // In mmol/L mode, typed 7 gives 7 × 18.018 = 126.126 mg/dL; in mg/dL mode, typed 154 gives
        // 154 / 18.018 ≈ 8.547 mmol/L.
        float mgdl = UnitPreferences.isInternationalStandard(context) ? (float) (typed * MGDL_PER_MMOL) : typed;
        float mmol = UnitPreferences.isInternationalStandard(context) ? typed : (float) (typed / MGDL_PER_MMOL);
        // With 126.126 mg/dL this is (126.126 + 46.7) / 28.7 ≈ 6.02; with 154 mg/dL it is 200.7 /
        // 28.7 ≈ 6.99.
        float a1c = (float) ((mgdl + 46.7) / 28.7);
        // The event id is saved as text, or as an empty string when no event types exist; edit
        // mode later matches it against String.valueOf(id).
        String measured = measureTypes.isEmpty() ? "" : String.valueOf(measureTypes.get(measureSpinner.getSelectedItemPosition()).id);
        String note = notesEdit.getText().toString();
        long dateTime = selectedCalendar.getTimeInMillis();
        if (!editMode) {
            // On a failed insert the screen stays open and the form keeps its values.
            if (dbHelper.insertA1cRecord(a1c, mgdl, mmol, measured, dateTime, note)) {
                finish();
                Toast.makeText(this, "Data Inserted", Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(this, "Data not Inserted", Toast.LENGTH_LONG).show();
            }
        } else {
            // Edit mode rewrites the row whose id came with the passed record.
            dbHelper.updateA1cRecord(record.id, a1c, mgdl, mmol, measured, dateTime, note);
            finish();
            Toast.makeText(this, "Data updated", Toast.LENGTH_LONG).show();
        }
        return true;
    }

    public void updateDateText(long date) {
        // The date text follows the date format chosen in the app's preferences, read again on
        // each call.
        dateEdit.setText(DateFormatter.format(date, UnitPreferences.getDateFormat(context)));
    }

    public void updateTimeText() {
        // 12-hour text like the sibling screens, e.g. 00:07 shows as "12:07 AM"
        int hour = selectedCalendar.get(Calendar.HOUR) == 0 ? 12 : selectedCalendar.get(Calendar.HOUR);
        // With 13:05 selected, HOUR is 1 and the minute gets a leading zero, giving "1:05 PM".
        int minute = selectedCalendar.get(Calendar.MINUTE);
        timeEdit.setText(hour + ":" + (minute >= 10 ? "" : "0") + minute
                + (selectedCalendar.get(Calendar.HOUR_OF_DAY) >= 12 ? " PM" : " AM"));
    }

    @Override
    public void onDestroy() {
        // adView is only set once the posted banner task has run, so it can still be null here if
        // the screen closes first.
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
