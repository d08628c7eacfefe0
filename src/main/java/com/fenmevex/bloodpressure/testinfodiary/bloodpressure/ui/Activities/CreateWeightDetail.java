/*
 * Runs the weight form: in edit mode it fills weight, note, tags and time from the WeightRecord
 * passed as "WT", otherwise it starts from now with no tags. Tags live in two lists kept in step
 * by callbacks: the EditTag's own chips and the activity's tags, which is what gets saved as one
 * comma-joined string. Saving through wt_save validates the field, converts between kg and lb with
 * LB_PER_KG, and inserts a new row or updates the row with record.id, then closes unless an insert
 * fails. A banner is loaded after layout and is paused, resumed and destroyed with the activity.
 */
package com.fenmevex.bloodpressure.testinfodiary.bloodpressure.ui.Activities;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.database.BloodSugarDatabaseHelper;
import app.validation.FormValidator;
import app.ui.helpers.AdRequestFactory;
import app.ui.helpers.DisplayMetricsHelper;
import app.ui.listeners.AdLoadListener;

import com.fenmevex.bloodpressure.testinfodiary.bloodpressure.TagUtils.EditTag;
import com.fenmevex.bloodpressurechecker.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Calendar;

import model.WeightRecord;
import units.GlucoseConverter;
import util.DateFormatter;
import util.UnitPreferences;

/**
 * Screen for entering a new weight or editing one passed as "WT" with "Edit". The weight is typed
 * in the unit chosen in General and stored in both kg and lb.
 */
public class CreateWeightDetail extends AppCompatActivity {
    /**
     * Pounds per kilogram: multiply kg by it for lb, divide lb by it for kg.
     */
    public static final float LB_PER_KG = 2.20462262f;

