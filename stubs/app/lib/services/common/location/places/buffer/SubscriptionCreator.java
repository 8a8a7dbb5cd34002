// Stand-in for the services library's creator of a place's matched subscriptions: each is read
// from a Parcel as a string.
package app.lib.services.common.location.places.buffer;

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
