// Stand-in for Google Play services' place.
package com.google.android.gms.location.places;

import com.google.android.gms.maps.model.LatLng;

public interface Place {
    /** Where the place is. */
    LatLng a();
}
