// Stand-in for Google Play services' marker icon: the drawable it is made from.
package com.google.android.gms.maps.model;

public class BitmapDescriptor {

    public final int resourceId;

    public BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