    public Context context;
    public BloodSugarDatabaseHelper dbHelper;
    public FormValidator validator;
    public Toolbar toolbar;
    public TextView unitLabel;
    public EditText weightEdit, dateEdit, timeEdit, notesEdit;
    public EditTag tagView;
    /**
     * The tags to save, in the order added; it feeds setTagList once in onCreate and then follows
     * chip changes through the two callbacks.
     */
    public ArrayList<String> tags = new ArrayList<>();
    public Calendar selectedCalendar, pickerCalendar;
    public boolean editMode = false;
    /**
     * An empty record until edit mode replaces it, so onBackPressed can always put it in the
     * result.
     */
    public WeightRecord record = new WeightRecord();
    public FrameLayout bannerLayout;
    public AdView adView;

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        // Only the loaded record and the edit flag go back to the caller, under "BloodS" and
        // "dfd"; the form's current values are not copied into it.
        intent.putExtra("BloodS", record);
        intent.putExtra("dfd", editMode);
        setResult(RESULT_OK, intent);
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.create_weight_activity);
        context = this;
        bannerLayout = findViewById(R.id.banner_ad_layout);
        bannerLayout.post(new Runnable() {
            @Override
            public void run() {
                adView = new AdView(CreateWeightDetail.this);
                adView.setAdUnitId(getResources().getString(R.string.admob_banner_ad_unit_id));
                bannerLayout.removeAllViews();
                bannerLayout.addView(adView);
                DisplayMetrics outMetrics = DisplayMetricsHelper.getDisplayMetrics(getWindowManager().getDefaultDisplay());
                float adWidthPixels = bannerLayout.getWidth();
                if (adWidthPixels == 0) {
                    adWidthPixels = outMetrics.widthPixels;
                }
                // For example, 1080 px at density 3 gives 360 dp, the width the adaptive size is
                // asked for.
                int adWidth = (int) (adWidthPixels / outMetrics.density);
                AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(CreateWeightDetail.this, adWidth);
                AdRequest adRequest = AdRequestFactory.applyAdSize(adView, adSize).build();
                adView.loadAd(adRequest);
                adView.setAdListener(new AdLoadListener(CreateWeightDetail.this));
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
        unitLabel = findViewById(R.id.WT_standard);
        weightEdit = findViewById(R.id.WT_weight);
        dateEdit = findViewById(R.id.WT_date);
        timeEdit = findViewById(R.id.WT_time);
        notesEdit = findViewById(R.id.WT_notes);
        tagView = findViewById(R.id.edit_tag_view);
        tagView.setContext(this);
        tagView.setTagAddCallBack(new EditTag.TagAddCallback() {
            @Override
            public boolean onTagAdded(String tagText) {
                // Returning true lets EditTag show every tag; only non-empty text is kept here,
                // and EditTag already drops empty text before calling.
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
                    // List.remove(Object) drops the first equal string, so with two equal tags the
                    // earlier one leaves this list even when the deleted chip is the later one;
                    // the saved string holds the same tags either way.
                    tags.remove(tagText);
                }
            }
        });
        // The input field is shown, so tags can be typed from the start.
        tagView.setEditable(true);
        unitLabel.setText(UnitPreferences.isKilograms(context) ? "kg" : "lb");

        editMode = getIntent().getBooleanExtra("Edit", false);
        selectedCalendar = Calendar.getInstance();
        pickerCalendar = Calendar.getInstance();
        if (editMode) {
            record = getIntent().getParcelableExtra("WT");
            // The stored weight in the chosen unit is shown rounded, and a save without changes
            // converts from that rounded text.
            weightEdit.setText(String.valueOf(GlucoseConverter.roundValue(
                    UnitPreferences.isKilograms(context) ? record.weightsKg : record.weightsLb)));
            notesEdit.setText(record.note);
            // tags are stored joined with ","; empty pieces are dropped
            for (String tag : record.tag.split(",")) {
                // For a stored "a,,b" the pieces are "a", "" and "b", and only "a" and "b" are
                // kept.
                if (!tag.isEmpty()) {
                    tags.add(tag);
                }
            }
            selectedCalendar.setTimeInMillis(record.dateTime);
            pickerCalendar.setTimeInMillis(record.dateTime);
        }
        updateTimeText();
        updateDateText(selectedCalendar.getTimeInMillis());
        // Called after the edit-mode loop so the chips match the loaded tags; setTagList does not
        // fire the callbacks, so tags is not filled twice.
        tagView.setTagList(tags);

        dateEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DatePickerDialog(CreateWeightDetail.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // Only day, month and year change; the time of day already selected is
                        // kept.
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
                new TimePickerDialog(CreateWeightDetail.this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        selectedCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                        selectedCalendar.set(Calendar.MINUTE, minute);
                        // Seconds are zeroed; milliseconds keep whatever Calendar.getInstance or
                        // the loaded record gave them.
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
        getMenuInflater().inflate(R.menu.wt_save, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != R.id.wt_save) {
            return super.onOptionsItemSelected(item);
        }
        // If either FormValidator check fails on the weight field, the save stops with an error
        // shown there, and true still reports the item as handled.
        if (!validator.isTestDetailTextNotEmpty(weightEdit) || !validator.isFloatEditValid(weightEdit)) {
            weightEdit.requestFocus();
            weightEdit.setError("Enter valid Weight");
            return true;
        }
        float typed = Float.parseFloat(weightEdit.getText().toString());
        // In kg mode, typed 70 gives 70 × 2.20462262 ≈ 154.32 lb; in lb mode, typed 150 gives 150
        // / 2.20462262 ≈ 68.04 kg.
        float weightKg = UnitPreferences.isKilograms(context) ? typed : typed / LB_PER_KG;
        float weightLb = UnitPreferences.isKilograms(context) ? typed * LB_PER_KG : typed;
        // Tags are joined with "," in list order, which the edit-mode split reads back; no tags
        // gives an empty string.
        String tagString = TextUtils.join(",", tags);
        String note = notesEdit.getText().toString();
        long dateTime = selectedCalendar.getTimeInMillis();
        if (!editMode) {
            // A failed insert leaves the screen open with its values and shows "Data not
            // Inserted".
            if (dbHelper.insertWeightRecord(weightKg, weightLb, dateTime, note, tagString)) {
                finish();
                Toast.makeText(this, "Data Inserted", Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(this, "Data not Inserted", Toast.LENGTH_LONG).show();
            }
        } else {
            // The row is chosen by the id of the record that came with the intent.
            dbHelper.updateWeightRecord(record.id, weightKg, weightLb, dateTime, note, tagString);
            finish();
            Toast.makeText(this, "Data updated", Toast.LENGTH_LONG).show();
        }
        return true;
    }

    public void updateDateText(long date) {
        // Formatted with the date format the user picked in preferences, read again on each call.
        dateEdit.setText(DateFormatter.format(date, UnitPreferences.getDateFormat(context)));
    }

    public void updateTimeText() {
        // 12-hour text like the sibling screens, e.g. 00:07 shows as "12:07 AM"
        int hour = selectedCalendar.get(Calendar.HOUR) == 0 ? 12 : selectedCalendar.get(Calendar.HOUR);
        // For example, at 23:45 HOUR is 11, giving "11:45 PM"; the zero pad only applies to
        // minutes below 10.
        int minute = selectedCalendar.get(Calendar.MINUTE);
        timeEdit.setText(hour + ":" + (minute >= 10 ? "" : "0") + minute
                + (selectedCalendar.get(Calendar.HOUR_OF_DAY) >= 12 ? " PM" : " AM"));
    }

    @Override
    public void onDestroy() {
        // adView may still be null if the screen closes before the posted banner task runs.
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
