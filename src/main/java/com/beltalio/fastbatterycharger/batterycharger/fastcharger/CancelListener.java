/*
 * Dialog button handler whose constructor ignores the activity argument and whose click callback
 * takes no action.
 */
package com.beltalio.fastbatterycharger.batterycharger.fastcharger;

import android.content.DialogInterface;

class CancelListener implements DialogInterface.OnClickListener {
    CancelListener(MainActivity mainActivity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
    }
}
