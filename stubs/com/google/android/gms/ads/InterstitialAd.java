// Stand-in for the ads SDK's interstitial (ad services are not rebuilt here): it takes every
// request and never fills, so it never loads, shows or closes.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Bundle;

public class InterstitialAd {

    /** Loads requests. */
    public final Loader a_5 = new Loader();
    public String adUnitId;
    public AdListener adListener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        adListener = listener;
    }

    public boolean isLoaded() {
        return false;
    }

    /** Shows a loaded interstitial; none ever loads. */
    public void show() {
    }

    public static class Loader {

        public Bundle request;

        /** Asks for an interstitial. */
        public void a(Bundle request) {
            this.request = request;
        }
    }
}
