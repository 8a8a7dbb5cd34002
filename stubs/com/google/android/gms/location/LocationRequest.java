// Stand-in for Google Play services' location request.
package com.google.android.gms.location;

public class LocationRequest {

    public static final int PRIORITY_BALANCED_POWER_ACCURACY = 102;

    public long interval;
    public long fastestInterval;
    public int priority;

    /** The interval. */
    public LocationRequest c(long millis) {
        interval = millis;
        return this;
    }

    /** The fastest interval. */
    public LocationRequest b(long millis) {
        fastestInterval = millis;
        return this;
    }

    /** The priority. */
    public LocationRequest b(int priority) {
        this.priority = priority;
        return this;
    }
}
