/*
 * Turns each battery broadcast into display updates on MainActivity's static views: charge level,
 * whole-degree temperature, voltage, a health label and a plug source label. A USB or AC plug
 * value takes the charging branch. Any other value, including 0 when the extra is absent, takes
 * the unplugged branch, which also calls MainActivity's btEnable and, depending on its check
 * flags, wifiEnable and turnOnDataConnection, and swaps the battery images. Both branches then
 * pick a health label kept in the static MainActivity.healthString, which survives between
 * broadcasts, so text written before it is reset comes from the previous broadcast.
 */
package com.beltalio.fastbatterycharger.batterycharger.fastcharger;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.view.View;

public class BatteryReceiver extends BroadcastReceiver {
    /**
     * The activity argument is not stored; every update goes through MainActivity's static fields,
     * so those views must already exist when a broadcast arrives.
     */
    public BatteryReceiver(MainActivity mainActivity) {
    }

    public void onReceive(Context context, Intent intent) {
        // Keys are the standard BatteryManager extra names; a missing integer extra reads as 0.
        int extra_health = intent.getIntExtra("health", 0);
        int extra_level = intent.getIntExtra("level", 0);
        int plugged = intent.getIntExtra("plugged", 0);
        // getBoolean yields false when the present extra is missing, which is then handled the
        // same as a battery that is not present.
        boolean present = intent.getExtras().getBoolean("present");
        intent.getIntExtra("scale", 0);
        intent.getIntExtra("status", 0);
        intent.getExtras().getString("technology");
        // The battery broadcast reports temperature in tenths of a degree Celsius and voltage in
        // millivolts.
        int temperature = intent.getIntExtra("temperature", 0);
        int voltage = intent.getIntExtra("voltage", 0);
        // Only USB and AC count as charging; wireless or any other plug value goes to the
        // unplugged branch below.
        if (plugged == BatteryManager.BATTERY_PLUGGED_USB || plugged == BatteryManager.BATTERY_PLUGGED_AC) {
            MainActivity.batterPlug = plugged == BatteryManager.BATTERY_PLUGGED_AC ? "Charger" : "USB";
            MainActivity.textViewPowerStatus.setText("PLUGGED IN, charging");
            MainActivity.tvChargerLevel.setText(extra_level + "%");
            // Integer division drops the tenths: 315 shows as 31 °C, and -15 shows as -1 °C
            // because Java truncates toward zero.
            MainActivity.mtvTemp.setText((temperature / 10) + " °C");
            MainActivity.mtvVolt.setText(voltage + " mv");
            MainActivity.textViewBatteryDetails.setText("Good");
            // For any health other than good, the details text is replaced with healthString as
            // left by the previous broadcast, before it is reset to Good below.
            if (extra_health != BatteryManager.BATTERY_HEALTH_GOOD) {
                MainActivity.tvChargerLevel.setText(extra_level + "%");
                MainActivity.mtvTemp.setText((temperature / 10) + " °C");
                MainActivity.mtvVolt.setText(voltage + " mv");
                MainActivity.textViewBatteryDetails.setText(MainActivity.healthString);
                if (plugged == BatteryManager.BATTERY_PLUGGED_AC) {
                    MainActivity.batterPlug = "Charger";
                    MainActivity.textViewPowerStatus.setText("PLUGGED IN, charging");
                }
            }
            // Reset so each broadcast starts from Good; the overheat and dead checks below may
            // overwrite it.
            MainActivity.healthString = "Good";
            // A false or missing present flag stops here with the Good label.
            if (!present) {
                MainActivity.tvChargerLevel.setText(extra_level + "%");
                MainActivity.mtvTemp.setText((temperature / 10) + " °C");
                MainActivity.mtvVolt.setText(voltage + " mv");
                MainActivity.textViewBatteryDetails.setText(MainActivity.healthString);
                return;
            }
            if (extra_health == BatteryManager.BATTERY_HEALTH_OVERHEAT) {
                MainActivity.healthString = "Over heat";
                if (!present) {
                    MainActivity.tvChargerLevel.setText(extra_level + "%");
                    MainActivity.mtvTemp.setText((temperature / 10) + " °C");
                    MainActivity.mtvVolt.setText(voltage + " mv");
                    MainActivity.textViewBatteryDetails.setText(MainActivity.healthString);
                    return;
                }
            }
            if (extra_health == BatteryManager.BATTERY_HEALTH_DEAD) {
                MainActivity.healthString = "battery dead";
                if (!present) {
                    MainActivity.tvChargerLevel.setText(extra_level + "%");
                    MainActivity.mtvTemp.setText((temperature / 10) + " °C");
                    MainActivity.mtvVolt.setText(voltage + " mv");
                    MainActivity.textViewBatteryDetails.setText(MainActivity.healthString);
                    return;
                }
            }
            // Every health except cold stops here, showing Good, Over heat or battery dead; a cold
            // battery instead keeps the details text written earlier from the previous broadcast's
            // label.
            if (extra_health != BatteryManager.BATTERY_HEALTH_COLD) {
                MainActivity.tvChargerLevel.setText(extra_level + "%");
                MainActivity.mtvTemp.setText((temperature / 10) + " °C");
                MainActivity.mtvVolt.setText(voltage + " mv");
                MainActivity.textViewBatteryDetails.setText(MainActivity.healthString);
                return;
            }
            if (!present) {
                MainActivity.tvChargerLevel.setText(extra_level + "%");
                MainActivity.mtvTemp.setText((temperature / 10) + " °C");
                MainActivity.mtvVolt.setText(voltage + " mv");
                MainActivity.textViewBatteryDetails.setText(MainActivity.healthString);
                return;
            }
            return;
        }
        // A new MainActivity instance is created just to call its toggle methods; its wifiCheck
        // and mobDataCheck flags decide whether wifiEnable and turnOnDataConnection run.
        MainActivity charger = new MainActivity();
        charger.btEnable();
        if (charger.wifiCheck) {
            charger.wifiEnable();
        }
        if (charger.mobDataCheck) {
            charger.turnOnDataConnection(true, MainActivity.instance);
        }
        // Marks the plug source as None and shows the not-charging status before the health labels
        // are worked out.
        MainActivity.batterPlug = "None";
        MainActivity.textViewPowerStatus.setText("PLUGGED OUT, not charging");
        // Shows the plain battery image, hides the instant one and stops the rocket animation if
        // it is running.
        MainActivity.mImageBattry.setVisibility(View.VISIBLE);
        MainActivity.mImageInstantBattry.setVisibility(View.GONE);
        if (MainActivity.rocketAnimation.isRunning()) {
            MainActivity.rocketAnimation.stop();
        }
        // Health labels follow the same steps and order as in the charging branch.
        if (extra_health != BatteryManager.BATTERY_HEALTH_GOOD) {
            MainActivity.tvChargerLevel.setText(extra_level + "%");
            MainActivity.mtvTemp.setText((temperature / 10) + " °C");
            MainActivity.mtvVolt.setText(voltage + " mv");
            MainActivity.textViewBatteryDetails.setText(MainActivity.healthString);
            if (plugged == BatteryManager.BATTERY_PLUGGED_AC) {
                MainActivity.batterPlug = "Charger";
                MainActivity.textViewPowerStatus.setText("PLUGGED IN, charging");
            }
        }
        MainActivity.healthString = "Good";
        if (!present) {
            MainActivity.tvChargerLevel.setText(extra_level + "%");
            MainActivity.mtvTemp.setText((temperature / 10) + " °C");
            MainActivity.mtvVolt.setText(voltage + " mv");
            MainActivity.textViewBatteryDetails.setText(MainActivity.healthString);
            return;
        }
        if (extra_health == BatteryManager.BATTERY_HEALTH_OVERHEAT) {
            MainActivity.healthString = "Over heat";
            if (!present) {
                MainActivity.tvChargerLevel.setText(extra_level + "%");
                MainActivity.mtvTemp.setText((temperature / 10) + " °C");
                MainActivity.mtvVolt.setText(voltage + " mv");
                MainActivity.textViewBatteryDetails.setText(MainActivity.healthString);
                return;
            }
        }
        if (extra_health == BatteryManager.BATTERY_HEALTH_DEAD) {
            MainActivity.healthString = "battery dead";
            if (!present) {
                MainActivity.tvChargerLevel.setText(extra_level + "%");
                MainActivity.mtvTemp.setText((temperature / 10) + " °C");
                MainActivity.mtvVolt.setText(voltage + " mv");
                MainActivity.textViewBatteryDetails.setText(MainActivity.healthString);
                return;
            }
        }
        // Unlike the charging branch, this block does not return, so execution continues on to the
        // final present check.
        if (extra_health != BatteryManager.BATTERY_HEALTH_COLD) {
            MainActivity.tvChargerLevel.setText(extra_level + "%");
            MainActivity.mtvTemp.setText((temperature / 10) + " °C");
            MainActivity.mtvVolt.setText(voltage + " mv");
            MainActivity.textViewBatteryDetails.setText(MainActivity.healthString);
        }
        if (!present) {
            MainActivity.tvChargerLevel.setText(extra_level + "%");
            MainActivity.mtvTemp.setText((temperature / 10) + " °C");
            MainActivity.mtvVolt.setText(voltage + " mv");
            MainActivity.textViewBatteryDetails.setText(MainActivity.healthString);
        }
    }
}
