// Stand-in for IndicatorSeekBar (com.warkiz.widget), which no registry here serves: its size helper, with the member the app calls.
package com.warkiz.widget;

import android.content.Context;

public class SizeUtils {
    public static int dp2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
