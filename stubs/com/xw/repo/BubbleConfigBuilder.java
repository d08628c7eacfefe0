// Stand-in for BubbleSeekBar (com.xw.repo), which no registry here serves: the range settings of a bar.
package com.xw.repo;

/** Collects the range and start value; build() applies them to the bar. */
public class BubbleConfigBuilder {
    private final BubbleSeekBar bar;
    float min;
    float max;
    float progress;

    BubbleConfigBuilder(BubbleSeekBar bar) {
        this.bar = bar;
        // Read once, when the bar creates its builder.
        min = bar.min;
        max = bar.max;
    }

    public BubbleConfigBuilder min(float min) {
        this.min = min;
        return this;
    }

    public BubbleConfigBuilder max(float max) {
        this.max = max;
        return this;
    }

    public BubbleConfigBuilder progress(float progress) {
        this.progress = progress;
        return this;
    }

    public void build() {
        bar.config(this);
    }
}
