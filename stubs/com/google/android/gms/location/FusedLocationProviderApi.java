// Stand-in for Google Play services' fused location provider: it hands on to Android's
// LocationManager (GPS provider), so the device's fixes reach the listener.
package com.google.android.gms.location;

import android.content.Context;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.HashMap;
import java.util.Map;

public class FusedLocationProviderApi {

    public final Map<LocationListener, android.location.LocationListener> registered = new HashMap<>();

    public void requestLocationUpdates(GoogleApiClient client, LocationRequest request, LocationListener listener) {
        android.location.LocationListener forwarder = listener::onLocationChanged;
        registered.put(listener, forwarder);
        // Only the interval reaches the LocationManager: priority and fastestInterval are ignored
        // and GPS alone is used, where the fused provider picks sources by priority.
        locationManager(client).requestLocationUpdates(LocationManager.GPS_PROVIDER,
                request.interval, 0, forwarder, Looper.getMainLooper());
    }

    public void removeLocationUpdates(GoogleApiClient client, LocationListener listener) {
        android.location.LocationListener forwarder = registered.remove(listener);
        if (forwarder != null) {
            locationManager(client).removeUpdates(forwarder);
        }
    }

    private static LocationManager locationManager(GoogleApiClient client) {
        return (LocationManager) client.builder.context.getSystemService(Context.LOCATION_SERVICE);
    }
}
