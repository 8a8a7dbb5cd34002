// Stand-in for the ads SDK's request (ad services are not rebuilt here).
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        /**
         * This builder has no options; the SDK's builder also sets keywords and similar targeting.
         */
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
