// Stand-in for the Places service's autocomplete result: a status and a buffer of rows.
package com.google.android.gms.location.places;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataBufferRef;

import java.util.ArrayList;
import java.util.List;

public class AutocompletePredictionBuffer {

    public final Status status;
    public List<DataBufferRef> rows;

    public AutocompletePredictionBuffer(boolean success, List<DataBufferRef> rows) {
        status = new Status(success);
        this.rows = rows;
    }

    public Status getStatus() {
        return status;
    }

    public int getCount() {
        return rows.size();
    }

    public DataBufferRef get(int position) {
        return rows.get(position);
    }

    /** Releases the rows. */
    public void release() {
        rows = new ArrayList<>();
    }
}
