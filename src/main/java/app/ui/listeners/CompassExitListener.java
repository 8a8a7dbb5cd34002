/*
 * Dialog click listener bound at construction to one compass activity, which it closes on a click.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import com.leo.gpsapp.findroute.activities.CompassActivity;

/**
 * Finishes the compass activity.
 */
public class CompassExitListener implements DialogInterface.OnClickListener{

    public final CompassActivity activity;

    public CompassExitListener(CompassActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick (DialogInterface dialog,int which){

        // Ignores dialog and which, so every button closes it.
        activity.finish();
    }
}
