/*
 * Service that, once created, registers a PowerConnectedReceiver for the power-connected
 * broadcast; it offers no binding, so it only runs when started.
 */
package com.beltalio.fastbatterycharger.batterycharger.fastcharger;

import android.app.AlertDialog;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.IBinder;

public class FastBatteryChargerService extends Service {
    BatteryManager BM;
    AlertDialog alertDialog;
    AlertDialog.Builder builder;
    /**
     * Built with this service as its argument and registered in onCreate.
     */
    public BroadcastReceiver batteryInfoReceiver = new PowerConnectedReceiver(this);

    /**
     * Returning null means clients cannot bind to this service.
     */
    public IBinder onBind(Intent arg0) {
        return null;
    }

    public void onCreate() {
        super.onCreate();
        registerReceiver(this.batteryInfoReceiver, new IntentFilter("android.intent.action.ACTION_POWER_CONNECTED"));
    }
}
