/*
 * Builds a plain-text send intent whose text ends in the store link for the calling package's own
 * id, then wraps it in a chooser so the user picks the app that sends it.
 */
package app.share;

import android.app.Activity;
import android.content.Intent;

/**
 * Shares the app's store page through the share chooser.
 */
public class AppShare {

    public static void shareStorePage(Activity activity) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_TEXT, "Find your way with this app: "
                + "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
        activity.startActivity(Intent.createChooser(share, "Share via"));
    }
}
