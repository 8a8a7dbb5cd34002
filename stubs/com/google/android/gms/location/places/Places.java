// Stand-in for Google Play services' Places entry point: the Places API that a client adds, and
// the Geo Data API that answers autocomplete requests.
package com.google.android.gms.location.places;

import com.google.android.gms.common.api.Api;

public final class Places {

    public static final Api GEO_DATA_API = new Api();
    public static final GeoDataApi GeoDataApi = new GeoDataApi();
}
