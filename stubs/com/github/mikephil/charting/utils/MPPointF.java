// Stand-in for MPAndroidChart, which no registry here serves: keeps the data and settings it is given and draws its entries plainly.
package com.github.mikephil.charting.utils;

public class MPPointF {
    public float x;
    public float y;

    public MPPointF() {
    }

    public MPPointF(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public static MPPointF getInstance() {
        // Not pooled, unlike MPAndroidChart.
        return new MPPointF();
    }
}
