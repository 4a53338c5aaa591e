/*
 * Ad listener that ignores its activity argument and does nothing when an ad loads.
 */
package com.beltalio.fastbatterycharger.batterycharger.fastcharger;

import com.google.android.gms.ads.AdListener;

class AdLoadListener extends AdListener {
    AdLoadListener(MainActivity mainActivity) {
    }

    public void onAdLoaded() {
    }
}
