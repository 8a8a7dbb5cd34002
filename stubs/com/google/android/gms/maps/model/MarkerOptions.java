// Stand-in for Google Play services' marker options.
package com.google.android.gms.maps.model;

public class MarkerOptions {

    public LatLng latLng;
    public String title;
    public BitmapDescriptor icon;

    /**
     * Accepts null, unlike Play services, which throws IllegalArgumentException for a null
     * position.
     */
    public MarkerOptions position(LatLng latLng) {
        this.latLng = latLng;
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }
}
