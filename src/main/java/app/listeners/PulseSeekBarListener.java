/*
 * Records the pulse chosen on the bar. Only the release callback acts: it stores the integer
 * progress, not the float, on the activity, and dragging alone changes nothing.
 */
package app.listeners;

import android.util.Log;

import com.fenmevex.bloodpressure.testinfodiary.thermometerforfeverdiary.activities.BodyTemperatureActivity;
import com.xw.repo.BubbleSeekBar;

public class PulseSeekBarListener implements BubbleSeekBar.OnProgressChangedListener {

    public final BodyTemperatureActivity activity;

    public PulseSeekBarListener(BodyTemperatureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
    }

    @Override
    public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
    }

    @Override
    public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
        Log.e("Pulse Value :", String.valueOf(progressFloat));
        // Integer progress drops any fraction the float carries, although the log line above
        // reports the float value.
        this.activity.pulse = progress;
    }
}
