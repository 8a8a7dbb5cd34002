/*
 * Turns a spoken destination into Google Maps navigation. A tap starts the speech recognizer with
 * request code 100. onActivityResult writes the top match into txtResult, then either starts
 * navigation directly or, if an interstitial is shown, leaves that to the interstitial-closed
 * callback set in onCreate. Both paths build the same intent from txtResult, which carries the
 * destination between them.
 */
package com.leo.gpsapp.findroute.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.ads.AdLoader;

import com.google.android.gms.ads.MobileAds;
import com.leo.gpsapp.findroute.R;

import java.util.ArrayList;
import java.util.Locale;

public class VoiceNavigationActivity extends AppCompatActivity implements View.OnClickListener{
    public TextView txtResult;
    public ImageView voice_input_btn;
    public AdLoader adLoader;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voice_navigation);
        MobileAds.initialize(this, getString(R.string.app_id));
        AdLoader.loadBanner(findViewById(R.id.adView));
        adLoader =new AdLoader(this);
        final View view = findViewById(R.id.native_ad);
        adLoader.loadNativeAd(unifiedNativeAd -> {
            // Show the ad.
            view.setVisibility(View.VISIBLE);
            adLoader.showNativeAd(view, unifiedNativeAd);
        });
        // Fires for any interstitial closed through adLoader, including the one shown in
        // startVoiceInput, and uses whatever text txtResult holds at that moment.
        adLoader.setOnInterstitialClosed(
                () -> {
                    Intent intent = new Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("google.navigation:q="+Uri.encode(txtResult.getText().toString())));
                    intent.setPackage("com.google.android.apps.maps");
                    startActivity(intent);
                });


        // Assigned after the callback above is registered; the lambda reads the field only when it
        // runs, so the order is harmless.
        txtResult = findViewById(R.id.txtResult);
        voice_input_btn = findViewById(R.id.voice_input_btn);
        voice_input_btn.setOnClickListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            // Matches the request code passed in startVoiceInput.
            case 100: {
                // A cancelled recognition or a missing result leaves txtResult as it was and
                // starts nothing.
                if (resultCode == RESULT_OK && null != data) {

                    ArrayList<String> result = data
                            .getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    // The recognizer orders its matches best first, so index 0 is the most likely
                    // phrase.
                    txtResult.setText(result.get(0));
                    // Navigation starts here only when adLoader.showInterstitial() returns false.
                    // Otherwise this branch starts nothing, and only the callback registered in
                    // onCreate launches the same intent.
                    if(!adLoader.showInterstitial()){
                        Intent intent = new Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("google.navigation:q="+Uri.encode(txtResult.getText().toString())));
                        intent.setPackage("com.google.android.apps.maps");
                        startActivity(intent);
                    }

                }
                break;
            }

        }
    }

    /**
     * Checks that some activity can handle speech recognition before starting it; otherwise it
     * shows a toast. showInterstitial is called before recognition starts, and its return value is
     * ignored here.
     */
    public void startVoiceInput() {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault());
        if (intent.resolveActivity(getPackageManager())
                != null) {
            adLoader.showInterstitial();
            startActivityForResult(intent,100);
        } else {
            Toast.makeText(this, "Your Device Don't Support Speech Input",
                    Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onClick(View view) {
        // Only the microphone button has this listener, set in onCreate.
        if(view.getId()==R.id.voice_input_btn)
            startVoiceInput();
    }
}
