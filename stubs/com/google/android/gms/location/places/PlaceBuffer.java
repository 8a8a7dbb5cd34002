// Stand-in for Google Play services' buffer of places: the Places stand-in looks up no place by
// id, so none is ever made.
package com.google.android.gms.location.places;

import com.google.android.gms.common.api.Status;

public abstract class PlaceBuffer {

    public abstract Status getStatus();

    public abstract void release();

    public abstract Place get(int index);
}
