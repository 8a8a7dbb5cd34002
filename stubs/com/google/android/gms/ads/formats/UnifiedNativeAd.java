// Stand-in for the ads SDK's native ad (ad services are not rebuilt here): it takes every request
// and never fills, so no native ad is ever made.
package com.google.android.gms.ads.formats;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;

public abstract class UnifiedNativeAd {

    /** Asks for a native ad; none ever loads, so the listener is never called. */
    public static void load(Context context, AdRequest request, OnUnifiedNativeAdLoadedListener listener) {
    }

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }
}
