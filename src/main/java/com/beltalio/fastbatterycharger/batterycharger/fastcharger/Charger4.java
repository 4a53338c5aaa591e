package com.beltalio.fastbatterycharger.batterycharger.fastcharger;

import android.content.DialogInterface;

class Charger4 implements DialogInterface.OnClickListener {
    Charger4(MainActivity mainActivity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
    }
}
