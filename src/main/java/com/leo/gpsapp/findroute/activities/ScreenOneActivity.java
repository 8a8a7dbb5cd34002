/*
 * Start screen with four image buttons and a native ad. A single onClick dispatches by view id to
 * the next screen, a privacy web page, the share flow, or the app's store listing. The native ad
 * view is made visible and filled only when the ad-loaded callback fires.
 */
package com.leo.gpsapp.findroute.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import app.ads.AdLoader;
import app.share.AppShare;

import com.google.android.gms.ads.MobileAds;
import com.leo.gpsapp.findroute.R;

public class ScreenOneActivity extends AppCompatActivity implements View.OnClickListener {


    public ImageView letsStartButton;
    public ImageView shareAppButton;
    public ImageView rateUsButton;
    public ImageView privacyPolicyButton;
        /**
         * Kept as a field because the load callback calls showNativeAd on it after the ad arrives.
         */
        public AdLoader nativeAdLoader;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_screen_one);

        letsStartButton=findViewById(R.id.lets_start);
        shareAppButton=findViewById(R.id.share_app);
        privacyPolicyButton=findViewById(R.id.privacy_policy);
        rateUsButton=findViewById(R.id.rate_us);
        MobileAds.initialize(this, getString(R.string.app_id));
        nativeAdLoader = new AdLoader(this);
        // Captured by the callback below, which runs after the ad has loaded.
        final View view = findViewById(R.id.native_ad);
        nativeAdLoader.loadNativeAd(unifiedNativeAd -> {
            // Show the ad.
            view.setVisibility(View.VISIBLE);
            nativeAdLoader.showNativeAd(view, unifiedNativeAd);
        });


        letsStartButton.setOnClickListener(this);
        shareAppButton.setOnClickListener(this);
        rateUsButton.setOnClickListener(this);
        privacyPolicyButton.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lets_start:
                // Moves on to the feature hub screen.
                startActivity(new Intent(ScreenOneActivity.this, ScreenSecondActivity.class));
                break;

            case R.id.privacy_policy:
                // If no app can open the link, the exception is caught and the tap has no effect.
                try {
                    startActivity(new Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://privacy.example/policy.html")));
                } catch (ActivityNotFoundException e) {

                }
                break;

            case R.id.share_app:
                try {
                    // An ActivityNotFoundException from AppShare.shareStorePage is caught, and the
                    // tap then has no effect.
                    AppShare.shareStorePage(ScreenOneActivity.this);
                } catch (ActivityNotFoundException e) {
                }
                break;
            case R.id.rate_us:
                try {
                    // The package name selects this app's own listing. The market scheme is tried
                    // first, and the web listing below is used when no app handles it.
                    Uri uri = Uri.parse("market://details?id=" + getPackageName());
                    Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName());
                    Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(goToMarket);
                }
                break;

        }


    }
}
