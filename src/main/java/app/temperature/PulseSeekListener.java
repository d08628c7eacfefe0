/*
 * Touches only the pulse field on DiaryAdapter and never the temperature fields.
 */
package app.temperature;

import android.util.Log;

import com.xw.repo.BubbleSeekBar;

/**
 * Stores the pulse in the adapter when the user releases the pulse bar.
 */
public class PulseSeekListener implements BubbleSeekBar.OnProgressChangedListener {

    public final DiaryAdapter adapter;

    public PulseSeekListener(DiaryAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
        Log.e("Pulse Value :", String.valueOf(progressFloat));
        // The int progress is stored rather than progressFloat, so the pulse is kept as a whole
        // number even though the float is what gets logged.
        adapter.pulse = progress;
    }

    @Override
    public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
    }

    @Override
    public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {

    }
}
