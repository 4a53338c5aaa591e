/*
 * Opens the main screen whenever it receives a broadcast, using whichever context delivered it.
 */
package com.beltalio.fastbatterycharger.batterycharger.fastcharger;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class PowerConnectedReceiver extends BroadcastReceiver {
    PowerConnectedReceiver(FastBatteryChargerService fastBatteryChargerService) {
    }

    public void onReceive(Context context, Intent intent) {
        // A receiver's context is not an activity, so the new-task flag is required to start one.
        context.startActivity(new Intent(context, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
