// Stand-in for Play services' creator of a place's matched subscriptions: each is read
// from a Parcel as a string.
package com.google.android.gms.location.places;

import android.os.Parcel;
import android.os.Parcelable;

public final class SubscriptionCreator {

    public static final Parcelable.Creator<String> CREATOR = new Parcelable.Creator<String>() {
        @Override
        public String createFromParcel(Parcel source) {
            return source.readString();
        }

        @Override
        public String[] newArray(int size) {
            return new String[size];
        }
    };
}
