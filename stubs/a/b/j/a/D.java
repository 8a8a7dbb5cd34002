// Stand-in for Google Play services' factories under their shipped name: marker icons, camera
// updates (each computes the new position from the current one) and the ads SDK's start.
package a.b.j.a;

import android.content.Context;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

public final class D {

    /** A marker icon from a drawable. */
    public static BitmapDescriptor a(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }

    /** New target and zoom. */
    public static CameraUpdate a(LatLng target, float zoom) {
        return current -> new CameraPosition(target, zoom, current.tilt, current.bearing);
    }

    /** Zoom in by one. */
    public static CameraUpdate i() {
        return current -> new CameraPosition(current.target, current.zoom + 1, current.tilt, current.bearing);
    }

    /** Zoom to. */
    public static CameraUpdate a(float zoom) {
        return current -> new CameraPosition(current.target, zoom, current.tilt, current.bearing);
    }

    /** New target. */
    public static CameraUpdate a(LatLng target) {
        return current -> new CameraPosition(target, current.zoom, current.tilt, current.bearing);
    }

    /** A whole new position. */
    public static CameraUpdate a(CameraPosition position) {
        return current -> position;
    }

    /** Starts the ads SDK; the stand-in serves no ads, so there is nothing to start. */
    public static void a(Context context, String appId) {
    }
}
