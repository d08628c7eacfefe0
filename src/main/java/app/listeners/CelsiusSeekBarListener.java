/*
 * Syncs temperature state when the Celsius bar is released. Only getProgressOnActionUp acts: it
 * stores the value as celsius and derives fahrenheit through TemperatureConverter. It then moves
 * the Fahrenheit bar to match and refreshes the fever status.
 */
package app.listeners;

import android.util.Log;

import units.TemperatureConverter;

import com.fenmevex.bloodpressure.testinfodiary.thermometerforfeverdiary.activities.BodyTemperatureActivity;
import com.xw.repo.BubbleSeekBar;

public class CelsiusSeekBarListener implements BubbleSeekBar.OnProgressChangedListener {

    public final BodyTemperatureActivity activity;

    public CelsiusSeekBarListener(BodyTemperatureActivity activity) {
        this.activity = activity;
    }

    /**
     * Left empty, so intermediate drag positions change nothing; the value is committed only on
     * release.
     */
    @Override
    public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
    }

    @Override
    public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
    }

    @Override
    public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
        Log.e("Celsius Value :", String.valueOf(progressFloat));
        this.activity.celsius = progressFloat;
        this.activity.fahrenheit = TemperatureConverter.celsiusToFahrenheit(this.activity.celsius);
        // Moving the other bar keeps both scales showing the same reading.
        this.activity.fahrenheitSeekBar.setProgress(this.activity.fahrenheit);
        activity.updateFeverStatus(activity.celsius);
    }
}
