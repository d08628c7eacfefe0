// Stand-in for BubbleSeekBar (com.xw.repo), which no registry here serves: a plain seek bar with the members the app calls.
package com.xw.repo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class BubbleSeekBar extends View {
    public BubbleSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
