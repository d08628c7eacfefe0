// Stand-in for IndicatorSeekBar (com.warkiz.widget), which no registry here serves: the progress it hands to its listener.
package com.warkiz.widget;

/**
 * Holder s číselnou hodnotou pro IndicatorSeekBar.
 */
public class SeekParams {
    /**
     * The bar passed in is not kept, unlike the library.
     */
    public int progress;

    /**
     * progress starts at 0 until it is assigned.
     */
    public SeekParams(IndicatorSeekBar s) {
    }
}
