// Stand-in for IndicatorSeekBar (com.warkiz.widget), which no registry here serves: its listener, with the members the app implements.
package com.warkiz.widget;

import app.ui.seekbar.SeekBarHolder;

/** Told of each progress change (SeekBarHolder is the library's SeekParams), and of a finger going down and up. */
public interface OnSeekChangeListener {
    void onSeeking(SeekBarHolder seekParams);

    void onStartTrackingTouch(IndicatorSeekBar seekBar);

    void onStopTrackingTouch(IndicatorSeekBar seekBar);
}
