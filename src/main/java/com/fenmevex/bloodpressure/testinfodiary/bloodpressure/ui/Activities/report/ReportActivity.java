/*
 * Lets the user pick a record type and a date range, loads the matching rows off the main thread,
 * shows them as a TableLayout, and renders that shown table into a multi-page A4 PDF. Two sets of
 * fields keep loading apart from display. The worker fills rows using selectedType, startDate and
 * endDate, and showRows snapshots those into the shown fields on the main thread. savePdf reads
 * only the shown set. Row 0 of every row list is the header: showRows colours it and savePdf
 * repeats it at the top of each page. The banner ad is created after layout and is paused, resumed
 * and destroyed with the activity.
 */
package com.fenmevex.bloodpressure.testinfodiary.bloodpressure.ui.Activities.report;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.pdf.PdfDocument;
import android.os.Bundle;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.fenmevex.bloodpressurechecker.R;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;

import app.bp.databinding.ActivityReportBinding;
import app.database.BloodSugarDatabaseHelper;
import app.report.listeners.ReportBackClickListener;
import app.report.listeners.ReportDataFiller;
import app.report.listeners.ReportAdListener;
import app.report.listeners.ReportTypeSelectListener;
import app.ui.helpers.AdRequestFactory;
import app.ui.helpers.DisplayMetricsHelper;
import model.A1cRecord;
import table.ReportRow;
import units.GlucoseConverter;
import util.DateFormats;
import util.DateFormatter;
import util.TaskRunner;
import util.UnitPreferences;

/**
 * Builds a table of one record type between two dates (ReportDataFiller, or loadA1c for A1C),
 * and writes the shown table as a PDF into files/FeverReports, then opens the saved-reports list.
 */
public class ReportActivity extends AppCompatActivity {
    public ActivityReportBinding binding;
    public BloodSugarDatabaseHelper dataHelper;
    public AdView adView;

    // Filled by ReportDataFiller / loadA1c on the worker thread
    public ArrayList<ReportRow> rows = new ArrayList<>();
    /**
     * Starts as the first entry of R.array.typeList, so it matches the spinner's initial
     * selection; showRows copies it into shownType.
     */
    public String selectedType;
    /**
     * Epoch milliseconds, set in onCreate and by pickDate; loadA1c queries between them.
     */
    public long startDate, endDate;

