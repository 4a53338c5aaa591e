package com.beltalio.fastbatterycharger.batterycharger.fastcharger;

import com.google.android.gms.ads.AdListener;

class Charger2 extends AdListener {
    Charger2(MainActivity mainActivity) {
    }

    public void onAdLoaded() {
    }
}
