/*
 * Hub screen with two banners and six image buttons, each opening one feature activity. It also
 * asks for fine location on every creation while that permission is missing. onClick maps the
 * clicked id to a target class and starts it.
 */
package com.leo.gpsapp.findroute.activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import app.ads.AdLoader;
import app.dialogs.PermissionDialogs;

import com.google.android.gms.ads.MobileAds;
import com.leo.gpsapp.findroute.R;

public class ScreenSecondActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_screen_second);
        MobileAds.initialize(this, getString(R.string.app_id));
        AdLoader.loadBanner(findViewById(R.id.adView));
        // The second banner loads into its own view.
        AdLoader.loadBanner(findViewById(R.id.adView2));

        findViewById(R.id.imgeVoiceNav).setOnClickListener(this);
        findViewById(R.id.imgeRootFinder).setOnClickListener(this);
        findViewById(R.id.imgeNearbyPlaces).setOnClickListener(this);
        findViewById(R.id.imgeAddressShare).setOnClickListener(this);
        findViewById(R.id.imgeCompass).setOnClickListener(this);
        findViewById(R.id.imgeTraffic).setOnClickListener(this);

        // RouteFinderActivity enables its location layer only when fine location is already
        // granted, and this call is where the user is asked for it.
        requestLocationPermission();


    }

    /**
     * Acts only while fine location is not granted. Depending on
     * ActivityCompat.shouldShowRequestPermissionRationale, it either adds an explanation dialog or
     * asks the system directly.
     */
    public void requestLocationPermission() {

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {

            // If we should give explanation of requested permissions
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                // Show an alert dialog here with request explanation
                DialogFragment permissionDialog = PermissionDialogs.newInstance(4, true);
                FragmentManager fragmentManager = getSupportFragmentManager();
                // The explanation dialog is shown under the tag "dialog".
                permissionDialog.show(fragmentManager, "dialog");
            } else {
                // Uses request code 4, the same code handed to
                // PermissionDialogs.newInstance.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                        4);
            }

        }
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        if (view.getId() == R.id.imgeVoiceNav) {
            intent = new Intent(this, VoiceNavigationActivity.class);
        } else if (view.getId() == R.id.imgeRootFinder) {
            intent = new Intent(this, RouteFinderActivity.class);
        } else if (view.getId() == R.id.imgeNearbyPlaces) {
            intent = new Intent(this, NearByPlacesActivity.class);
        } else if (view.getId() == R.id.imgeAddressShare) {
            intent = new Intent(this, LocationShareActivity.class);
        } else if (view.getId() == R.id.imgeCompass) {
            intent = new Intent(this, CompassActivity.class);
        } else if (view.getId() == R.id.imgeTraffic) {
            intent = new Intent(this, TrafficActivity.class);
        } else {
            // Clicks from any other view end here, so the startActivity below always gets an
            // intent.
            return;
        }
        startActivity(intent);
    }
}
