// Stand-in for the Places service's autocomplete result: a status and a buffer of rows.
package app.lib.services.common.location.places;

import app.lib.services.common.location.places.buffer.DataBuffer;

import java.util.ArrayList;
import java.util.List;

public class PredictionResult {

    public final Status status;
    public List<DataBuffer> rows;

    public PredictionResult(boolean success, List<DataBuffer> rows) {
        status = new Status(success);
        this.rows = rows;
    }

    public Status getStatus() {
        return status;
    }

    public int getCount() {
        return rows.size();
    }

    public DataBuffer get(int position) {
        return rows.get(position);
    }

    /** Releases the rows. */
    public void release() {
        rows = new ArrayList<>();
    }

    public static class Status {

        public final boolean success;

        public Status(boolean success) {
            this.success = success;
        }

        public boolean isSuccess() {
            return success;
        }
    }
}
