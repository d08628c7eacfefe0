/*
 * Mirrors the Celsius listener for the Fahrenheit bar. On release it stores the value and converts
 * it to Celsius inline. It then moves the Celsius bar and refreshes the fever status from the
 * Celsius value.
 */
package app.listeners;

import android.util.Log;

import com.fenmevex.bloodpressure.testinfodiary.thermometerforfeverdiary.activities.BodyTemperatureActivity;
import com.xw.repo.BubbleSeekBar;

public class FahrenheitSeekBarListener implements BubbleSeekBar.OnProgressChangedListener {

    public final BodyTemperatureActivity activity;

    public FahrenheitSeekBarListener(BodyTemperatureActivity activity) {
        this.activity = activity;
    }

    /**
     * Left empty, so dragging alone changes nothing; only the release callback updates state.
     */
    @Override
    public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
    }

    @Override
    public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
    }

    @Override
    public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
        Log.e("Fah Value :", String.valueOf(progressFloat));
        this.activity.fahrenheit = progressFloat;
        // Standard conversion, e.g. 98.6 gives 66.6 × 5 / 9 = 37.0, although float rounding can
        // leave a tiny remainder.
        this.activity.celsius = (progressFloat - 32.0f) * 5.0f / 9.0f;
        this.activity.celsiusSeekBar.setProgress(this.activity.celsius);
        activity.updateFeverStatus(activity.celsius);
    }
}