    // What the table shows, which is what savePdf writes
    public ArrayList<ReportRow> shownRows = new ArrayList<>();
    public String shownType;
    public long shownStart, shownEnd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_report);
        dataHelper = new BloodSugarDatabaseHelper(this);

        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.report_title);
        binding.toolbar.setNavigationOnClickListener(new ReportBackClickListener(this));

        // Posting waits until the container has been laid out, so getWidth returns its real width;
        // if it is still 0, the screen width is used instead.
        binding.bannerAdLayout.post(new Runnable() {
            @Override
            public void run() {
                adView = new AdView(ReportActivity.this);
                adView.setAdUnitId(getResources().getString(R.string.admob_banner_ad_unit_id));
                binding.bannerAdLayout.removeAllViews();
                binding.bannerAdLayout.addView(adView);
                DisplayMetrics outMetrics = DisplayMetricsHelper.getDisplayMetrics(getWindowManager().getDefaultDisplay());
                float adWidthPixels = binding.bannerAdLayout.getWidth();
                if (adWidthPixels == 0f) {
                    adWidthPixels = outMetrics.widthPixels;
                }
                // The adaptive banner size takes a width in dp, so pixels are divided by density;
                // for example, 1080 px at density 2.625 gives 411 dp.
                int adWidth = (int) (adWidthPixels / outMetrics.density);
                AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(ReportActivity.this, adWidth);
                adView.loadAd(AdRequestFactory.applyAdSize(adView, adSize).build());
                adView.setAdListener(new ReportAdListener(ReportActivity.this));
            }
        });

        // The spinner is fed from R.array.typeList, the array ReportTypeSelectListener indexes.
        ArrayAdapter<CharSequence> typeAdapter = ArrayAdapter.createFromResource(this, R.array.typeList,
                android.R.layout.simple_spinner_item);
        typeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.typeSpinner.setAdapter(typeAdapter);
        selectedType = getResources().getStringArray(R.array.typeList)[0];
        binding.typeSpinner.setOnItemSelectedListener(new ReportTypeSelectListener(this));

        // The last month up to today
        Calendar calendar = Calendar.getInstance();
        endDate = calendar.getTimeInMillis();
        // Calendar.add clamps the day: a month back from the 31st lands on the last day of the
        // previous month, not on an invalid date.
        calendar.add(Calendar.MONTH, -1);
        startDate = calendar.getTimeInMillis();
        showDates();
        binding.startDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickDate(true);
            }
        });
        binding.endDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickDate(false);
            }
        });

        binding.showReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The filler runs through TaskRunner and ends by filling rows and calling
                // showRows; tapping again starts another load.
                TaskRunner.run(new ReportDataFiller(ReportActivity.this));
            }
        });
        binding.savePdf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                savePdf();
            }
        });
    }

    public void showDates() {
        String pattern = UnitPreferences.getDateFormat(this);
        binding.startDate.setText(DateFormatter.format(startDate, pattern));
        binding.endDate.setText(DateFormatter.format(endDate, pattern));
    }

    public void pickDate(final boolean start) {
        Calendar calendar = Calendar.getInstance();
        // The dialog opens on the date currently held for that end of the range.
        calendar.setTimeInMillis(start ? startDate : endDate);
        new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // picked starts from the current instant, so only year, month and day come from
                // the dialog and the time of day is the time of picking; month is 0-based in both
                // DatePicker and Calendar.set.
                Calendar picked = Calendar.getInstance();
                picked.set(year, month, dayOfMonth);
                if (start) {
                    startDate = picked.getTimeInMillis();
                } else {
                    endDate = picked.getTimeInMillis();
                }
                showDates();
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * Called from the filler's worker thread: the table is rebuilt on the main thread from a copy,
     * so the next load can refill rows meanwhile.
     */
    public void showRows(ArrayList<ReportRow> reportRows) {
        // The copy and the captured type and dates are taken on the calling thread. The shown set
        // therefore matches exactly the rows that were loaded, even if the spinner or dates change
        // before the runnable runs, and the next load can clear rows without touching the table.
        final ArrayList<ReportRow> copy = new ArrayList<>(reportRows);
        final String type = selectedType;
        final long start = startDate, end = endDate;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The shown fields are written only here, on the main thread, where savePdf also
                // reads them.
                shownRows = copy;
                shownType = type;
                shownStart = start;
                shownEnd = end;
                TableLayout table = binding.reportTable;
                // Old rows are removed first so each load replaces the table; an empty list leaves
                // an empty table and an empty shownRows, which savePdf refuses.
                table.removeAllViews();
                for (int i = 0; i < copy.size(); i++) {
                    TableRow tableRow = new TableRow(ReportActivity.this);
                    for (String value : copy.get(i).values) {
                        TextView cell = new TextView(ReportActivity.this);
                        cell.setText(value);
                        cell.setPadding(12, 8, 12, 8);
                        cell.setBackgroundColor(i == 0 ? getResources().getColor(R.color.report_header_row) : Color.WHITE);
                        // MATCH_PARENT height makes every cell in a row as tall as the tallest, so
                        // the backgrounds line up; the 1 px margins leave gaps between cells.
                        TableRow.LayoutParams params = new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT,
                                TableRow.LayoutParams.MATCH_PARENT);
                        params.setMargins(1, 1, 1, 1);
                        tableRow.addView(cell, params);
                    }
                    table.addView(tableRow);
                }
            }
        });
    }

    /**
     * The A1C table: date, A1C, the average sugar concentration in the chosen unit and the note.
     * Returns whether any record lies in the range.
     */
    public boolean loadA1c() {
        ArrayList<A1cRecord> a1cList = dataHelper.getA1csBetween(startDate, endDate);
        // With no records, rows and the table are left as they were and the caller gets false.
        if (a1cList.size() == 0) {
            return false;
        }
        // rows is cleared only once there is data to replace it.
        rows.clear();
        ReportRow headRow = new ReportRow();
        headRow.values = new ArrayList<>();
        headRow.values.add("Datetime");
        headRow.values.add("A1C");
        headRow.values.add("Average Sugar Concentration");
        headRow.values.add("Notes");
        rows.add(headRow);
        // The unit is read once per load, so every row uses the same column unit.
        boolean mmol = UnitPreferences.isInternationalStandard(this);
        for (A1cRecord record : a1cList) {
            ReportRow row = new ReportRow();
            row.values = new ArrayList<>();
            // Date pattern from the preferences, then a space, then the shared time format.
            row.values.add(DateFormatter.format(record.dateTime, UnitPreferences.getDateFormat(this) + " " + DateFormats.TIME_FORMAT));
            row.values.add(GlucoseConverter.roundValue(record.a1c) + " %");
            if (mmol) {
                row.values.add(GlucoseConverter.roundValue(record.avgsugconMmol) + " mmol/L");
            } else {
                row.values.add(GlucoseConverter.roundValue(record.avgsugconMgdl) + " mg/dL");
            }
            row.values.add("" + record.note);
            rows.add(row);
        }
        // showRows copies rows, so clearing them in a later load does not change what is shown or
        // saved.
        showRows(rows);
        return true;
    }

    /**
     * Writes the shown table as a PDF (A4 pages, the header row repeated on each page) into the
     * folder the saved-reports list reads, then opens that list.
     */
    public void savePdf() {
        // Also guards shownRows.get(0) below, which reads the column count from the header row.
        if (shownRows.size() == 0) {
            Toast.makeText(this, "Show a report first", Toast.LENGTH_SHORT).show();
            return;
        }
        // Internal app storage; mkdirs does nothing when the folder exists, and its result is not
        // checked.
        File folder = new File(getFilesDir(), "FeverReports");
        folder.mkdirs();
        // Spaces are stripped from the type and a second-resolution timestamp is appended. A type
        // "A B" gives "AB_" plus the yyyyMMdd_HHmmss stamp plus ".pdf", so saves in different
        // seconds never share a name.
        String name = shownType.replace(" ", "") + "_"
                + DateFormatter.format(System.currentTimeMillis(), "yyyyMMdd_HHmmss") + ".pdf";
        File file = new File(folder, name);

        // 595 × 842 points is A4 at 72 points per inch; 36 points is a half-inch margin.
        final int pageWidth = 595, pageHeight = 842, margin = 36;
        PdfDocument document = new PdfDocument();
        Paint titlePaint = new Paint();
        titlePaint.setTextSize(16);
        titlePaint.setTypeface(Typeface.DEFAULT_BOLD);
        Paint linePaint = new Paint();
        linePaint.setColor(Color.GRAY);
        TextPaint cellPaint = new TextPaint();
        cellPaint.setTextSize(9);
        TextPaint headPaint = new TextPaint(cellPaint);
        headPaint.setTypeface(Typeface.DEFAULT_BOLD);

        int columns = shownRows.get(0).values.size();
        // Integer division splits the width evenly: with 4 columns, (595 − 72) / 4 = 523 / 4 =
        // 130, and the 3 points left over go unused.
        int columnWidth = (pageWidth - 2 * margin) / columns;
        int pageNumber = 1;
        PdfDocument.Page page = document.startPage(new PdfDocument.PageInfo.Builder(pageWidth, pageHeight, pageNumber).create());
        Canvas canvas = page.getCanvas();
        String pattern = UnitPreferences.getDateFormat(this);
        // The title baseline sits at 52; titlePaint is then switched to 10 pt regular for the
        // range line at 68, and the table starts at 80.
        canvas.drawText(shownType + " report", margin, margin + 16, titlePaint);
        titlePaint.setTextSize(10);
        titlePaint.setTypeface(Typeface.DEFAULT);
        canvas.drawText(DateFormatter.format(shownStart, pattern) + " - " + DateFormatter.format(shownEnd, pattern),
                margin, margin + 32, titlePaint);
        float y = margin + 44;
        for (int i = 0; i < shownRows.size(); i++) {
            // A new page starts when the next row would pass the bottom limit of 842 − 36 = 806.
            // Row 0 is exempt, so the header always stays on the first page. Each row triggers at
            // most one break.
            if (i > 0 && y + rowHeight(shownRows.get(i), cellPaint, columnWidth) > pageHeight - margin) {
                document.finishPage(page);
                pageNumber++;
                page = document.startPage(new PdfDocument.PageInfo.Builder(pageWidth, pageHeight, pageNumber).create());
                canvas = page.getCanvas();
                // Later pages have no title: they start at the top margin with the header row
                // repeated in bold.
                y = margin;
                y = drawRow(canvas, shownRows.get(0), headPaint, linePaint, columnWidth, margin, y);
            }
            y = drawRow(canvas, shownRows.get(i), i == 0 ? headPaint : cellPaint, linePaint, columnWidth, margin, y);
        }
        // Every startPage has been matched by finishPage before writeTo.
        document.finishPage(page);

        // The finally block closes the document on both paths; on failure the method returns
        // before the success toast and before opening the list.
        try {
            FileOutputStream out = new FileOutputStream(file);
            document.writeTo(out);
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, "Report can't be saved", Toast.LENGTH_SHORT).show();
            return;
        } finally {
            document.close();
        }
        Toast.makeText(this, "Report saved", Toast.LENGTH_SHORT).show();
        // The list screen reads the same FeverReports folder, so the new file appears there.
        startActivity(new Intent(this, ReportsListActivity.class));
    }

    public StaticLayout cellLayout(String value, TextPaint paint, int columnWidth) {
        // Wrapping at columnWidth − 4 leaves 2 points on each side, matching the +2 offset in
        // drawRow; line spacing is 1× with no extra and no font padding.
        return new StaticLayout(value, paint, columnWidth - 4, Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false);
    }

    /**
     * Row height is the tallest wrapped cell plus 6 points: 3 above, from drawRow's y + 3, and 3
     * below. For example, one cell wrapping to three lines sets the height for the whole row.
     * savePdf's page-break test relies on this matching what drawRow draws.
     */
    public float rowHeight(ReportRow row, TextPaint paint, int columnWidth) {
        int height = 0;
        for (String value : row.values) {
            height = Math.max(height, cellLayout(value, paint, columnWidth).getHeight());
        }
        return height + 6;
    }

    /** Draws one row with its cells wrapped to the column width and a line under it; returns the next y. */
    public float drawRow(Canvas canvas, ReportRow row, TextPaint paint, Paint linePaint, int columnWidth, int margin, float y) {
        // save and restore around each translate keep the offsets from adding up across cells.
        for (int c = 0; c < row.values.size(); c++) {
            canvas.save();
            canvas.translate(margin + c * columnWidth + 2, y + 3);
            cellLayout(row.values.get(c), paint, columnWidth).draw(canvas);
            canvas.restore();
        }
        float bottom = y + rowHeight(row, paint, columnWidth);
        // The rule under the row spans only as many columns as this row has values.
        canvas.drawLine(margin, bottom, margin + row.values.size() * columnWidth, bottom, linePaint);
        return bottom;
    }

    @Override
    public void onPause() {
        // adView stays null until the posted runnable has run, so each lifecycle hook checks it
        // first.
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
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
}
