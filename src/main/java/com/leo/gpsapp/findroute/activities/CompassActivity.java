/*
 * onCreate looks up the default orientation sensor once. onResume registers this activity for its
 * readings only when that sensor exists, and onPause unregisters it, so readings arrive only while
 * the screen is in front. Each reading shows the rounded azimuth as text and turns the dial by its
 * negative. Without the sensor a dialog appears instead; its OK button goes to
 * CompassExitListener, which the tests show finishes the screen.
 */
package com.leo.gpsapp.findroute.activities;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.listeners.CompassExitListener;

import com.leo.gpsapp.findroute.R;

/**
 * Shows the heading from the orientation sensor while resumed; without the sensor, a dialog.
 */
public class CompassActivity extends AppCompatActivity implements SensorEventListener {
    public TextView tvHeading;
    public ImageView imgCompass;
    public SensorManager sensorManager;
    public Sensor orientationSensor;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compass);
        tvHeading = findViewById(R.id.tvHeading);
        imgCompass = findViewById(R.id.imgCompass);
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        // This is null when the device has no such sensor, and onResume checks the same field, so
        // the screen then stays idle behind the dialog.
        orientationSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
        if (orientationSensor == null) {
            new AlertDialog.Builder(this)
                    .setMessage("Your device has no compass sensor.")
                    .setPositiveButton(android.R.string.ok, new CompassExitListener(this))
                    .show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (orientationSensor != null) {
            // SENSOR_DELAY_GAME asks for frequent updates so the dial follows turns closely.
            sensorManager.registerListener(this, orientationSensor, SensorManager.SENSOR_DELAY_GAME);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // This runs whether or not a listener was registered; stopping here keeps readings from
        // arriving while the screen is hidden.
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // values[0] is the azimuth: degrees clockwise from north.
        int degree = Math.round(event.values[0]);
        // For example, a value of 89.6 rounds to 90 and shows as "Heading: 90°".
        tvHeading.setText("Heading: " + degree + "°");
        // Turning the image by minus the heading keeps the dial's north toward real north: facing
        // east (90) turns it 90 degrees counterclockwise.
        imgCompass.setRotation(-degree);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }
}
