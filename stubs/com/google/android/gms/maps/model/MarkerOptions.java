// Stand-in for Google Play services' marker options.
package com.google.android.gms.maps.model;

public class MarkerOptions {

    public LatLng latLng;
    /** The title. */
    public String b;
    /** The icon. */
    public BitmapDescriptor d_4;

    public MarkerOptions position(LatLng latLng) {
        this.latLng = latLng;
        return this;
    }
}
