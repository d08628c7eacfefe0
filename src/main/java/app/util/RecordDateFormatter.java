package app.util;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.LinkedHashMap;

import model.AverageRecord;

/**
 * Labels the statistics chart's x axis: the x value is the key of a report row, shown as that row's
 * date label; an x value with no row gets no label.
 */
public class RecordDateFormatter extends ValueFormatter {
    public final LinkedHashMap<Integer, AverageRecord> records;

    public RecordDateFormatter(LinkedHashMap<Integer, AverageRecord> records) {
        this.records = records;
    }

    @Override
    public String getAxisLabel(float value, AxisBase axis) {
        // The cast truncates toward zero, so 2.7 reads key 2. A row with a null label also gets an
        // empty label.
        AverageRecord record = records.get((int) value);
        return record == null || record.label == null ? "" : record.label;
    }
}
