// Stand-in for Google Play services' map UI settings: keeps the my-location button flag.
package com.google.android.gms.maps;

public class UiSettings {

    public boolean myLocationButtonEnabled = true;

    /** Shows or hides the my-location button. */
    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
    }
}
