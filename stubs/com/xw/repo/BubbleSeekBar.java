// Stand-in for BubbleSeekBar (com.xw.repo), which no registry here serves: a plain seek bar with the members the app calls.
package com.xw.repo;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/** A track and a thumb; dragging moves the value, lifting the finger reports it. */
public class BubbleSeekBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final BubbleConfigBuilder configBuilder = new BubbleConfigBuilder(this);
    float min = 0f;
    float max = 100f;
    private float progress;
    private OnProgressChangedListener listener;

    public BubbleSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(14 * getResources().getDisplayMetrics().density);
    }

    public BubbleConfigBuilder getConfigBuilder() {
        return configBuilder;
    }

    void config(BubbleConfigBuilder builder) {
        min = builder.min;
        max = builder.max;
        progress = clamp(builder.progress);
        invalidate();
    }

    public void setOnProgressChangedListener(OnProgressChangedListener listener) {
        this.listener = listener;
    }

    /** Moves the thumb by code; the finger-up callback is not fired. */
    public void setProgress(float value) {
        progress = clamp(value);
        if (listener != null) {
            listener.onProgressChanged(this, getProgress(), getProgressFloat(), false);
            listener.getProgressOnFinally(this, getProgress(), getProgressFloat(), false);
        }
        invalidate();
    }

    public int getProgress() {
        return Math.round(progress);
    }

    public float getProgressFloat() {
        return Math.round(progress * 10) / 10f;
    }

    private float clamp(float value) {
        return Math.max(min, Math.min(max, value));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float width = Math.max(1, getWidth() - getPaddingLeft() - getPaddingRight());
        progress = clamp(min + (event.getX() - getPaddingLeft()) / width * (max - min));
        invalidate();
        if (listener != null) {
            listener.onProgressChanged(this, getProgress(), getProgressFloat(), true);
            if (event.getAction() == MotionEvent.ACTION_UP) {
                listener.getProgressOnActionUp(this, getProgress(), getProgressFloat());
                listener.getProgressOnFinally(this, getProgress(), getProgressFloat(), true);
            }
        }
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (40 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f;
        float left = getPaddingLeft() + y / 2;
        float right = getWidth() - getPaddingRight() - y / 2;
        float x = max > min ? left + (progress - min) / (max - min) * (right - left) : left;
        paint.setStrokeWidth(y / 5);
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(left, y, right, y, paint);
        paint.setColor(Color.rgb(0, 121, 107));
        canvas.drawLine(left, y, x, y, paint);
        canvas.drawCircle(x, y, y / 2.5f, paint);
        paint.setColor(Color.BLACK);
        canvas.drawText(String.valueOf(getProgressFloat()), Math.min(x, right - y * 2), y / 2.5f, paint);
    }

    public interface OnProgressChangedListener {
        void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser);

        void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat);

        void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser);
    }
}
