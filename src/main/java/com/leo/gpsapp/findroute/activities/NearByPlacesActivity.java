/*
 * Fills a list with the strings of the nearby_places array resource. Tapping a row builds a geo:
 * query from that row's text and sends it to the Google Maps app alone. No state is kept besides
 * the list view.
 */
package com.leo.gpsapp.findroute.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.leo.gpsapp.findroute.R;

/**
 * Lists kinds of place; tapping one opens Google Maps' search for it near the user.
 */
public class NearByPlacesActivity extends AppCompatActivity implements AdapterView.OnItemClickListener {
    public ListView lvPlaces;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_near_by_places);
        lvPlaces = findViewById(R.id.lvPlaces);
        // simple_list_item_1 shows each string as a single line of text, in the array's order.
        lvPlaces.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
                getResources().getStringArray(R.array.nearby_places)));
        lvPlaces.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // geo:0,0 lets Google Maps search around the user's own position.
        Intent mapIntent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("geo:0,0?q=" + parent.getItemAtPosition(position)));
        // Setting the package means only Google Maps can take the intent; startActivity throws
        // ActivityNotFoundException when that app is not installed.
        mapIntent.setPackage("com.google.android.apps.maps");
        startActivity(mapIntent);
    }
}
