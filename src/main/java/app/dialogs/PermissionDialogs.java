/*
 * newInstance stores the request code and the finishActivity flag as fragment arguments, which the
 * framework keeps when it recreates the fragment. The dialog reads them back when it is built and
 * when it is cancelled. The OK button passes that same code to requestPermissions, so the host
 * activity's permission result arrives under it, for example code 4 from the hub screen.
 */
package app.dialogs;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

/**
 * Explains why the app needs the location before Android asks for it. Its button asks for fine
 * location; closing it without that finishes the screen when finishActivity is true.
 */
public class PermissionDialogs extends DialogFragment {

    /**
     * Create the dialog only through this method, because onCreateDialog and onCancel read
     * getArguments(), which the bare constructor leaves null.
     */
    public static PermissionDialogs newInstance(int requestCode, boolean finishActivity) {
        Bundle arguments = new Bundle();
        arguments.putInt("requestCode", requestCode);
        arguments.putBoolean("finishActivity", finishActivity);
        PermissionDialogs dialog = new PermissionDialogs();
        dialog.setArguments(arguments);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setMessage("This app needs your location to show where you are and find routes from it.")
                .setPositiveButton(android.R.string.ok, (dialog, which) ->
                        ActivityCompat.requestPermissions(getActivity(),
                                new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                                getArguments().getInt("requestCode")))
                .create();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // onCancel runs for back or a tap outside the dialog, not for the OK button, so only
        // declining can finish the screen.
        if (getArguments().getBoolean("finishActivity")) {
            getActivity().finish();
        }
    }
}
