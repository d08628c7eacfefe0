/*
 * Robolectric tests for the five entry screens (blood sugar, blood pressure, medication, weight,
 * A1C). Each test fills the fields, uses the real date and time dialogs and the tag editor, saves
 * through the options menu, and checks the rows from BloodSugarDatabaseHelper. Helpers open a
 * screen either new or in edit mode with a Parcelable record. Unit preferences set partway through
 * a test carry over to screens opened later in that test, so saves in mmol/mg/dL and kg/lb are
 * both covered. The lists come back newest first: get(0) is the last save and get(1) the first.
 */
package com.fenmevex.bloodpressure.testinfodiary.bloodpressure.ui.Activities;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcelable;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.Spinner;

import org.robolectric.RuntimeEnvironment;

import com.fenmevex.bloodpressure.testinfodiary.bloodpressure.TagUtils.EditTag;
import com.fenmevex.bloodpressurechecker.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import app.database.BloodSugarDatabaseHelper;
import model.A1cRecord;
import model.BloodPressureRecord;
import model.BloodSugarRecord;
import model.MedicationRecord;
import model.WeightRecord;
import util.UnitPreferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EntryScreensTest {
    BloodSugarDatabaseHelper db;

    @Before
    public void setUp() {
        // Two events are seeded, so the spinners on the blood sugar screens have items at
        // positions 0 and 1.
        db = new BloodSugarDatabaseHelper(RuntimeEnvironment.getApplication());
        db.insertEvent("Before breakfast", 1);
        db.insertEvent("After lunch", 1);
    }

    <T extends Activity> T open(Class<T> type, String extra, Parcelable record) {
        // With no record the intent opens a new entry; with a record it adds "Edit" = true and
        // puts the record under the given key, which each screen reads back.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        if (record != null) intent.putExtra("Edit", true).putExtra(extra, record);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static void save(Activity a, int menuId) {
        // clickMenuItem returns false when the menu has no such item, so the assert catches a
        // wrong save id before any database check.
        assertTrue(shadowOf(a).clickMenuItem(menuId));
    }

    static void addTag(Activity a, String tag) {
        EditTag editTag = a.findViewById(R.id.edit_tag_view);
        // The tag is committed by firing the DONE editor action on the editor's input, as the
        // keyboard would.
        editTag.input.setText(tag);
        editTag.input.onEditorAction(EditorInfo.IME_ACTION_DONE);
    }

    /** picks 2024-03-05 09:30 through the screen's date and time dialogs */
    static long pickDateTime(Activity a, int dateId, int timeId) {
        a.findViewById(dateId).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Calendar months start at zero, so month 2 is March.
        date.updateDate(2024, 2, 5);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The dialogs' listeners run on the main looper, so it is drained before the next field is
        // touched.
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(timeId).performClick();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(9, 30);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Calendar c = Calendar.getInstance();
        // clear() zeroes seconds and milliseconds, so the expected value is exactly 09:30:00.000
        // in the default zone.
        c.clear();
        c.set(2024, 2, 5, 9, 30);
        return c.getTimeInMillis();
    }

    static void assertSameMinute(long expected, long actual) {
        // Dividing by 60000 compares whole minutes since the epoch; for example 09:30:00 and
        // 09:30:45 fall in the same minute, so the seconds the screen may keep don't matter.
        assertEquals(expected / 60000, actual / 60000);
    }

    @Test
    public void bloodSugarIsSavedInBothUnitsWithEventDateNotesAndTags() {
        CreateBloodSugarDetail a = open(CreateBloodSugarDetail.class, null, null);
        // The default preference is the international standard, so the label starts as mmol/L.
        assertEquals("mmol/L", a.standardLabel.getText().toString());
        type(a, R.id.BS_sugarconcentration, "5.5");
        ((Spinner) a.findViewById(R.id.BS_spinner)).setSelection(1);
        long when = pickDateTime(a, R.id.BS_date, R.id.BS_time);
        type(a, R.id.BS_notes, "after walk");
        addTag(a, "walk");
        addTag(a, "home");
        save(a, R.id.bg_save);
        assertTrue(a.isFinishing());

        UnitPreferences.setInternationalStandard(a, false);
        CreateBloodSugarDetail b = open(CreateBloodSugarDetail.class, null, null);
        assertEquals("mg/dL", b.standardLabel.getText().toString());
        type(b, R.id.BS_sugarconcentration, "180");
        save(b, R.id.bg_save);

        List<BloodSugarRecord> rows = db.getBloodSugars();
        assertEquals(2, rows.size());
        BloodSugarRecord first = rows.get(1);
        // The first save was entered as 5.5 mmol/L and stored with 99.1 mg/dL beside it, a ratio
        // of about 18.02.
        assertEquals(5.5f, first.sugarConcentrationMmol, 0.001f);
        assertEquals(99.1f, first.sugarConcentrationMgdL, 0.01f);
        assertEquals("After lunch", first.measuredName);
        assertSameMinute(when, first.dateTime);
        assertEquals("after walk", first.note);
        // Tags are joined with commas in the order they were added.
        assertEquals("walk,home", first.tag);
        assertEquals(180f, rows.get(0).sugarConcentrationMgdL, 0.001f);
        // The mg/dL save is converted the other way: 180 / 18.02 is about 9.99 mmol/L.
        assertEquals(9.99f, rows.get(0).sugarConcentrationMmol, 0.01f);
    }

    @Test
    public void bloodSugarEditUpdatesTheRecordItWasGiven() {
        // The event is stored as "1" and read back below as "Before breakfast", the first event
        // from setUp.
        db.saveBloodSugar(90f, 5f, "1", 1700000000000L, "old", "a,b");
        CreateBloodSugarDetail a = open(CreateBloodSugarDetail.class, "BS", db.getBloodSugars().get(0));
        // The stored 5f is shown in the field as "5.0".
        assertEquals("5.0", ((EditText) a.findViewById(R.id.BS_sugarconcentration)).getText().toString());
        assertEquals(Arrays.asList("a", "b"), a.tagList);
        type(a, R.id.BS_sugarconcentration, "6");
        save(a, R.id.bg_save);

        List<BloodSugarRecord> rows = db.getBloodSugars();
        // The edit changes the given row in place, so there is still one row, and only the
        // concentration differs.
        assertEquals(1, rows.size());
        assertEquals(6f, rows.get(0).sugarConcentrationMmol, 0.001f);
        assertEquals("Before breakfast", rows.get(0).measuredName);
        assertEquals(1700000000000L, rows.get(0).dateTime);
        assertEquals("old", rows.get(0).note);
        assertEquals("a,b", rows.get(0).tag);
    }

    @Test
    public void bloodPressureIsSavedWithAndWithoutPulseAndEdited() {
        CreateBloodPressureDetail a = open(CreateBloodPressureDetail.class, null, null);
        type(a, R.id.BP_SystolicPressure, "120");
        type(a, R.id.BP_DiastolicPressure, "80");
        // Clicking the pulse control makes the pulse-rate field count; the second save skips it
        // and stores pulse 0.
        a.findViewById(R.id.BP_pulse).performClick();
        type(a, R.id.BP_pulerate, "72");
        ((Spinner) a.findViewById(R.id.BP_spinner)).setSelection(1);
        long when = pickDateTime(a, R.id.BP_date, R.id.BP_time);
        type(a, R.id.BP_notes, "calm");
        addTag(a, "rest");
        save(a, R.id.bp_save);
        CreateBloodPressureDetail b = open(CreateBloodPressureDetail.class, null, null);
        type(b, R.id.BP_SystolicPressure, "135");
        type(b, R.id.BP_DiastolicPressure, "90");
        save(b, R.id.bp_save);

        List<BloodPressureRecord> rows = db.getBloodPressures();
        assertEquals(2, rows.size());
        BloodPressureRecord first = rows.get(1);
        assertEquals(120f, first.systolicPressure, 0f);
        assertEquals(80f, first.diastolicPressure, 0f);
        assertEquals(72, (int) first.pulse);
        // Arm spinner position 1 is stored as "Left".
        assertEquals("Left", first.measuredArm);
        assertSameMinute(when, first.dateTime);
        assertEquals("calm", first.note);
        assertEquals("rest", first.tag);
        assertEquals(0, (int) rows.get(0).pulse);

        // Editing keeps the row count at 2 and keeps the pulse and tag that were not retyped.
        CreateBloodPressureDetail c = open(CreateBloodPressureDetail.class, "BP", first);
        assertEquals("72", ((EditText) c.findViewById(R.id.BP_pulerate)).getText().toString());
        type(c, R.id.BP_SystolicPressure, "118");
        save(c, R.id.bp_save);
        rows = db.getBloodPressures();
        assertEquals(2, rows.size());
        assertEquals(118f, rows.get(1).systolicPressure, 0f);
        assertEquals(72, (int) rows.get(1).pulse);
        assertEquals("rest", rows.get(1).tag);
    }

    @Test
    public void medicationIsSavedAndEdited() {
        CreateMedicationDetail a = open(CreateMedicationDetail.class, null, null);
        type(a, R.id.Med_medication, "Metformin");
        ((Spinner) a.findViewById(R.id.Med_spinner)).setSelection(3);
        type(a, R.id.Med_dosage, "2");
        long when = pickDateTime(a, R.id.Med_date, R.id.Med_time);
        type(a, R.id.Med_notes, "with food");
        addTag(a, "morning");
        save(a, R.id.md_save);
        CreateMedicationDetail b = open(CreateMedicationDetail.class, null, null);
        type(b, R.id.Med_medication, "Insulin");
        type(b, R.id.Med_dosage, "10");
        save(b, R.id.md_save);

        List<MedicationRecord> rows = db.getMedications();
        assertEquals(2, rows.size());
        MedicationRecord first = rows.get(1);
        assertEquals("Metformin", first.medication);
        assertEquals("tablet", first.unitMeasured);
        assertEquals(2f, first.dosage, 0f);
        assertSameMinute(when, first.dateTime);
        assertEquals("with food", first.note);
        assertEquals("morning", first.tag);
        assertEquals("mg", rows.get(0).unitMeasured);

        CreateMedicationDetail c = open(CreateMedicationDetail.class, "MED", first);
        type(c, R.id.Med_dosage, "3");
        save(c, R.id.md_save);
        assertEquals(3f, db.getMedications().get(1).dosage, 0f);
        assertEquals("tablet", db.getMedications().get(1).unitMeasured);

        // an edit that leaves a dosage of 0.125 alone saves 0.125
        CreateMedicationDetail d = open(CreateMedicationDetail.class, "MED", db.getMedications().get(1));
        type(d, R.id.Med_dosage, "0.125");
        save(d, R.id.md_save);
        // Reopening shows the dosage as "0.125" with no rounding, and a save that only changes the
        // note keeps 0.125.
        CreateMedicationDetail e = open(CreateMedicationDetail.class, "MED", db.getMedications().get(1));
        assertEquals("0.125", ((EditText) e.findViewById(R.id.Med_dosage)).getText().toString());
        type(e, R.id.Med_notes, "after food");
        save(e, R.id.md_save);
        assertEquals(0.125f, db.getMedications().get(1).dosage, 0f);
    }

    @Test
    public void weightIsSavedInKgAndLbAndEdited() {
        CreateWeightDetail a = open(CreateWeightDetail.class, null, null);
        type(a, R.id.WT_weight, "70");
        long when = pickDateTime(a, R.id.WT_date, R.id.WT_time);
        type(a, R.id.WT_notes, "morning");
        addTag(a, "gym");
        save(a, R.id.wt_save);
        // Switching to pounds affects every later weight screen in this test, including the edit
        // below.
        UnitPreferences.setKilograms(a, false);
        CreateWeightDetail b = open(CreateWeightDetail.class, null, null);
        assertEquals("lb", b.unitLabel.getText().toString());
        type(b, R.id.WT_weight, "220.462262");
        save(b, R.id.wt_save);

        List<WeightRecord> rows = db.getWeights();
        assertEquals(2, rows.size());
        WeightRecord first = rows.get(1);
        assertEquals(70f, first.weightsKg, 0.001f);
        // 70 kg is stored as about 154.32 lb (factor 2.20462); 220.462262 lb is stored as 100 kg.
        assertEquals(154.32f, first.weightsLb, 0.01f);
        assertSameMinute(when, first.dateTime);
        assertEquals("morning", first.note);
        assertEquals("gym", first.tag);
        assertEquals(100f, rows.get(0).weightsKg, 0.001f);

        CreateWeightDetail c = open(CreateWeightDetail.class, "WT", first);
        // With pounds selected, the edit field shows the stored lb value rather than kg.
        assertEquals("154.32", c.weightEdit.getText().toString());
        type(c, R.id.WT_weight, "165");
        save(c, R.id.wt_save);
        rows = db.getWeights();
        assertEquals(2, rows.size());
        assertEquals(165f, rows.get(1).weightsLb, 0.001f);
        // 165 lb divided by 2.20462 is about 74.84 kg, and the tag is kept.
        assertEquals(74.84f, rows.get(1).weightsKg, 0.01f);
        assertEquals("gym", rows.get(1).tag);
    }

    @Test
    public void a1cIsComputedFromTheAverageSavedAndEdited() {
        CreateA1cDetail a = open(CreateA1cDetail.class, null, null);
        type(a, R.id.AC_avgsugarconcentration, "7");
        ((Spinner) a.findViewById(R.id.AC_spinner)).setSelection(1);
        long when = pickDateTime(a, R.id.AC_date, R.id.AC_time);
        type(a, R.id.AC_notes, "lab");
        save(a, R.id.ac_save);
        UnitPreferences.setInternationalStandard(a, false);
        CreateA1cDetail b = open(CreateA1cDetail.class, null, null);
        type(b, R.id.AC_avgsugarconcentration, "154");
        save(b, R.id.ac_save);

        List<A1cRecord> rows = db.getA1cs();
        assertEquals(2, rows.size());
        A1cRecord first = rows.get(1);
        assertEquals(7f, first.avgsugconMmol, 0.001f);
        assertEquals(126.13f, first.avgsugconMgdl, 0.01f);
        // 7 mmol/L becomes 126.13 mg/dL, and the stored A1C values (6.02, then 7.0 for 154 and 8.0
        // for 183 mg/dL) fit (mg/dL + 46.7) / 28.7.
        assertEquals(6.02f, first.a1c, 0.01f);
        // Spinner position 1 is stored as "2" and mapped back to position 1 on edit.
        assertEquals("2", first.measured);
        assertSameMinute(when, first.dateTime);
        assertEquals("lab", first.note);
        assertEquals(7.0f, rows.get(0).a1c, 0.01f);

        CreateA1cDetail c = open(CreateA1cDetail.class, "A1C", first);
        assertEquals(1, ((Spinner) c.findViewById(R.id.AC_spinner)).getSelectedItemPosition());
        // The preference is still US, so 183 is read as mg/dL.
        type(c, R.id.AC_avgsugarconcentration, "183");
        save(c, R.id.ac_save);
        assertEquals(8.0f, db.getA1cs().get(1).a1c, 0.01f);
        assertEquals("lab", db.getA1cs().get(1).note);
    }

    @Test
    public void anEmptyValueShowsTheFieldsErrorAndSavesNothing() {
        // Each row gives a screen class, the required value field and that screen's save menu id.
        Object[][] screens = {
                {CreateBloodSugarDetail.class, R.id.BS_sugarconcentration, R.id.bg_save},
                {CreateBloodPressureDetail.class, R.id.BP_SystolicPressure, R.id.bp_save},
                {CreateMedicationDetail.class, R.id.Med_dosage, R.id.md_save},
                {CreateWeightDetail.class, R.id.WT_weight, R.id.wt_save},
                {CreateA1cDetail.class, R.id.AC_avgsugarconcentration, R.id.ac_save}};
        for (Object[] s : screens) {
            @SuppressWarnings("unchecked")
            Activity a = open((Class<Activity>) s[0], null, null);
            // The medication name is filled in first, so the dosage is the only empty field being
            // tested.
            if (a instanceof CreateMedicationDetail) type(a, R.id.Med_medication, "Metformin");
            save(a, (int) s[2]);
            assertNotNull(s[0].toString(), ((EditText) a.findViewById((int) s[1])).getError());
            assertFalse(a.isFinishing());
            // A value of 0 is refused too: the screen stays open.
            type(a, (int) s[1], "0");
            save(a, (int) s[2]);
            assertFalse(a.isFinishing());
        }
        // No refused save may write a row to any of the five tables.
        assertEquals(0, db.getBloodSugars().size() + db.getBloodPressures().size()
                + db.getMedications().size() + db.getWeights().size() + db.getA1cs().size());
    }

    @Test
    public void tagEditorTellsAddsAndRemovesButNotAGivenList() {
        CreateMedicationDetail a = open(CreateMedicationDetail.class, null, null);
        EditTag editTag = a.findViewById(R.id.edit_tag_view);
        addTag(a, "one");
        addTag(a, "two");
        assertEquals(Arrays.asList("one", "two"), a.tags);
        // DEL on the empty input removes the last tag from both the editor's list and the
        // activity's list.
        editTag.input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        assertEquals(Arrays.asList("one"), a.tags);
        assertEquals(Arrays.asList("one"), editTag.tags);

        // setTagList replaces only the editor's own list; the activity's list keeps "one", and the
        // editor then has three child views.
        editTag.setTagList(new ArrayList<>(Arrays.asList("x", "y")));
        assertEquals(Arrays.asList("x", "y"), editTag.tags);
        assertEquals(3, editTag.getChildCount());
        assertEquals(Arrays.asList("one"), a.tags);
    }
}
