// Stand-in for Google Play services' location entry point: c is the location API that a client
// adds, d_4 the fused location provider.
package com.google.android.gms.location;

import com.google.android.gms.common.api.Api;

public final class LocationServices {

    public static final Api c = new Api();
    public static final FusedLocationProviderApi d_4 = new FusedLocationProviderApi();
}
