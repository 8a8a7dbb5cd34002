// Stand-in for the ads SDK's request (ad services are not rebuilt here): a takes the request's
// parameters to the loaders.
package com.google.android.gms.ads;

import android.os.Bundle;

public class AdRequest {

    public final Bundle a = new Bundle();

    public static class Builder {
        /** Builds the request. */
        public AdRequest a() {
            return new AdRequest();
        }
    }
}
