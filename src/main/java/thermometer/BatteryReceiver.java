package thermometer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

import com.fenmevex.bloodpressure.testinfodiary.roomthermometerthermo.ThermometerActivity;

/**
 * Feeds the battery temperature (tenths of a degree Celsius) to the thermometer screen. Intents
 * without a temperature, such as connectivity changes, are ignored.
 */
public class BatteryReceiver extends BroadcastReceiver {

    public final ThermometerActivity activity;

    public BatteryReceiver(ThermometerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Without this check the default 0 would set the reading to 0 degrees.
        if (!intent.hasExtra(BatteryManager.EXTRA_TEMPERATURE)) {
            return;
        }
        // Tenths to degrees: 312 gives 31.2.
        activity.celsius = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10f;
        activity.updateTemperature();
    }
}
