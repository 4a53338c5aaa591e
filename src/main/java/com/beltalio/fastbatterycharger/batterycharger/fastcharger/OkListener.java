/*
 * Dialog button handler that ignores its activity argument and, on click, shows a short toast
 * asking the user to plug in, using the static MainActivity.ctx context.
 */
package com.beltalio.fastbatterycharger.batterycharger.fastcharger;

import android.content.DialogInterface;
import android.widget.Toast;

class OkListener implements DialogInterface.OnClickListener {
    OkListener(MainActivity mainActivity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        Toast.makeText(MainActivity.ctx, "To Start the App, You Need to Plugged IN", Toast.LENGTH_SHORT).show();
    }
}
