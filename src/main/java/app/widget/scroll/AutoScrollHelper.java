/*
 * Scrolls a ListView automatically while a touch rests near its top or bottom edge. onTouch turns
 * each down or move position into per-axis velocities with computeScrollDelta. If the list can
 * move that way, it starts ScrollRunnable, which reposts itself every animation frame and scrolls
 * by velocity times elapsed time. ScrollState holds the shared timing: a ramp-up after start, and
 * after updateScroll on up or cancel, a ramp-down that lets the runnable finish. The list is
 * reached by casting this helper to ListViewAutoScrollHelper, so only that subclass can run it.
 */
package app.widget.scroll;

import android.content.res.Resources;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.widget.ListView;

public abstract class AutoScrollHelper implements View.OnTouchListener {

    /**
     * Read once per process; it is the default start delay, so a brief tap does not begin
     * scrolling.
     */
    public static final int tapTimeout;

    public final View target;

    /**
     * Shared by onTouch, updateScroll and ScrollRunnable, which all run on the UI thread through
     * touch events and animation posts.
     */
    public final ScrollState scrollState = new ScrollState();

    public final Interpolator interpolator = new AccelerateInterpolator();

    /**
     * Created on the first start and reused after that.
     */
    public Runnable activeRunnable;

    /**
     * Per-axis settings with index 0 for x and 1 for y; relativeEdge is a fraction of the view
     * size and maxEdge caps it in pixels.
     */
    public float[] relativeEdge = {0, 0};

    public float[] maxEdge = {Float.MAX_VALUE, Float.MAX_VALUE};

    public float[] acceleration = {0, 0};

    public float[] minVelocity = {0, 0};

    /**
     * Velocities are in pixels per millisecond, converted from dp in the constructor.
     */
    public float[] maxVelocity = {Float.MAX_VALUE, Float.MAX_VALUE};

    public int edgeType;

    public int delayMillis;

    /**
     * Starts false and nothing in this class sets it, so onTouch ignores every event until a
     * caller enables it.
     */
    public boolean enabled;

    public boolean animating;

    public boolean sendCancel;

    /**
     * Set at each start and cleared by the runnable's first frame after it resets ScrollState.
     */
    public boolean needsReset;

    public boolean delayPosted;

    static {
        tapTimeout = ViewConfiguration.getTapTimeout();
    }

    public AutoScrollHelper(View target) {
        this.target = target;

        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        // 1575 dp per second becomes pixels per millisecond: at density 2.0 that is 3150 px/s, so
        // 3.15 px/ms, with +0.5 and the int cast rounding to whole pixels.
        final float maxVel = (int) (1575 * metrics.density + 0.5f) / 1000f;
        maxVelocity[1] = maxVel;
        maxVelocity[0] = maxVel;

        // The same conversion of 315 dp/s gives 0.63 px/ms at density 2.0.
        final float minVel = (int) (315 * metrics.density + 0.5f) / 1000f;
        minVelocity[1] = minVel;
        minVelocity[0] = minVel;

        // Edge type 1 with bands of 20% of each dimension and no pixel cap.
        edgeType = 1;
        maxEdge[0] = Float.MAX_VALUE;
        maxEdge[1] = Float.MAX_VALUE;
        relativeEdge[0] = 0.2f;
        relativeEdge[1] = 0.2f;
        acceleration[0] = 0.001f;
        acceleration[1] = 0.001f;
        delayMillis = tapTimeout;
        scrollState.rampUpDuration = 500;
        scrollState.rampDownDuration = 500;
    }

    public final float computeScrollDelta(int axis, float position, float size, float target) {
        float currentValue;
        // Band width in pixels: 20% of a 1000 px height is 200.
        float edgeSize = clamp(relativeEdge[axis] * size, 0, maxEdge[axis]);

        final float startEdge = computeEdgeRatio(position, edgeSize);
        final float endEdge = computeEdgeRatio(size - position, edgeSize);
        // A negative diff means the touch is nearer the start edge, so the result scrolls toward
        // the start. For example, height 1000 and y 950 give startEdge 0, endEdge 1 - 50/200 =
        // 0.75 and diff 0.75.
        final float diff = endEdge - startEdge;

        if (diff < 0) {
            currentValue = -interpolator.getInterpolation(-diff);
            currentValue = clamp(currentValue, -1, 1);
        } else if (diff > 0 ) {
            // AccelerateInterpolator with its default factor squares its input, so 0.75 becomes
            // 0.5625.
            currentValue = interpolator.getInterpolation(diff);
            currentValue = clamp(currentValue, -1, 1);
        } else {
            currentValue = 0;
        }

        // Outside both bands the delta is exactly 0 and the minimum velocity is skipped, so a
        // resting touch never scrolls.
        if (currentValue == 0) {
            return (0);
        }

        final float accel = acceleration[axis];
        final float minVelocity = this.minVelocity[axis];
        final float maxVelocity = this.maxVelocity[axis];
        // target is the scrolled view's size on this axis, so 0.001 times 1000 px gives 1.0.
        final float velocity = accel * target;

        if (currentValue > 0) {
            // 0.5625 times 1.0 is below 0.63 at density 2.0, so the result is raised to 0.63
            // px/ms.
            return clamp(currentValue * velocity, minVelocity, maxVelocity);
        } else {
            return -clamp(-currentValue * velocity, minVelocity, maxVelocity);
        }
    }

