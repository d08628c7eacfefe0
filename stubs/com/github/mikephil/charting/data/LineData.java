// Stand-in for MPAndroidChart, which no registry here serves: keeps the data and settings it is given and draws its entries plainly.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineData extends ChartData<ILineDataSet> {
    public LineData(ILineDataSet... dataSets) {
        super(dataSets);
    }

    public LineData(List<ILineDataSet> dataSets) {
        super(dataSets);
    }

    /** Every data set of this data labels its values with the formatter. */
    public void setValueFormatter(ValueFormatter formatter) {
        // A null formatter is passed on to each set, where MPAndroidChart ignores it.
        for (ILineDataSet set : mDataSets) set.setValueFormatter(formatter);
    }
}
