/*
 * onCreate reads the GPS provider's last known fix once, and only when fine location is granted.
 * It first shows the fix's coordinates, then replaces them with the first address line if the
 * geocoder returns one. The fix stays in location and the shown text in tvAddress, and onClick
 * shares both: the text plus a map link built from the same coordinates. Without a grant or a fix,
 * location stays null, the screen says so and the share button does nothing.
 */
package com.leo.gpsapp.findroute.activities;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.leo.gpsapp.findroute.R;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * Shows the device's last known location as an address and shares it with a map link.
 */
public class LocationShareActivity extends AppCompatActivity implements View.OnClickListener {
    public TextView tvAddress;
    public Button btnShare;
    public Location location;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location_share);
        tvAddress = findViewById(R.id.tvAddress);
        btnShare = findViewById(R.id.btnShare);
        btnShare.setOnClickListener(this);

        // getLastKnownLocation throws a SecurityException without this permission, so it is called
        // only once the permission is granted.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            // Only the cached fix is read and no updates are requested, so the fix can be old, and
            // it is null if GPS has never had one.
            location = ((LocationManager) getSystemService(Context.LOCATION_SERVICE))
                    .getLastKnownLocation(LocationManager.GPS_PROVIDER);
        }
        if (location == null) {
            tvAddress.setText("No location yet: allow location and turn on GPS.");
            return;
        }
        // The coordinates stand in for the address when the geocoder finds none.
        tvAddress.setText(location.getLatitude() + ", " + location.getLongitude());
        try {
            // Asks for at most one match, and only that match's first address line is used.
            List<Address> addresses = new Geocoder(this, Locale.getDefault())
                    .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            // An empty list, or an IOException when the lookup fails, leaves the coordinates
            // shown, for example "51.5, -0.12".
            if (!addresses.isEmpty()) {
                tvAddress.setText(addresses.get(0).getAddressLine(0));
            }
        } catch (IOException e) {
        }
    }

    @Override
    public void onClick(View view) {
        // Without a fix there is nothing to send.
        if (location == null) {
            return;
        }
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        // The text is whatever tvAddress shows, either the address or the coordinates. It is
        // followed by a newline and the maps link ending in q=51.5,-0.12 for that fix.
        share.putExtra(Intent.EXTRA_TEXT, tvAddress.getText() + "\nhttps://maps.google.com/?q="
                + location.getLatitude() + "," + location.getLongitude());
        startActivity(Intent.createChooser(share, "Share location via"));
    }
}
