/*
 * Static helpers for chart drawing: text measurement with a Paint, dp to pixel conversion, drawing
 * a drawable centred on a point, number formatting and rounding to one significant digit. Text
 * measurement and drawImage reuse static Rect buffers, so concurrent callers would overwrite each
 * other's bounds.
 */
package chart;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.util.Log;

import androidx.core.util.Pools;

import com.github.mikephil.charting.utils.FSize;
import com.github.mikephil.charting.utils.MPPointF;

public abstract class ChartUtils {

    public static DisplayMetrics displayMetrics = null;
    public static int defaultDecimalLimit = 50;
    public static int maxDecimalLimit = 8000;
    public static Rect textBoundsBuffer;
    public static Paint.FontMetrics fontMetricsBuffer;
    public static Rect textRectBuffer;
    public static final int[] decimalPowers;
    public static Pools.Pool pointPool;
    public static Rect drawBoundsBuffer;
    public static Rect drawRectBuffer;
    public static Paint.FontMetrics fontMetricsCache;

    static {
        Double.longBitsToDouble(1L);
        Float.intBitsToFloat(1);
        textBoundsBuffer = new Rect();
        fontMetricsBuffer = new Paint.FontMetrics();
        textRectBuffer = new Rect();
        // Powers of ten from 10^0 to 10^9; formatNumber indexes this by digit count, which caps
        // the digits after the decimal mark at 9.
        decimalPowers = new int[]{1, 10, 100, 1000, 10000, 100000, 1000000, 10000000, 100000000, 1000000000};
        pointPool = new Pools.SimplePool(1);
        drawBoundsBuffer = new Rect();
        drawRectBuffer = new Rect();
        fontMetricsCache = new Paint.FontMetrics();
    }

    /**
     * Returns the height of the glyphs' tight bounds, so it varies with the characters in text
     * rather than being a fixed line height.
     */
    public static int calcTextHeight(Paint paint, String text) {
        Rect bounds = textBoundsBuffer;
        bounds.set(0, 0, 0, 0);
        paint.getTextBounds(text, 0, text.length(), bounds);
        return bounds.height();
    }

    public static FSize calcTextSize(Paint paint, String text) {
        FSize size = FSize.getInstance(0.0F, 0.0F);
        Rect bounds = textRectBuffer;
        bounds.set(0, 0, 0, 0);
        paint.getTextBounds(text, 0, text.length(), bounds);
        size.width = (float) bounds.width();
        size.height = (float) bounds.height();
        return size;
    }

    public static int calcTextWidth(Paint paint, String text) {
        return (int) paint.measureText(text);
    }

    /**
     * Until displayMetrics is set, the value comes back unchanged and an error is logged on every
     * call.
     */
    public static float convertDpToPixel(float dp) {
        DisplayMetrics metrics = displayMetrics;
        if (metrics == null) {
            Log.e("MPChartLib-Utils", "Utils NOT INITIALIZED. You need to call Utils.init(...) at least once before calling Utils.convertDpToPixel(...). Otherwise conversion does not take place.");
            return dp;
        } else {
            return dp * metrics.density;
        }
    }

    /**
     * Centres the drawable on (x, y) using integer halves, so width 5 at x 10 starts at 8. The
     * drawable keeps its current left and top and only its size changes; the canvas save and
     * restore keep the translation from affecting later drawing.
     */
    public static void drawImage(Canvas canvas, Drawable drawable, int x, int y, int width, int height) {
        MPPointF drawOffset = MPPointF.getInstance();
        drawOffset.x = (float) (x - width / 2);
        drawOffset.y = (float) (y - height / 2);
        drawable.copyBounds(drawBoundsBuffer);
        Rect bounds = drawBoundsBuffer;
        int left = bounds.left;
        int top = bounds.top;
        drawable.setBounds(left, top, left + width, top + height);
        int saveCount = canvas.save();
        canvas.translate(drawOffset.x, drawOffset.y);
        drawable.draw(canvas);
        canvas.restoreToCount(saveCount);
    }

