// Stand-in for the ad service's interstitial ad: with no ad network, loading reports loaded at once.
package com.google.android.gms.ads;

public class InterstitialAd {
    private AdListener listener;

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        // Calls back at once, unlike the real asynchronous network load.
        listener.onAdLoaded();
    }
}
