// Stand-in for IndicatorSeekBar (com.warkiz.widget), which no registry here serves: a plain seek bar with the members the app calls.
package com.warkiz.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.ui.seekbar.IndicatorConfig;
import app.ui.seekbar.TextBubbleView;

/**
 * A track with a thumb and a bubble showing the whole-number progress between isb_min and isb_max
 * (read from the layout). Dragging reports onStartTrackingTouch, onSeeking and, on finger-up,
 * onStopTrackingTouch; setProgress reports onSeeking only.
 */
public class IndicatorSeekBar extends View {
    private final IndicatorConfig config;
    private final TextBubbleView indicator;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float min = 0;
    private float max = 100;
    private float progress = 0;
    private OnSeekChangeListener listener;

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only isb_min, isb_max and isb_progress are read here, matched by attribute name alone.
        // The real widget also takes its other isb_ layout settings, such as tick marks and
        // colours, while this stub ignores them all.
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            String name = attrs.getAttributeName(i);
            if ("isb_min".equals(name)) {
                min = attrs.getAttributeFloatValue(i, min);
            } else if ("isb_max".equals(name)) {
                max = attrs.getAttributeFloatValue(i, max);
            } else if ("isb_progress".equals(name)) {
                progress = attrs.getAttributeFloatValue(i, progress);
            }
        }
        progress = Math.max(min, Math.min(max, progress));
        config = new IndicatorConfig(context);
        indicator = new TextBubbleView(context, config.labelTextSize, config.textColorLight,
                config.indicatorColor, String.valueOf(Math.round(max)));
        indicator.setProgress(String.valueOf(Math.round(progress)));
    }

    public void setOnSeekChangeListener(OnSeekChangeListener listener) {
        this.listener = listener;
    }

    public synchronized void setProgress(float progress) {
        this.progress = Math.max(min, Math.min(max, progress));
        report();
    }

    public int getProgress() {
        return Math.round(progress);
    }

    private void report() {
        indicator.setProgress(String.valueOf(getProgress()));
        invalidate();
        if (listener != null) {
            SeekParams params = new SeekParams(this);
            params.progress = getProgress();
            listener.onSeeking(params);
        }
    }

    private float inset() {
        return Math.max(config.thumbSize, indicator.bubbleWidth) / 2f + config.trackPadding;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN && listener != null) {
            listener.onStartTrackingTouch(this);
        }
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            getParent().requestDisallowInterceptTouchEvent(true);
            float span = getWidth() - 2 * inset();
            float fraction = span <= 0 ? 0 : (event.getX() - inset()) / span;
            float touched = Math.round(min + Math.max(0, Math.min(1, fraction)) * (max - min));
            if (touched != progress) {
                progress = touched;
                report();
            }
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            if (listener != null) {
                listener.onStopTrackingTouch(this);
            }
        }
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) indicator.bubbleHeight + config.thumbSize + 2 * config.thumbPadding;
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = inset();
        float right = getWidth() - inset();
        float thumbX = max > min ? left + (progress - min) / (max - min) * (right - left) : left;
        float trackY = getPaddingTop() + indicator.bubbleHeight + config.thumbPadding + config.thumbSize / 2f;
        paint.setStrokeWidth(config.trackPadding * 2);
        paint.setColor(config.trackColor);
        canvas.drawLine(left, trackY, right, trackY, paint);
        paint.setColor(config.accentColor);
        canvas.drawLine(left, trackY, thumbX, trackY, paint);
        paint.setColor(config.thumbColor);
        canvas.drawCircle(thumbX, trackY, config.thumbSize / 2f, paint);
        canvas.save();
        canvas.translate(thumbX - indicator.bubbleWidth / 2f, getPaddingTop());
        indicator.onDraw(canvas);
        canvas.restore();
    }
}
