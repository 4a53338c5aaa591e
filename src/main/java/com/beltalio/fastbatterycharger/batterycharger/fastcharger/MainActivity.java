/*
 * Shows battery status, starts the charger service and listens for battery changes, keeping its
 * views and flags in static fields. onCreate reads the plug state from the sticky battery
 * broadcast. On USB or AC it records the Wi‑Fi and data states, switches Wi‑Fi, Bluetooth and
 * mobile data off and starts the charging animation; otherwise it asks the user to plug in.
 */
package com.beltalio.fastbatterycharger.batterycharger.fastcharger;

import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.AnimationDrawable;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.google.android.gms.ads.InterstitialAd;

public class MainActivity extends Activity {
    /**
     * All fields are static, so every instance shares one set, and each onCreate overwrites them
     * with its own views and context.
     */
    static Context ctx;
    static MainActivity instance;
    static String batterPlug = "None";
    static String healthString = "Good";
    static TextView textViewPowerStatus;
    static TextView tvChargerLevel;
    static TextView mtvTemp;
    static TextView mtvVolt;
    static TextView textViewBatteryDetails;
    static ImageView mImageBattry;
    static ImageView mImageInstantBattry;
    static AnimationDrawable rocketAnimation;
    /**
     * These hold the Wi‑Fi and mobile data states as they were just before onCreate switched them
     * off; they are left unchanged when the app starts unplugged.
     */
    static boolean wifiCheck;
    static boolean mobDataCheck;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ctx = this;
        instance = this;
        textViewPowerStatus = findViewById(R.id.textViewPowerStatus);
        tvChargerLevel = findViewById(R.id.tvChargerLevel);
        mtvTemp = findViewById(R.id.mtvTemp);
        mtvVolt = findViewById(R.id.mtvVolt);
        textViewBatteryDetails = findViewById(R.id.textViewBatteryDetails);
        mImageBattry = findViewById(R.id.mImageBattry);
        mImageInstantBattry = findViewById(R.id.mImageInstantBattry);
        // The background of mImageInstantBattry must be an AnimationDrawable, or this cast throws.
        rocketAnimation = (AnimationDrawable) mImageInstantBattry.getBackground();
        InterstitialAd interstitialAd = new InterstitialAd();
        interstitialAd.setAdListener(new AdLoadListener(this));
        interstitialAd.loadAd();
        startService(new Intent(this, FastBatteryChargerService.class));
        // Registering for the sticky battery broadcast returns its last value at once, so the plug
        // state is known without waiting; null means none was sent, which the next line treats as
        // unplugged.
        Intent battery = registerReceiver(new BatteryReceiver(this), new IntentFilter("android.intent.action.BATTERY_CHANGED"));
        int plugged = battery == null ? 0 : battery.getIntExtra("plugged", 0);
        // Only USB (2) or AC (1) counts as plugged; wireless charging or 0 leads to the dialog
        // below.
        if (plugged == BatteryManager.BATTERY_PLUGGED_USB || plugged == BatteryManager.BATTERY_PLUGGED_AC) {
            WifiManager wifiManager = (WifiManager) getSystemService("wifi");
            // Both states are read before the switches below, or both flags would always be false.
            wifiCheck = wifiManager.isWifiEnabled();
            mobDataCheck = ((TelephonyManager) getSystemService("phone")).isDataEnabled();
            wifiManager.setWifiEnabled(false);
            BluetoothAdapter.getDefaultAdapter().disable();
            // The result is ignored, so if the reflective call fails, mobile data stays as it was.
            turnOnDataConnection(false, this);
            mImageBattry.setVisibility(View.GONE);
            mImageInstantBattry.setVisibility(View.VISIBLE);
            rocketAnimation.start();
            return;
        }
        new AlertDialog.Builder(this).setMessage("Please plug in the charger")
                .setPositiveButton("OK", new OkListener(this))
                .setNegativeButton("Cancel", new CancelListener(this)).show();
    }

    void btEnable() {
        BluetoothAdapter.getDefaultAdapter().enable();
    }

    void wifiEnable() {
        ((WifiManager) ctx.getSystemService("wifi")).setWifiEnabled(true);
    }

    boolean turnOnDataConnection(boolean on, Context context) {
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
            // This looks up a public setDataEnabled(boolean) on the runtime class; any failure,
            // such as a missing method or a denied permission, lands in the catch and yields
            // false.
            telephonyManager.getClass().getMethod("setDataEnabled", boolean.class).invoke(telephonyManager, on);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
