// Stand-in for IndicatorSeekBar (com.warkiz.widget), which no registry here serves: its listener, with the members the app implements.
package com.warkiz.widget;

/** Told of each progress change, and of a finger going down and up. */
public interface OnSeekChangeListener {
    void onSeeking(SeekParams seekParams);

    void onStartTrackingTouch(IndicatorSeekBar seekBar);

    void onStopTrackingTouch(IndicatorSeekBar seekBar);
}
