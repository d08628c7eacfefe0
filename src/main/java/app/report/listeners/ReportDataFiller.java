/*
 * Builds the report table for the type chosen on the report screen. doInBackground reads the
 * records between the activity's startDate and endDate from its data helper. It turns them into a
 * header row plus one text row per record in the activity's shared rows list, then hands that list
 * to showRows. The A1C type is handed to the activity's loadA1c instead. The outcome is kept in
 * success, which onPostExecute reads to decide on a no-data toast, so doInBackground has to run
 * first for the flag to describe the current load.
 */
package app.report.listeners;

import android.util.Log;
import android.widget.Toast;

import com.fenmevex.bloodpressure.testinfodiary.bloodpressure.ui.Activities.report.ReportActivity;

import java.util.ArrayList;

import units.GlucoseConverter;
import model.BloodPressureRecord;
import model.BloodSugarRecord;
import model.MedicationRecord;
import model.WeightRecord;
import table.ReportRow;
import util.DateFormats;
import util.DateFormatter;
import util.TaskCallback;
import util.UnitPreferences;

public class ReportDataFiller implements TaskCallback {

    public final ReportActivity activity;
    // Whether the last load produced any rows
    public Boolean success;

    public ReportDataFiller(ReportActivity activity) {
        this.activity = activity;
        // Starting at false means an onPostExecute call that comes before any load shows the
        // no-data toast.
        success = false;
    }

    @Override
    public void onPreExecute() {

    }

