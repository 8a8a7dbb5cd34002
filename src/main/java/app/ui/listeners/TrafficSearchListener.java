package app.ui.listeners;

import android.support.v7.widget.SearchView;

import com.leo.gpsapp.findroute.activities.TrafficActivity;

/**
 * Search query listener of the traffic screen that never consumes the query.
 */
public class TrafficSearchListener implements SearchView.OnQueryTextListener {

    public final TrafficActivity activity;

    public TrafficSearchListener(TrafficActivity activity) {

        this.activity = activity;
    }

    /**
     * Always returns false; the query argument is never read.
     */
    @Override
    public boolean onQueryTextSubmit(String query) {

        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {

        return false;
    }
}
