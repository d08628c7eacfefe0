package app.temperature;

import android.util.Log;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.xw.repo.BubbleSeekBar;

import units.TemperatureConverter;

/**
 * When the Celsius bar is released, updates both temperatures in the activity, moves the
 * Fahrenheit bar to match and refreshes the fever status.
 */
public class CelsiusSeekListener implements BubbleSeekBar.OnProgressChangedListener {

    public final DiaryAdapter activity;
    public final  BubbleSeekBar seekBar;
    public final  TextView feverStatusText;
    public final  RelativeLayout statusLayout;

    public CelsiusSeekListener (DiaryAdapter activity, BubbleSeekBar seekBar, TextView feverStatusText, RelativeLayout statusLayout) {
        this.activity = activity;
        this.seekBar = seekBar;
        this.feverStatusText = feverStatusText;
        this.statusLayout = statusLayout;
    }
    @Override
    public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
        Log.e("Celsius Value :", String.valueOf(progressFloat));
        activity.celsius = (progressFloat);
        activity.fahrenheit = TemperatureConverter.celsiusToFahrenheit(progressFloat);
        // Setting the other bar here moves it without a release, so its own listener does not fire
        // and no loop starts.
        this.seekBar.setProgress(activity.fahrenheit);
        activity.applyFeverStatus(activity.celsius, this.feverStatusText, this.statusLayout);
    }

    @Override
    public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {

    }
    @Override
    public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
    }
}
