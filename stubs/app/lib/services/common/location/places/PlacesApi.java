// Stand-in for Google's Places service, which can't be had here: it answers autocomplete requests
// from a small list of places of its own, matching the typed text against the start of a word.
package app.lib.services.common.location.places;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.places.AutocompleteFilter;
import com.google.android.gms.maps.model.LatLngBounds;

import app.lib.services.common.api.client.ApiClient;
import app.lib.services.common.location.places.buffer.DataBuffer;

import d.d.b.a.i.a.g;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public final class PlacesApi {

    public static final GeoData geoData = new GeoData();

    static final String[] PLACES = {
            "London, United Kingdom",
            "Los Angeles, CA, USA",
            "New York, NY, USA",
            "Paris, France",
            "Berlin, Germany",
            "Tokyo, Japan",
    };

    public static class GeoData {

        /** Asks for the places that match the text; a client without the Places API fails. */
        public Pending getPredictions(ApiClient client, String text, LatLngBounds bounds, AutocompleteFilter filter) {
            boolean hasPlacesApi = client instanceof GoogleApiClient && ((GoogleApiClient) client).builder.apis.contains(g.c);
            List<DataBuffer> rows = new ArrayList<>();
            for (int i = 0; hasPlacesApi && i < PLACES.length; i++) {
                if (matches(PLACES[i], text)) {
                    Map<String, Object> columns = new HashMap<>();
                    columns.put("ap_place_id", "place-" + i);
                    columns.put("ap_description", PLACES[i]);
                    rows.add(new DataBuffer(columns));
                }
            }
            PredictionResult result = new PredictionResult(hasPlacesApi, rows);
            return (timeout, unit) -> result;
        }

        /** Whether a word of the place starts with the text, case ignored. */
        static boolean matches(String place, String text) {
            for (int i = 0; i < place.length(); i++) {
                boolean wordStart = i == 0 || !Character.isLetterOrDigit(place.charAt(i - 1));
                if (wordStart && place.regionMatches(true, i, text, 0, text.length())) {
                    return true;
                }
            }
            return false;
        }
    }

    public interface Pending {
        PredictionResult await(long timeout, TimeUnit unit);
    }
}
