package com.beltalio.fastbatterycharger.batterycharger.fastcharger;

class Charger2 {
    Charger2(MainActivity mainActivity) {
    }

    public void onAdLoaded() {
    }
}
