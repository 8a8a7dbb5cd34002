/*
 * The constructor starts one interstitial request at once and keeps it in interstitialAd, the only
 * state the methods share; banners and native ads get a fresh, empty request on each call and are
 * not held here. Set the closing callback before showInterstitial, since both act on that same
 * interstitial.
 */
package app.ads;

import android.content.Context;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

/**
 * The app's ad helper: banners, a native ad and an interstitial that is asked for as soon as the
 * loader is made.
 */
public class AdLoader {

    public final Context context;
    public final InterstitialAd interstitialAd;

    public AdLoader(Context context) {
        this.context = context;
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        // Nothing in this class requests another interstitial, so each loader has at most one to
        // show.
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /** Loads a banner into the view. */
    public static void loadBanner(AdView adView) {
        adView.loadAd(new AdRequest.Builder().build());
    }

    /** Asks for a native ad; the listener gets it only when one loads. */
    public void loadNativeAd(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
        UnifiedNativeAd.load(context, new AdRequest.Builder().build(), listener);
    }

    /** Fills the native ad view from the ad. */
    public void showNativeAd(View view, UnifiedNativeAd ad) {
        ((UnifiedNativeAdView) view).setNativeAd(ad);
    }

    /** The runnable is run when a shown interstitial closes. */
    public void setOnInterstitialClosed(Runnable onClosed) {
        // The method reference becomes the listener's single onAdClosed, so the runnable runs
        // whenever a shown interstitial closes.
        interstitialAd.setAdListener(onClosed::run);
    }

    /** Shows the interstitial when one has loaded, and says whether it did. */
    public boolean showInterstitial() {
        // False while the request is still loading or after it failed, so the caller can go on at
        // once.
        if (!interstitialAd.isLoaded()) {
            return false;
        }
        interstitialAd.show();
        return true;
    }
}
