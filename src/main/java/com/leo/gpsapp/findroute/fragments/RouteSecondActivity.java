/*
 * onCreate builds a Places client tied to this activity, gives it to PlaceAutocompleteAdapter and
 * sets that adapter on the destination field, so typing there brings up place suggestions. The
 * button reads the field's text. Empty text gets a toast; anything else is encoded into a
 * google.navigation query that is sent only to the Google Maps app. Navigation does not use the
 * client.
 */
package com.leo.gpsapp.findroute.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.Toast;

import app.places.PlaceAutocompleteAdapter;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.places.Places;
import com.leo.gpsapp.findroute.R;

/**
 * Destination search: the destination field suggests places, and the button hands the destination
 * to the Google Maps app for navigation.
 */
public class RouteSecondActivity extends AppCompatActivity implements GoogleApiClient.OnConnectionFailedListener {
    public AutoCompleteTextView etDestination;
    public Button btnNavigate;
    public GoogleApiClient googleApiClient;
    public PlaceAutocompleteAdapter placesAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_route_second);
        etDestination = findViewById(R.id.etDestination);
        btnNavigate = findViewById(R.id.btnNavigate);

        // enableAutoManage with id 0 ties the client's connect and disconnect to this activity's
        // lifecycle, and sends failures it cannot resolve to onConnectionFailed.
        googleApiClient = new GoogleApiClient.Builder(this).enableAutoManage(this, 0, this).addApi(Places.GEO_DATA_API).build();
        placesAdapter = new PlaceAutocompleteAdapter(this, R.layout.places_search_items, googleApiClient, null, null);
        googleApiClient.connect();
        etDestination.setAdapter(placesAdapter);

        btnNavigate.setOnClickListener(view -> {
            String destinationAddress = etDestination.getText().toString();
            // Only the empty string is refused; text made only of spaces still goes to Maps.
            if (destinationAddress.isEmpty()) {
                Toast.makeText(this, "Please enter destination address!", Toast.LENGTH_SHORT).show();
            } else {
                // Uri.encode escapes commas and spaces, so "Tokyo, Japan" becomes
                // q=Tokyo%2C%20Japan.
                Intent mapIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("google.navigation:q=" + Uri.encode(destinationAddress)));
                mapIntent.setPackage("com.google.android.apps.maps");
                startActivity(mapIntent);
            }
        });
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }
}
