// Stand-in for Google Play services' status of a places result.
package com.google.android.gms.common.api;

public interface Status {
    /** Whether the call succeeded. */
    boolean c();
}
