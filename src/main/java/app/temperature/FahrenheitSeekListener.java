/*
 * Handles the Fahrenheit bar the way CelsiusSeekListener handles the Celsius bar. On release it
 * stores Fahrenheit, derives Celsius for the adapter, moves the Celsius bar to match, and
 * refreshes the fever status.
 */
package app.temperature;

import android.util.Log;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.xw.repo.BubbleSeekBar;

public class FahrenheitSeekListener implements BubbleSeekBar.OnProgressChangedListener {

    public final DiaryAdapter adapter;
    public final  BubbleSeekBar seekBar;
    public final  TextView feverStatusText;
    public final  RelativeLayout statusLayout;

    public FahrenheitSeekListener(DiaryAdapter adapter, BubbleSeekBar seekBar, TextView feverStatusText, RelativeLayout statusLayout) {
        this.adapter = adapter;
        this.seekBar = seekBar;
        this.feverStatusText = feverStatusText;
        this.statusLayout = statusLayout;
    }

    @Override
    public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
        Log.e("Fah Value :", String.valueOf(progressFloat));
        adapter.fahrenheit = (progressFloat);
        // Inline inverse conversion C = 5(F − 32)/9. For example, 98.6 gives 5 × 66.6 / 9 = 37.0,
        // up to float rounding.
        adapter.celsius = (5f * (progressFloat - 32f)) / 9f;
        this.seekBar.setProgress(adapter.celsius);
        // The fever status always takes Celsius, whichever bar was moved.
        adapter.applyFeverStatus(adapter.celsius, this.feverStatusText, this.statusLayout);
    }

    @Override
    public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
    }

    @Override
    public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
    }

}
