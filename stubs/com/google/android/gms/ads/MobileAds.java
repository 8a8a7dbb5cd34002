// Stand-in for the ads SDK's start (ad services are not rebuilt here): it serves no ads, so there
// is nothing to start.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {

    public static void initialize(Context context, String appId) {
    }
}