    @Override
    public void onPostExecute() {
        // The toast appears whenever success is false: an empty date range, a failed query, a type
        // that matches no case, or an A1C load that returned false.
        if(!success) Toast.makeText(activity, " No data found", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void doInBackground() {

        // Stays false unless a branch finds records, so a selectedType that matches no case label
        // leaves success false and the rows list empty.
        boolean result = false;
        // Clearing first means rows from an earlier type or range never remain after a load that
        // finds nothing or throws.
        activity.rows.clear();
        Log.i("fillTypeData", "typeStatistic: " + activity.selectedType);
        // The case labels are compared against the text ReportTypeSelectListener copies from
        // R.array.typeList, so the two have to match exactly.
        switch (activity.selectedType) {
            case "Blood Sugar":
                ArrayList<BloodSugarRecord> bloodSugarList = new ArrayList<>();
                try {
                    // Any exception from this query, or from formatting a row below, is caught at
                    // the end of the branch and counts as no data.
                    bloodSugarList.addAll(activity.dataHelper.getBloodSugarsBetween(activity.startDate, activity.endDate));
                    if (bloodSugarList.size() > 0) {
                        result = true;

                        activity.rows.clear();

                        // Five header columns, matching the five values added for each record
                        // below, so every value lines up under its title.
                        ReportRow headRow = new ReportRow();
                        headRow.values = new ArrayList<>();
                        headRow.values.add("Datetime");
                        headRow.values.add("Sugar Concentration");
                        headRow.values.add("Event Name");
                        headRow.values.add("Notes");
                        headRow.values.add("Tags");
                        activity.rows.add(headRow);
                        for (int i = 0; i < bloodSugarList.size(); i++) {

                            ReportRow row = new ReportRow();
                            row.values = new ArrayList<>();
                            // The pattern is the user's chosen date format, a space, then the
                            // fixed time format, and it is read again for every record.
                            row.values.add("" + DateFormatter.format(bloodSugarList.get(i).dateTime, UnitPreferences.getDateFormat(activity) + " " + DateFormats.TIME_FORMAT));

                            // Each record holds both an mg/dL and an mmol/L value; only the one
                            // matching the preference is rounded and shown, with its unit appended
                            // as text.
                            if(!UnitPreferences.isInternationalStandard(activity)){
                                row.values.add(GlucoseConverter.roundValue(bloodSugarList.get(i).sugarConcentrationMgdL) + " mg/dL");
                            }else{
                                row.values.add(GlucoseConverter.roundValue(bloodSugarList.get(i).sugarConcentrationMmol) + " mmol/L");
                            }
                            // Prefixing "" turns each field into text, and a null field comes out
                            // as the word null.
                            row.values.add("" + bloodSugarList.get(i).measuredName);
                            row.values.add("" + bloodSugarList.get(i).note);
                            row.values.add("" + bloodSugarList.get(i).tag);
                            activity.rows.add(row);
                        }

                        // showRows is reached only when at least one record was found; an empty
                        // range shows nothing new and relies on the toast.
                        activity.showRows(activity.rows);
                    }else result = false;
                } catch (Exception e) {
                    // A failure partway through the loop can leave the header and some rows in
                    // activity.rows, but showRows is skipped, so this call does not display them.
                    e.printStackTrace();
                    result = false;
                }
                break;
            case "Medication":
                ArrayList<MedicationRecord> medicationList = new ArrayList<>();
                try {
                    medicationList.addAll(activity.dataHelper.getMedicationsBetween(activity.startDate, activity.endDate));
                    if (medicationList.size() > 0) {
                        result = true;

                        activity.rows.clear();

                        ReportRow headRow = new ReportRow();
                        headRow.values = new ArrayList<>();
                        headRow.values.add("Datetime");
                        headRow.values.add("Medication");
                        headRow.values.add("Dosage");
                        headRow.values.add("Notes");
                        headRow.values.add("Tags");
                        activity.rows.add(headRow);
                        for (int i = 0; i < medicationList.size(); i++) {

                            ReportRow row = new ReportRow();
                            row.values = new ArrayList<>();
                            row.values.add("" + DateFormatter.format(medicationList.get(i).dateTime,UnitPreferences.getDateFormat(activity) + " " + DateFormats.TIME_FORMAT));
                            row.values.add("" + medicationList.get(i).medication);
                            // The dosage is rounded and followed by the record's own unit string,
                            // so this column can mix units from row to row.
                            row.values.add(GlucoseConverter.roundValue(medicationList.get(i).dosage) + " " + medicationList.get(i).unitMeasured);
                            row.values.add("" + medicationList.get(i).note);
                            row.values.add("" + medicationList.get(i).tag);
                            activity.rows.add(row);
                        }

                        activity.showRows(activity.rows);
                    }else result = false;
                } catch (Exception e) {
                    e.printStackTrace();
                    result = false;
                }
                break;

            case "Weight":
                ArrayList<WeightRecord> weightList = new ArrayList<>();
                try {
                    weightList.addAll(activity.dataHelper.getWeightsBetween(activity.startDate, activity.endDate));
                    if (weightList.size() > 0) {
                        result = true;

                        activity.rows.clear();

                        // Four columns here, one fewer than blood sugar, and each row below adds
                        // exactly four values.
                        ReportRow headRow = new ReportRow();
                        headRow.values = new ArrayList<>();
                        headRow.values.add("Datetime");
                        headRow.values.add("Weight");
                        headRow.values.add("Notes");
                        headRow.values.add("Tags");
                        activity.rows.add(headRow);
                        for (int i = 0; i < weightList.size(); i++) {

                            ReportRow row = new ReportRow();
                            row.values = new ArrayList<>();
                            row.values.add("" + DateFormatter.format(weightList.get(i).dateTime,UnitPreferences.getDateFormat(activity) + " " + DateFormats.TIME_FORMAT));

                            // No conversion happens here: isKilograms only picks whether the
                            // stored kilogram field or the stored pound field is rounded and
                            // labelled kg or lb.
                            if(UnitPreferences.isKilograms(activity)){
                                row.values.add(GlucoseConverter.roundValue(weightList.get(i).weightsKg) + " kg");
                            }else{
                                row.values.add(GlucoseConverter.roundValue(weightList.get(i).weightsLb) + " lb");
                            }
                            row.values.add("" + weightList.get(i).note);
                            row.values.add("" + weightList.get(i).tag);
                            activity.rows.add(row);
                        }

                        activity.showRows(activity.rows);
                    }else result = false;
                } catch (Exception e) {
                    e.printStackTrace();
                    result = false;
                }
                break;

            case "Blood Pressure":
                ArrayList<BloodPressureRecord> bpList = new ArrayList<>();
                try {
                    bpList.addAll(activity.dataHelper.getBloodPressuresBetween(activity.startDate, activity.endDate));
                    if (bpList.size() > 0) {
                        result = true;

                        activity.rows.clear();

                        // Seven columns, matched by the seven values added for each reading below.
                        ReportRow headRow = new ReportRow();
                        headRow.values = new ArrayList<>();
                        headRow.values.add("Datetime");
                        headRow.values.add("Systolic Pressure");
                        headRow.values.add("Diastolic Pressure");
                        headRow.values.add("Pulse Rate");
                        headRow.values.add("Measured (Arm)");
                        headRow.values.add("Notes");
                        headRow.values.add("Tags");
                        activity.rows.add(headRow);
                        for (int i = 0; i < bpList.size(); i++) {

                            ReportRow row = new ReportRow();
                            row.values = new ArrayList<>();
                            row.values.add("" + DateFormatter.format(bpList.get(i).dateTime, UnitPreferences.getDateFormat(activity) + " " + DateFormats.TIME_FORMAT));
                            // Systolic and diastolic values are rounded, while pulse and
                            // measuredArm are written as they are.
                            row.values.add("" + GlucoseConverter.roundValue(bpList.get(i).systolicPressure));
                            row.values.add("" + GlucoseConverter.roundValue(bpList.get(i).diastolicPressure));
                            row.values.add("" + bpList.get(i).pulse);
                            row.values.add("" + bpList.get(i).measuredArm);
                            row.values.add("" + bpList.get(i).note);
                            row.values.add("" + bpList.get(i).tag);
                            activity.rows.add(row);
                        }

                        activity.showRows(activity.rows);
                    }else result = false;
                } catch (Exception e) {
                    e.printStackTrace();
                    result = false;
                }
                break;
            case "A1C":
                // A1C builds no rows here; the boolean from loadA1c becomes success, so whether
                // the toast shows depends on what that method returns.
                result = activity.loadA1c();
                break;
        }

        // Set once at the end, so success keeps the previous load's outcome until this point.
        success = result;
    }
}
