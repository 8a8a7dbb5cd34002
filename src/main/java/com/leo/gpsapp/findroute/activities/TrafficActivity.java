/*
 * Map screen with a location search box, a banner and an interstitial that is loaded up front.
 * Search queries go to a TrafficSearchListener built with this activity, and the map is stored in
 * googleMap once onMapReady runs.
 */
package com.leo.gpsapp.findroute.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SearchView;

import app.ads.AdLoader;
import app.ui.listeners.TrafficSearchListener;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.leo.gpsapp.findroute.R;

public class TrafficActivity extends AppCompatActivity implements OnMapReadyCallback {
    public GoogleMap googleMap;
    public SearchView searchView;
    public SupportMapFragment mapFragment;
    public AdLoader adLoader;
    public InterstitialAd interstitialAd;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_traffic);
        searchView = findViewById(R.id.sv_location);
        MobileAds.initialize(this, getString(R.string.app_id));
        AdLoader.loadBanner(findViewById(R.id.adView));

        adLoader =new AdLoader(this);
        // Registers an empty callback, so closing an interstitial through adLoader leads to
        // nothing further here.
        adLoader.setOnInterstitialClosed(
                () -> {

                });


        // Separate from adLoader: this ad is created and loaded directly with its own unit id.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        // Create ad request.
        AdRequest adRequest = new AdRequest.Builder().build();

        // Begin loading your interstitial.
        interstitialAd.loadAd(adRequest);


        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Traffic");
        mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.google_map);
        // The listener receives this activity, whose googleMap and searchView fields are public.
        searchView.setOnQueryTextListener(new TrafficSearchListener(this));
        // googleMap stays null until onMapReady runs.
        mapFragment.getMapAsync(this);

    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap=googleMap;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