    // Formats with ',' as the decimal mark and, if requested, '.' between thousands.
    public static String formatNumber(float number, int digitCount, boolean separateThousands) {
        // Digits are written backwards from the end of the 35-char buffer, least significant
        // first, and charCount tracks how many chars are used so the string can be cut from the
        // tail.
        char[] out = new char[35];
        if (number != 0.0F) {
            boolean leadingZero;
            if (number < 1.0F && number > -1.0F) {
                leadingZero = true;
            } else {
                leadingZero = false;
            }

            boolean negative;
            if (number < 0.0F) {
                number = -number;
                negative = true;
            } else {
                negative = false;
            }

            int[] powers = decimalPowers;
            if (digitCount >= powers.length) {
                digitCount = powers.length - 1;
            }

            boolean decimalMarkAdded = false;
            int charCount = 0;
            long value = Math.round(number * powers[digitCount]);

            int index = 34;
            // Runs at least digitCount + 1 times so small values get padding zeros: 0.05 with 2
            // digits writes 5, then 0 and the mark, giving ",05" before the leading zero is added.
            while (value != 0L || charCount < digitCount + 1) {
                int digit = (int) (value % 10L);
                value /= 10L;
                int next = index - 1;
                out[index] = (char) (digit + 48);
                ++charCount;
                if (charCount == digitCount) {
                    out[next] = ',';
                    decimalMarkAdded = true;
                    index = next - 1;
                    ++charCount;
                    continue;
                }

                if (separateThousands && value != 0L && charCount > digitCount) {
                    // charCount includes separators already written, hence the period of 4; the
                    // decimal mark shifts the phase from 3 to 0. Traced: 12345 with one decimal
                    // places '.' after the digit 2, giving 1.234,5.
                    int position = (charCount - digitCount) % 4;
                    if (decimalMarkAdded) {
                        if (position == 0) {
                            out[next] = '.';
                            index = next - 1;
                            ++charCount;
                            continue;
                        }
                    } else if (position == 3) {
                        out[next] = '.';
                        index = next - 1;
                        ++charCount;
                        continue;
                    }
                }

                index = next;
            }

            // Only a value between -1 and 1 whose digits end right at the decimal mark gets a '0'
            // before it, so 0.5 becomes 0,5.
            if (leadingZero && out[index + 1] == ',') {
                out[index] = '0';
                index--;
                ++charCount;
            }

            if (negative) {
                out[index] = '-';
                ++charCount;
            }

            int start = 35 - charCount;
            return String.valueOf(out, start, 35 - start);
        } else {
            return "0";
        }
    }

    /**
     * Returns the bounding box of a width by height rectangle rotated by degrees, converted to
     * radians first; at 90 degrees a 10 by 4 box becomes about 4 by 10.
     */
    public static FSize rotatedSize(float width, float height, float degrees) {
        degrees *= 0.017453292F;
        return FSize.getInstance(Math.abs((float) Math.cos((double) degrees) * width) + Math.abs((float) Math.sin((double) degrees) * height), Math.abs(width * (float) Math.sin((double) degrees)) + Math.abs(height * (float) Math.cos((double) degrees)));
    }

    /**
     * Rounds to one significant digit: 1234 gives exponent 1 - ceil(3.09) = -3, scale 0.001,
     * round(1.234) = 1, result 1000; 0.0456 gives 0.05. Zero, NaN and infinities return 0.
     */
    public static float roundToNextSignificant(double number) {
        if (!Double.isInfinite(number) && !Double.isNaN(number) && number != 0.0D) {
            int exponent = 1 - (int) (float) Math.ceil((double) ((float) Math.log10(number < 0.0D ? -number : number)));
            float magnitude = (float) Math.pow(10.0D, (double) exponent);
            return (float) Math.round(number * (double) magnitude) / magnitude;
        } else {
            return 0.0F;
        }
    }
}
