package app.ui.seekbar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.DisplayMetrics;

import com.warkiz.widget.SizeUtils;

/**
 * Konfigurace barev, velikostí a písma pro seek bar s indikátorem.
 */
public class IndicatorConfig {
    /** Barva akcentu. */
    public int accentColor = Color.parseColor("#FF4081");

    public int textColorLight = Color.parseColor("#FFFFFF");

    /** Velikost textu ticku (px). Výchozí 14sp→px. */
    public int tickTextSize = 0;

    /** Vnitřní padding thumbu (px). */
    public int thumbPadding = 0;

    public int trackColor = Color.parseColor("#D7D7D7");

    /** Vnitřní padding progressu (px). */
    public int trackPadding = 0;

    /** Barva thumbu. */
    public int thumbColor = Color.parseColor("#FF4081");

    public int tickColor = Color.parseColor("#FF4081");

    /** Velikost thumbu (px). Výchozí 14dp→px. */
    public int thumbSize = 0;

    /** Barva indicatoru. */
    public int indicatorColor = Color.parseColor("#FF4081");

    public int tickMarkColor = Color.parseColor("#FF4081");

    /** Velikost textu labelu (px). Výchozí 13sp→px. */
    public int labelTextSize = 0;

    public Typeface typeface = Typeface.DEFAULT;

    public int sectionColor = Color.parseColor("#FF4081");

    /** Padding okolo labelu (px). Výchozí 10dp→px. */
    public int labelPadding = 0;

    /**
     * Převádí výchozí sp a dp hodnoty na px.
     */
    public IndicatorConfig(final Context context) {
        // scaledDensity includes the user's font scale, so the two text sizes follow it while the
        // other sizes come from SizeUtils.dp2px.
        final DisplayMetrics m = context.getResources().getDisplayMetrics();
        // sp→px pro text
        this.tickTextSize = (int)(14f * m.scaledDensity + 0.5f);

        // dp→px pro padding: SizeUtils.dp2px(context, dpVal)
        this.thumbPadding = SizeUtils.dp2px(context, 2f);
        // The zero field initialisers run before this constructor, so every size is replaced
        // before the object is used.
        this.trackPadding = SizeUtils.dp2px(context, 2f);
        this.labelPadding = SizeUtils.dp2px(context, 10f);

        // sp→px pro text: labelTextSize
        this.labelTextSize = (int)(13f * m.scaledDensity + 0.5f);

        // dp→px pro size: thumbSize
        this.thumbSize = SizeUtils.dp2px(context, 14f);
    }
}
