/*
 * Connects the Celsius bubble seek bar to the shared temperature fields on DiaryAdapter. Only the
 * release callback acts, and the drag and final callbacks are left empty.
 */
package app.temperature;

import android.util.Log;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.xw.repo.BubbleSeekBar;

import units.TemperatureConverter;

/**
 * When the Celsius bar is released, updates both temperatures in the adapter, moves the
 * Fahrenheit bar to match and refreshes the fever status.
 */
public class CelsiusSeekListener implements BubbleSeekBar.OnProgressChangedListener {

    public final DiaryAdapter adapter;
    public final  BubbleSeekBar seekBar;
    public final  TextView feverStatusText;
    public final  RelativeLayout statusLayout;

    public CelsiusSeekListener (DiaryAdapter adapter, BubbleSeekBar seekBar, TextView feverStatusText, RelativeLayout statusLayout) {
        this.adapter = adapter;
        this.seekBar = seekBar;
        this.feverStatusText = feverStatusText;
        this.statusLayout = statusLayout;
    }
    @Override
    public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
        Log.e("Celsius Value :", String.valueOf(progressFloat));
        // Celsius is stored exactly as released. Fahrenheit is derived from it through
        // TemperatureConverter, so the pair always comes from one reading.
        adapter.celsius = (progressFloat);
        adapter.fahrenheit = TemperatureConverter.celsiusToFahrenheit(progressFloat);
        // The other bar is moved in code to the derived Fahrenheit value. The fever status is then
        // judged on Celsius, the same unit FahrenheitSeekListener passes.
        this.seekBar.setProgress(adapter.fahrenheit);
        adapter.applyFeverStatus(adapter.celsius, this.feverStatusText, this.statusLayout);
    }

    @Override
    public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {

    }
    @Override
    public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
    }
}