    public final void updateScroll() {
        // needsReset still true means the runnable has not run its first frame yet, so stopping
        // only clears animating.
        if (needsReset) {
            animating = false;
        } else {
            ScrollState scroller = scrollState;
            long currentTime = AnimationUtils.currentAnimationTimeMillis();
            int elapsed = (int) (currentTime - scroller.startTime);
            int rampDown = scroller.rampDownDuration;
            int stopDelay = 0;
            // The ramp-down lasts as long as scrolling has run so far, capped by rampDownDuration:
            // 300 ms of scrolling gives a 300 ms ramp-down, and 2 s gives 500 ms.
            if (elapsed > rampDown) {
                stopDelay = rampDown;
            } else if (elapsed >= 0) {
                stopDelay = elapsed;
            }
            scroller.stopDelay = stopDelay;

            // scaleFactor keeps the interpolation reached at release, so the ramp-down continues
            // from there instead of jumping.
            scroller.scaleFactor = scroller.computeInterpolation(currentTime);

            scroller.stopTime = currentTime;
        }
    }

    // Only the vertical direction of the list is checked.
    public boolean canScrollList() {
        ScrollState scroller = scrollState;
        // Dividing by the absolute value gives the sign; for 0 it is 0/0, NaN, which the int cast
        // turns into 0, so a zero target returns false.
        int verticalDirection = (int) (scroller.targetY / Math.abs(scroller.targetY));
        int horizontalDirection = (int) (scroller.targetX / Math.abs(scroller.targetX));
        if (verticalDirection != 0) {
            // Requires this helper to be a ListViewAutoScrollHelper; any other subclass throws
            // ClassCastException here.
            ListView listView = ((ListViewAutoScrollHelper) this).listView;
            int count = listView.getCount();
            boolean canScroll;
            if (count != 0) {
                int childCount = listView.getChildCount();
                int firstVisiblePosition = listView.getFirstVisiblePosition();
                if (verticalDirection > 0) {
                    // Downward: more items exist below, or the last visible child reaches past the
                    // list bottom.
                    canScroll = firstVisiblePosition + childCount < count
                            || listView.getChildAt(childCount - 1).getBottom() > listView.getHeight();
                } else {
                    // Upward: items exist above, or the first child sits partly above the top.
                    canScroll = verticalDirection < 0
                            && (firstVisiblePosition > 0 || listView.getChildAt(0).getTop() < 0);
                }
            } else {
                canScroll = false;
            }
            if (canScroll) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onTouch(View v, MotionEvent e) {
        if (!enabled) {
            return false;
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // ACTION_DOWN has no break: it arms one cancel event and a fresh start delay for
                // the new gesture, then falls through to the move handling.
                sendCancel = true;
                delayPosted = false;
            case MotionEvent.ACTION_MOVE:
                final float deltaX = computeScrollDelta(0, e.getX(), v.getWidth(), target.getWidth());
                final float deltaY = computeScrollDelta(1, e.getY(), v.getHeight(), target.getHeight());
                ScrollState scroller = scrollState;
                scroller.targetX = deltaX;
                scroller.targetY = deltaY;

                // A run starts only when none is active and the list can move the computed way;
                // during a run, moves only update targetX and targetY, which the runnable reads
                // each frame.
                if (!animating && canScrollList()) {
                    if (activeRunnable == null) {
                        activeRunnable = new ScrollRunnable();
                    }
                    animating = true;
                    needsReset = true;
                    // The first start in a gesture waits tapTimeout; later starts in the same
                    // gesture run at once because delayPosted is set.
                    if (!delayPosted && delayMillis > 0) {
                        target.postOnAnimationDelayed(activeRunnable, delayMillis);
                    } else {
                        activeRunnable.run();
                    }
                    delayPosted = true;
                }
                break;

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // Up or cancel starts the ramp-down instead of stopping at once.
                updateScroll();
                break;
            default:
                break;
        }
        // Always false, so the touch still reaches the view's own handling.
        return false;
    }

    public static float clamp(float value, float min, float max) {
        if (value > max) {
            return max;
        } else if (value < min) {
            return min;
        } else {
            return value;
        }
    }

    // Edge types 0 and 1 ramp up inside the edge (type 1 keeps full speed past it while animating);
    // type 2 ramps up outside the edge.
    public final float computeEdgeRatio(float position, float edge) {
        // A zero band, from zero size or zero fraction, returns 0 and avoids dividing by zero
        // below.
        if (edge == 0) {
            return 0;
        }
        switch (edgeType) {
            case 0:
            case 1:
                if (position < edge) {
                    if (position >= 0) {
                        // Linear inside the band: 50 px into a 200 px band gives 0.75, and the
                        // very edge gives 1.
                        return 1 - position / edge;
                    } else if (animating && edgeType == 1) {
                        return 1;
                    }
                }
                break;
            case 2:
                if (position < 0) {
                    // With type 2, a touch 100 px outside a 200 px band gives 0.5, and the value
                    // grows past 1 further out.
                    return position / -edge;
                }
                break;
        }
        return 0;
    }

    public class ScrollRunnable implements Runnable {
        @Override
        public void run() {
            if (animating) {
                // First frame of a run: timing restarts with stopTime -1, so computeInterpolation
                // ramps up from startTime.
                if (needsReset) {
                    needsReset = false;
                    ScrollState scroller = scrollState;
                    scroller.startTime = AnimationUtils.currentAnimationTimeMillis();
                    scroller.stopTime = -1;
                    scroller.lastTime = scroller.startTime;
                    scroller.scaleFactor = 0.5f;
                    scroller.lastDx = 0;
                    scroller.lastDy = 0;
                }
                ScrollState scroller2 = scrollState;
                // The run ends once the ramp-down has fully elapsed or the list cannot move
                // further.
                if ((scroller2.stopTime > 0
                        && AnimationUtils.currentAnimationTimeMillis() > scroller2.stopTime
                        + scroller2.stopDelay) || !canScrollList()) {
                    animating = false;
                    return;
                }

                AutoScrollHelper autoScrollHelper = AutoScrollHelper.this;
                // Sent once per gesture, because only ACTION_DOWN sets sendCancel again.
                if (autoScrollHelper.sendCancel) {
                    autoScrollHelper.sendCancel = false;
                    // Cancel the target's own touch handling once scrolling starts.
                    long uptimeMillis = SystemClock.uptimeMillis();
                    MotionEvent cancelEvent = MotionEvent.obtain(uptimeMillis, uptimeMillis,
                            MotionEvent.ACTION_CANCEL, 0.0f, 0.0f, 0);
                    autoScrollHelper.target.onTouchEvent(cancelEvent);
                    cancelEvent.recycle();
                }

                ScrollState scroller3 = scrollState;
                // lastTime is set by the reset above, so this only fires if ScrollState was never
                // reset.
                if (scroller3.lastTime == 0) {
                    throw new RuntimeException("Cannot compute scroll delta before calling start()");
                }
                long currentTimeMillis = AnimationUtils.currentAnimationTimeMillis();
                float interpolateValue = scroller3.computeInterpolation(currentTimeMillis);
                // 4v - 4v² turns the interpolation into a speed factor: 0 at v = 0, 1 at v = 0.5
                // at the end of ramp-up, and 0 again at v = 1 at the end of ramp-down. It is
                // multiplied by the milliseconds since the last frame, so v = 0.5 over 16 ms gives
                // 16.
                float computeInterpolation = (interpolateValue * 4.0f + ((-4.0f * interpolateValue) * interpolateValue)) * ((float) (currentTimeMillis - scroller3.lastTime));
                scroller3.lastTime = currentTimeMillis;

                // Velocity times that factor gives pixels for this frame: 0.63 times 16 is 10.08,
                // truncated to 10.
                scroller3.lastDx = (int) (scroller3.targetX * computeInterpolation);
                // Only lastDy scrolls the list; lastDx is recorded but not applied.
                scroller3.lastDy = (int) (computeInterpolation * scroller3.targetY);
                ((ListViewAutoScrollHelper) AutoScrollHelper.this).listView.scrollListBy(scroller3.lastDy);

                View view = target;
                // Reposts for the next frame; once a stop condition clears animating, run does
                // nothing and the chain ends.
                view.postOnAnimation(this);
            }
        }
    }

    public static class ScrollState {
        public float targetX;
        public float targetY;

        public int rampUpDuration;
        public int rampDownDuration;

        public int lastDx = 0;
        public int lastDy = 0;

        public long startTime = Long.MIN_VALUE;
        public long lastTime = 0;
        public long stopTime = -1;

        public float scaleFactor;

        public int stopDelay;

        public final float computeInterpolation(long currentTime) {
            long startTime = this.startTime;
            // Before the start there is no progress.
            if (currentTime < startTime) {
                return 0f;
            }
            long stopTime = this.stopTime;
            // After release, v rises linearly from 1 - scaleFactor to 1 over stopDelay; with
            // scaleFactor 0.5 it goes from 0.5 to 1, so the runnable's speed factor falls from 1
            // to 0.
            if (stopTime >= 0 && currentTime >= stopTime) {
                float scaleFactor = this.scaleFactor;
                return clamp((float) (currentTime - stopTime) / stopDelay,
                        0, 1) * scaleFactor + (1 - scaleFactor);
            }
            // Before release, v climbs from 0 to 0.5 over rampUpDuration: 250 ms into a 500 ms
            // ramp gives 0.25.
            return clamp((float) (currentTime - startTime) / rampUpDuration,
                    0, 1) * 0.5f;
        }
    }
}
