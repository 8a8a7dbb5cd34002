// Stand-in for the ads SDK's interstitial (ad services are not rebuilt here): it takes every
// request and never fills, so it never loads, shows or closes.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    public AdRequest request;
    public String adUnitId;
    public AdListener adListener;

    public InterstitialAd(Context context) {
    }

    /** Asks for an interstitial. */
    public void loadAd(AdRequest request) {
        this.request = request;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * Kept but never called; the SDK calls it on load, failure and close.
     */
    public void setAdListener(AdListener listener) {
        adListener = listener;
    }

    public boolean isLoaded() {
        return false;
    }

    /** Shows a loaded interstitial; none ever loads. */
    public void show() {
    }
}
