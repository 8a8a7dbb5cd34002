// Stand-in for Google Play services' camera update factory: each update computes the new position
// from the current one.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdateFactory {

    public static CameraUpdate newLatLngZoom(LatLng target, float zoom) {
        return current -> new CameraPosition(target, zoom, current.tilt, current.bearing);
    }

    public static CameraUpdate zoomIn() {
        // No clamping, so zoom grows past the maximum where a real map stops.
        return current -> new CameraPosition(current.target, current.zoom + 1, current.tilt, current.bearing);
    }

    public static CameraUpdate zoomTo(float zoom) {
        return current -> new CameraPosition(current.target, zoom, current.tilt, current.bearing);
    }

    public static CameraUpdate newLatLng(LatLng target) {
        return current -> new CameraPosition(target, current.zoom, current.tilt, current.bearing);
    }

    public static CameraUpdate newCameraPosition(CameraPosition position) {
        return current -> position;
    }
}
