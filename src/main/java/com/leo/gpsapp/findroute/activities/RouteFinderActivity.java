/*
 * Shows a map, centres it once on the device's location, and hands a typed destination to Google
 * Maps navigation. onCreate wires the views, a Places client that feeds the destination
 * autocomplete, and the find-path button. onMapReady stores the map and calls enableMyLocation,
 * which, when location access is available, builds a LocationServices client whose onConnected
 * requests updates. onLocationChanged places a marker, positions the camera and then removes
 * updates. The button takes the map's camera target as the origin, not the device fix, and
 * launches navigation to the destination text.
 */
package com.leo.gpsapp.findroute.activities;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import app.ads.AdLoader;
import app.places.PlaceAutocompleteAdapter;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.PlaceBuffer;
import com.google.android.gms.location.places.Places;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.leo.gpsapp.findroute.R;
import com.leo.gpsapp.findroute.fragments.RouteSecondActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class RouteFinderActivity extends AppCompatActivity implements OnMapReadyCallback, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LocationListener {

    /**
     * Null until onMapReady. The button handler checks it. enableMyLocation and onLocationChanged
     * are reached only after it has been assigned, because location updates are requested only
     * from the client that enableMyLocation builds.
     */
    public GoogleMap mMap;
    public double latitude;
    public double longitude;
    public Button btnFindPath;
    public EditText etOrigin;
    public AutoCompleteTextView etDestination;
    public PlaceAutocompleteAdapter placesAdapter;
    /**
     * Set on each button tap from the LatLng text of the camera target.
     */
    public String currentLatLng;
    public String destinationAddress;
    public LocationRequest locationRequest;
    public Marker currentLocationMarker;
    /**
     * Holds one client at a time. onCreate stores the Places client, and buildApiClient then
     * overwrites it with a LocationServices client. onConnected and onLocationChanged use
     * whichever client is stored when they run.
     */
    public GoogleApiClient googleApiClient;
    private final List<Place> PlacesResultList = new ArrayList<>();
    private final List<String> DataList = new ArrayList<>();

    /**
     * On success it hides the keyboard and builds a LatLng from the first returned place; that
     * value stays in a local.
     */
    private ResultCallback<PlaceBuffer> resultListener = new ResultCallback<PlaceBuffer>() {

        @Override
        public void onResult(PlaceBuffer places) {
            // Returns early when the status is not a success, so places.get(0) is reached only
            // after it passes.
            if (!places.getStatus().isSuccess()) {
                // Releases the buffer on the failure path before returning.
                places.release();
                return;
            }
            final Place placeLoaded = places.get(0);
            hideKeyboard();
            LatLng location = new LatLng(placeLoaded.getLatLng().latitude, placeLoaded.getLatLng().longitude);

        }
    };
    private final List<String> SuggestionList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_route_finder);
        MobileAds.initialize(this, getString(R.string.app_id));
        // MobileAds is initialised on the line above, before the banner request is made.
        AdLoader.loadBanner(findViewById(R.id.adView));

        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        // The map arrives later through onMapReady, so mMap is still null when onCreate returns.
        mapFragment.getMapAsync(this);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        btnFindPath = findViewById(R.id.btnFindPath);
        etOrigin = findViewById(R.id.etOrigin);
        etDestination = findViewById(R.id.etDestination);

        // A tap on the destination field opens the RouteSecondActivity screen rather than only
        // focusing the field.
        etDestination.setOnClickListener(view -> openDestinationSearch());

        GoogleApiClient.Builder builder = new GoogleApiClient.Builder(this);
        // Ties the client's connection to this activity's lifecycle, with client id 0 and this
        // activity as the failure listener.
        builder.enableAutoManage(this, 0, this);
        builder.addApi(Places.GEO_DATA_API);
        googleApiClient = builder.build();
        // The adapter is given the Places client so its suggestions are fetched through it.
        placesAdapter = new PlaceAutocompleteAdapter(this, R.layout.places_search_items, googleApiClient, null, null);
        googleApiClient.connect();
        etDestination.setAdapter(placesAdapter);
        // Takes the camera target as the origin, so a tap does nothing until onMapReady assigns
        // mMap.
        btnFindPath.setOnClickListener(view -> {
            if (mMap == null) {
                return;
            }
            // If the user has panned the map, the origin is the centre of the view, not the last
            // location fix.
            latitude = mMap.getCameraPosition().target.latitude;
            longitude = mMap.getCameraPosition().target.longitude;
            currentLatLng = new LatLng(latitude, longitude).toString();

            try {
                Geocoder geocoder = new Geocoder(getBaseContext(), Locale.getDefault());
                // Asks for at most one address. Any exception, such as an I/O failure, is
                // swallowed by the catch below, leaving etOrigin unchanged while the tap goes on
                // to the destination check.
                List<Address> addresses = geocoder.getFromLocation(mMap.getCameraPosition().target.latitude, mMap.getCameraPosition().target.longitude, 1);
                if (addresses.size() > 0) {
                    String address = addresses.get(0).getThoroughfare();
                    etOrigin.setText(address + " " + addresses.get(0).getLocality());
                    // Replaces the street and locality text set just above, so the field shows "My
                    // Location" whenever a result came back.
                    etOrigin.setText("My Location");
                }
            } catch (Exception e) {
            }

            // Read from the autocomplete field. An empty string takes the toast branch below and
            // starts no navigation.
            destinationAddress = etDestination.getText().toString();

            if (currentLatLng.isEmpty()) {
                Toast.makeText(RouteFinderActivity.this, "Please enter origin address!", Toast.LENGTH_SHORT).show();
            } else if (destinationAddress.isEmpty()) {
                Toast.makeText(RouteFinderActivity.this, "Please enter destination address!", Toast.LENGTH_SHORT).show();
            } else {
                // The destination text goes into the navigation URI encoded. Setting the package
                // limits the handler to the Google Maps app.
                Uri gmmIntentUri = Uri.parse("google.navigation:q=" + Uri.encode(destinationAddress));
                Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                mapIntent.setPackage("com.google.android.apps.maps");
                startActivity(mapIntent);
            }
        });

    }


    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        // Called right after the assignment, so mMap is non-null inside enableMyLocation.
        enableMyLocation();
    }

    /**
     * Below API 23, location permission is granted at install, so it builds the location client,
     * turns on the my-location layer and hides its button. On 23 and above it builds the client
     * and enables the layer only when fine location is already granted; otherwise it does nothing,
     * and no request is made from here.
     */
    public void enableMyLocation() {


        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            buildApiClient();
            mMap.setMyLocationEnabled(true);
            mMap.getUiSettings().setMyLocationButtonEnabled(false);

        } else {

            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                buildApiClient();
                mMap.setMyLocationEnabled(true);
            }
        }
    }

    /**
     * Connection failures of both clients land here and are ignored.
     */
    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }

    /**
     * Runs for the LocationServices client from buildApiClient, the only builder here that
     * registers connection callbacks. It asks for balanced-power updates at 1000 ms intervals,
     * delivered to onLocationChanged, but only if fine location is still granted at this point.
     */
    @Override
    public void onConnected(Bundle bundle) {
        locationRequest = new LocationRequest();
        locationRequest.setInterval(1000L);
        locationRequest.setFastestInterval(1000L);
        locationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            LocationServices.FusedLocationApi.requestLocationUpdates(googleApiClient, locationRequest, this);
        }

    }

    /**
     * Suspension is ignored, and updates are not requested again here.
     */
    @Override
    public void onConnectionSuspended(int i) {

    }

    /**
     * Removes the previous marker first, so this method keeps at most one marker of its own on the
     * map. It then issues several camera moves in a row; the last one sets zoom 10, tilt 70 and
     * bearing 150 around the fix. Finally it asks the stored client to remove updates, so later
     * fixes stop re-centring the camera once the removal takes effect.
     */
    @Override
    public void onLocationChanged(Location location) {
        if (currentLocationMarker != null) {
            currentLocationMarker.remove();
        }
        Log.d("lat = ", location.getLatitude() + "");
        LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(latLng);
        // marker title and icon
        markerOptions.title("Current Location");
        markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_map_marker));
        currentLocationMarker = mMap.addMarker(markerOptions);
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 10.0F));
        mMap.moveCamera(CameraUpdateFactory.zoomIn());
        mMap.animateCamera(CameraUpdateFactory.zoomTo(10.0F), 2000, null);
        CameraPosition cameraPosition =
                new CameraPosition(latLng, 10, 70, 150);
        mMap.animateCamera(CameraUpdateFactory.newLatLng(latLng));
        mMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));

        if (googleApiClient != null) {
            LocationServices.FusedLocationApi.removeLocationUpdates(googleApiClient, this);
        }

    }

    /**
     * Builds and connects a new LocationServices client and stores it in googleApiClient,
     * replacing the Places client from onCreate. Connecting leads to onConnected or
     * onConnectionFailed.
     */
    public synchronized void buildApiClient() {
        GoogleApiClient.Builder builder = new GoogleApiClient.Builder(this);
        builder.addOnConnectionFailedListener(this);
        builder.addConnectionCallbacks(this);
        builder.addApi(LocationServices.API);
        googleApiClient = builder.build();
        googleApiClient.connect();
    }

    /**
     * Starts RouteSecondActivity with no extras. It is started without a result request, so
     * nothing comes back into etDestination here.
     */
    public void openDestinationSearch() {
        Intent intent = new Intent(this, RouteSecondActivity.class);
        startActivity(intent);
    }

    /**
     * Uses the focused view's window token, and does nothing when no view has focus.
     */
    public void hideKeyboard() {
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
