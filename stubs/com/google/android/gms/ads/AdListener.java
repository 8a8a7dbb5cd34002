// Stand-in for the ads SDK's interstitial listener (ad services are not rebuilt here).
package com.google.android.gms.ads;

/**
 * Here AdListener is an interface with only onAdClosed; in the SDK it is an abstract class.
 */
public interface AdListener {
    void onAdClosed();
}
