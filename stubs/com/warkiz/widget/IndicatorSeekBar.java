// Stand-in for IndicatorSeekBar (com.warkiz.widget), which no registry here serves: a plain seek bar with the members the app calls.
package com.warkiz.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class IndicatorSeekBar extends View {
    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
