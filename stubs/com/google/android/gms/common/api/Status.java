// Stand-in for Google Play services' status of a call.
package com.google.android.gms.common.api;

public class Status {

    public final boolean success;

    public Status(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
