package com.fenmevex.bloodpressure.testinfodiary.thermometerforfeverdiary.firebase;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * After a reboot the alarms are gone: restarts both reminder services, which set them again.
 */
public class ReBootReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // The intent's action is not checked, so any broadcast routed here starts both services.
        context.startService(new Intent(context, MorningNotifyService.class));
        context.startService(new Intent(context, EveningNotifyService.class));
    }
}
