package app.places;

import android.app.Activity;
import android.content.Context;
import android.os.Parcelable;
import android.support.v4.util.Preconditions;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.data.BytesParser;
import com.google.android.gms.common.data.DataBufferRef;
import com.google.android.gms.common.data.ParseError;
import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer;
import com.google.android.gms.location.places.AutocompleteFilter;
import com.google.android.gms.location.places.AutocompletePredictionBuffer;
import com.google.android.gms.location.places.Places;
import com.google.android.gms.location.places.SubscriptionCreator;
import com.google.android.gms.maps.model.LatLngBounds;
import com.leo.gpsapp.findroute.R;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.concurrent.TimeUnit;

/**
 * Adapter that handles Autocomplete requests from the Places Geo Data API.<p>
 * Results from the API are converted to {@link Prediction} entries holding their description.<p>
 * Requires the API client to be connected.<p>
 */
public class PlaceAutocompleteAdapter extends ArrayAdapter implements Filterable {
    /**
     * Replaced by each filtering pass; getCount, getItem and getView read only this list, so its
     * size bounds valid positions.
     */
    public ArrayList<Prediction> predictions = new ArrayList<PlaceAutocompleteAdapter.Prediction>();

    /**
     * Autocomplete filter passed with every autocomplete request.
     */
    public AutocompleteFilter typeFilter;

    public LatLngBounds bounds;
    public GoogleApiClient client;
    public Context context;

    public PlaceAutocompleteAdapter(Context context, int resource, GoogleApiClient googleApiClient,
                                    LatLngBounds bounds, AutocompleteFilter filter) {

        // The superclass keeps its own empty list; the overrides below serve predictions instead.
        super(context, resource);
        this.context = context;
        client = googleApiClient;
        this.bounds = bounds;
        typeFilter = filter;
    }

    @Override
    public int getCount() {

        return predictions.size();
    }


    @Override
    public Object getItem(int position) {

        return predictions.get(position);
    }

    @Override
    public Filter getFilter() {

        return new PredictionFilter();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        View v= convertView;
        // A recycled row is reused; a new one is inflated only when none is given.
        if (convertView==null)
        {
            LayoutInflater vi =
                    (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            v = vi.inflate(R.layout.google_places_search_items, null);
        }
        TextView tv= v.findViewById(R.id.tv_google_suggestions);
        tv.setText(predictions.get(position).description);
        return v;
    }


    /**
     * Holder for Places Geo Data Autocomplete prediction results.
     */
    public class Prediction {

        public CharSequence description;

        public Prediction(CharSequence placeId, CharSequence description) {

            this.description = description;
        }

        /**
         * Returns the description of the prediction.
         */
        @Override
        public String toString() {

            return description.toString();
        }
    }

    class PredictionFilter extends Filter {
        @Override
        public FilterResults performFiltering(CharSequence constraint)
        {
            FilterResults results= new FilterResults();
            // A null constraint leaves results at count 0, so publishResults invalidates the list.
            if (constraint!=null)
            {
                // Runs on a worker thread, so predictions itself is swapped only in publishResults.
                ArrayList<Prediction> fetched=fetchPredictions(PlaceAutocompleteAdapter.this, constraint);

                // A null fetch result is replaced with an empty list so getCount and getView never
                // meet null.
                if (fetched!=null){
                    results.values=fetched;
                    results.count=fetched.size();
                }
                else {
                    results.values=new ArrayList<Prediction>();
                }
            }
            return results;
        }

        @Override
        public void publishResults(CharSequence constraint, FilterResults results)
        {
            if (results!=null && results.values!=null) {
                predictions=(ArrayList<Prediction>) results.values;
            }
            // Only a non-empty result triggers a change notification; this cast fails unless the
            // context is an Activity.
            if (results!=null && results.count>0){
                ((Activity) context).runOnUiThread(
                        new ChangeNotifier());
            }
            else {
                notifyDataSetInvalidated();
            }
        }

        class ChangeNotifier implements Runnable{

            @Override
            public void run() {

                notifyDataSetChanged();
            }
        }
    }

    /**
     * Submits an autocomplete request to the Places Geo Data Autocomplete API.
     * Each returned row is converted to a {@link Prediction} holding its description.
     * Returns an empty list if no results were found.
     * Returns null if the API client is not connected or the request did not succeed.
     * @param adapter the adapter.
     * @param constraint autocomplete constraint string.
     * @return results from the autocomplete API or null if the API client is not available.
     */
    public static ArrayList fetchPredictions(PlaceAutocompleteAdapter adapter, CharSequence constraint) {

        // Stays null unless the client is connected and the request succeeds; zero rows give an
        // empty list.
        ArrayList predictions=null;

        if(adapter.client.isConnected()) {

            // Submit the query to the autocomplete API. Block and wait for at most
            // 60s for a result from the API.
            AutocompletePredictionBuffer autocompletePredictions = Places.GeoDataApi.getAutocompletePredictions(adapter.client,
                    constraint.toString(), adapter.bounds, adapter.typeFilter).await(60L, TimeUnit.SECONDS);

            // Confirm that the query completed successfully, otherwise return a null
            if (!autocompletePredictions.getStatus().isSuccess()) {

                // The result buffer is released on failure as well, and null is returned.
                autocompletePredictions.release();
            }
            else {

                Preconditions.checkNotNull(autocompletePredictions);
                // Starting at -1 and incrementing before each get reads rows 0 to count-1; a count
                // of 3 reads rows 0, 1 and 2.
                int position = -1;
                predictions = new ArrayList<>(autocompletePredictions.getCount());
                while (position < autocompletePredictions.getCount() - 1) {
                    // Reading past the last row is not allowed.
                    if (position >= autocompletePredictions.getCount() - 1) {
                        throw new NoSuchElementException(
                                "Cannot advance the iterator beyond " + position);
                    }
                    position++;
                    DataBufferRef row = autocompletePredictions.get(position);
                    String placeId = row.getString("ap_place_id", null);
                    // A missing description becomes the empty string; a missing place id stays
                    // null.
                    String description = row.getString("ap_description", "");
                    Parcelable.Creator creator = SubscriptionCreator.CREATOR;
                    byte[] subscriptionBytes = row.getBytes("ap_matched_subscriptions", null);
                    if (subscriptionBytes != null) {
                        try {
                            BytesParser parsed = BytesParser.parseFrom(subscriptionBytes);
                            if (parsed.items != null) {
                                List subscriptions = new ArrayList<>(parsed.items.length);
                                for (byte[] item : parsed.items) {
                                    subscriptions.add(SafeParcelableSerializer.deserializeFromBytes(item, creator));
                                }
                            }
                        } catch (ParseError error) {
                            // A parse failure is only logged, and the row is still added.
                            if (Log.isLoggable("SafeDataBufferRef", Log.ERROR)) {
                                Log.e("SafeDataBufferRef", "Cannot parse byte[]", error);
                            }
                        }
                    }
                    predictions.add(adapter.new Prediction(placeId, description));
                }
                // Released only after every row's strings have been copied into predictions.
                autocompletePredictions.release();
            }
        }
            return predictions;

    }
}
