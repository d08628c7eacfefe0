// Stand-in for MPAndroidChart, which no registry here serves: keeps the data and settings it is given and draws its entries plainly.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
    public enum LegendForm {NONE, EMPTY, DEFAULT, SQUARE, CIRCLE, LINE}

    protected LegendForm mShape = LegendForm.SQUARE;

    public void setForm(LegendForm shape) {
        // Ignored: legend entries are drawn as squares.
        mShape = shape;
    }
}
