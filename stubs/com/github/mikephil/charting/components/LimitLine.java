// Stand-in for MPAndroidChart, which no registry here serves: keeps the data and settings it is given and draws its entries plainly.
package com.github.mikephil.charting.components;

/** A line marking a value on an axis; no caller here adds one. */
public class LimitLine extends ComponentBase {
}
