package app.ui.seekbar;

import com.warkiz.widget.IndicatorSeekBar;

/**
 * Holder s číselnou hodnotou pro IndicatorSeekBar.
 */
public class SeekBarHolder {
    public int position;

    /**
     * position starts at 0 until it is assigned.
     */
    public SeekBarHolder(IndicatorSeekBar s) {
    }
}
