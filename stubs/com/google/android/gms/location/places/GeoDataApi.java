// Stand-in for Google's Places service, which can't be had here: it answers autocomplete requests
// from a small list of places of its own, matching the typed text against the start of a word.
package com.google.android.gms.location.places;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.data.DataBufferRef;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class GeoDataApi {

    static final String[] PLACES = {
            "London, United Kingdom",
            "Los Angeles, CA, USA",
            "New York, NY, USA",
            "Paris, France",
            "Berlin, Germany",
            "Tokyo, Japan",
    };

    /** Asks for the places that match the text; a client without the Places API fails. */
    public PendingResult<AutocompletePredictionBuffer> getAutocompletePredictions(GoogleApiClient client, String text,
            LatLngBounds bounds, AutocompleteFilter filter) {
        boolean hasPlacesApi = client.builder.apis.contains(Places.GEO_DATA_API);
        List<DataBufferRef> rows = new ArrayList<>();
        for (int i = 0; hasPlacesApi && i < PLACES.length; i++) {
            if (matches(PLACES[i], text)) {
                Map<String, Object> columns = new HashMap<>();
                columns.put("ap_place_id", "place-" + i);
                columns.put("ap_description", PLACES[i]);
                rows.add(new DataBufferRef(columns));
            }
        }
        AutocompletePredictionBuffer result = new AutocompletePredictionBuffer(hasPlacesApi, rows);
        // The result is ready at once, so await ignores its timeout and unit.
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
