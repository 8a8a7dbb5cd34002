// Stand-in for the ads SDK's banner view (ad services are not rebuilt here): it takes every
// request and never fills, so it stays empty.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    public AdRequest request;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only keeps the request for tests to read, whereas the SDK's loadAd fetches an ad and reports
     * to the view's listener.
     */
    public void loadAd(AdRequest request) {
        this.request = request;
    }
}
