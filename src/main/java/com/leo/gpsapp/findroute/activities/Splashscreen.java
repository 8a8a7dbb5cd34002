/*
 * Full-screen splash that asks for fine and coarse location when either is missing. One second
 * after creation it opens ScreenOneActivity and finishes itself.
 */
package com.leo.gpsapp.findroute.activities;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.Window;
import android.view.WindowManager;

import com.leo.gpsapp.findroute.R;

public class Splashscreen extends Activity {
    /**
     * Sent with the permission request below.
     */
    public int permissionRequestCode = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Has to run before setContentView, which the framework requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.splashscreen_ss);

        final String[] permissions = new String[]{
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION};

        // Starts true, so below API 23, where permissions are granted at install, no request is
        // made.
        boolean allPermissionsGranted = true;
        if (Build.VERSION_CODES.M <= Build.VERSION.SDK_INT) {
            for (String permission : permissions) {
                // The && short-circuits: if fine location is denied, the flag becomes false and
                // the coarse check is skipped.
                allPermissionsGranted = allPermissionsGranted
                        && (ContextCompat.checkSelfPermission(this, permission)
                        == PackageManager.PERMISSION_GRANTED);
            }
        }

        if (!allPermissionsGranted) {
            ActivityCompat.requestPermissions(this, permissions, permissionRequestCode);
        }


        // The timer does not wait for the permission answer. After 1000 ms the next screen opens,
        // and finish removes the splash from the back stack.
        new Handler().postDelayed(() -> {
            Intent i = new Intent(Splashscreen.this, ScreenOneActivity.class);
            startActivity(i);
            finish();
        }, 1000);


    }
}
