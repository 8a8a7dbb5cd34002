// Stand-in for Google Play services' LatLngBounds: the route finder hands none to the Places
// stand-in, which does not bias by area.
package com.google.android.gms.maps.model;

public class LatLngBounds {
}
