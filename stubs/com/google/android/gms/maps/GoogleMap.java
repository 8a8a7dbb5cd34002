// Stand-in for Google Play services' map (a renderer these machines lack): it draws nothing but
// keeps its camera position, its markers and its my-location flag.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class GoogleMap {

    public final List<Marker> markers = new ArrayList<>();
    public final UiSettings uiSettings = new UiSettings();
    public CameraPosition cameraPosition = new CameraPosition(new LatLng(0, 0), 2, 0, 0);
    public boolean myLocationEnabled;

    /** The camera position. */
    public CameraPosition a() {
        return cameraPosition;
    }

    /** Turns the my-location layer on or off. */
    public void a(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public UiSettings b() {
        return uiSettings;
    }

    /** Moves the camera. */
    public void a(CameraUpdate update) {
        cameraPosition = update.apply(cameraPosition);
    }

    /** Animates the camera; with nothing drawn, it arrives at once. */
    public void b(CameraUpdate update) {
        a(update);
    }

    public void animateCamera(CameraUpdate update, int durationMs, CancelableCallback callback) {
        a(update);
        if (callback != null) {
            callback.onFinish();
        }
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, options);
        markers.add(marker);
        return marker;
    }

    public interface CancelableCallback {
        void onFinish();
    }
}
