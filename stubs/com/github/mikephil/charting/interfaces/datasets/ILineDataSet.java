// Stand-in for MPAndroidChart, which no registry here serves: keeps the data and settings it is given and draws its entries plainly.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;

public interface ILineDataSet extends IDataSet<Entry> {
    boolean isVisible();

    String getLabel();

    Legend.LegendForm getForm();

    float getLineWidth();

    boolean isDrawFilledEnabled();

    int getFillAlpha();

    int getCircleColor();

    float getCircleRadius();

    boolean isDrawCircleHoleEnabled();

    ValueFormatter getValueFormatter();

    void setValueFormatter(ValueFormatter formatter);
}
