/*
 * Robolectric tests drive MainActivity through fake battery broadcasts and check the effect on
 * Wi‑Fi, Bluetooth, mobile data, the static views and the dialog. Each test places a sticky
 * battery intent before creating the activity, because onCreate reads the plug state from it.
 * Later ordinary broadcasts are followed by idling the main looper, so the registered receiver
 * runs before the asserts. A last test checks that a power-connected broadcast, once the service
 * exists, opens the activity in a new task.
 */
package com.beltalio.fastbatterycharger.batterycharger.fastcharger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.app.AlertDialog;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final WifiManager wifi = (WifiManager) app.getSystemService("wifi");
    private final TelephonyManager phone = (TelephonyManager) app.getSystemService("phone");

    /**
     * Plugged 0 is unplugged, 1 is AC and 2 is USB; temperature is in tenths of a degree, and
     * health 2 is good while 3 is overheat.
     */
    private Intent battery(int plugged) {
        return new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("plugged", plugged).putExtra("level", 80)
                .putExtra("temperature", 315).putExtra("voltage", 4200).putExtra("health", 2).putExtra("present", true);
    }

    /**
     * The radios go on first so the later off checks prove the activity switched them; the sticky
     * USB broadcast must come before setup.
     */
    private void launchPluggedIn() {
        wifi.setWifiEnabled(true);
        BluetoothAdapter.getDefaultAdapter().enable();
        shadowOf(phone).setDataEnabled(true);
        app.sendStickyBroadcast(battery(2));
        Robolectric.setupActivity(MainActivity.class);
    }

    @Test
    public void startPluggedInSwitchesRadiosOffAndRunsTheRocket() {
        launchPluggedIn();
        assertEquals(FastBatteryChargerService.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertFalse(wifi.isWifiEnabled());
        assertFalse(BluetoothAdapter.getDefaultAdapter().isEnabled());
        assertFalse(phone.isDataEnabled());
        // 8 is View.GONE and 0 is View.VISIBLE, so the static image is hidden and the animated one
        // shown.
        assertEquals(8, MainActivity.mImageBattry.getVisibility());
        assertEquals(0, MainActivity.mImageInstantBattry.getVisibility());
        assertTrue(MainActivity.rocketAnimation.isRunning());
    }

    @Test
    public void startUnpluggedAsksToPlugIn() {
        app.sendStickyBroadcast(battery(0));
        Robolectric.setupActivity(MainActivity.class);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // Pressing OK is expected to show a toast telling the user to plug in.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idleMainLooper();
        assertEquals("To Start the App, You Need to Plugged IN", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void chargingBroadcastShowsBatteryStatus() {
        launchPluggedIn();
        app.sendBroadcast(battery(1).putExtra("health", 3));
        idleMainLooper();
        assertEquals("PLUGGED IN, charging", MainActivity.textViewPowerStatus.getText());
        assertEquals("80%", MainActivity.tvChargerLevel.getText());
        // 315 tenths shows as 31 °C, with the half degree dropped.
        assertEquals("31 °C", MainActivity.mtvTemp.getText());
        assertEquals("4200 mv", MainActivity.mtvVolt.getText());
        assertEquals("Over heat", MainActivity.textViewBatteryDetails.getText());
        // A plain AC broadcast sets the plug type to Charger.
        app.sendBroadcast(battery(1));
        idleMainLooper();
        assertEquals("Charger", MainActivity.batterPlug);
    }

    @Test
    public void unplugSwitchesRadiosBackOnAndStopsTheRocket() {
        launchPluggedIn();
        // Unplugging is expected to turn each radio back on, stop the animation and swap the
        // images back.
        app.sendBroadcast(battery(0));
        idleMainLooper();
        assertTrue(wifi.isWifiEnabled());
        assertTrue(BluetoothAdapter.getDefaultAdapter().isEnabled());
        assertTrue(phone.isDataEnabled());
        assertEquals("PLUGGED OUT, not charging", MainActivity.textViewPowerStatus.getText());
        assertEquals(0, MainActivity.mImageBattry.getVisibility());
        assertEquals(8, MainActivity.mImageInstantBattry.getVisibility());
        assertFalse(MainActivity.rocketAnimation.isRunning());
    }

    @Test
    public void powerConnectedOpensMainActivityInANewTask() {
        // The service is created first, because the test expects it to handle the power-connected
        // broadcast by starting MainActivity.
        Robolectric.setupService(FastBatteryChargerService.class);
        app.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        idleMainLooper();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
}
