/*
 * Screen with three buttons that open electricity bill payment pages from different payment
 * services. Each button writes its page address into Common_Webview.CommonWebview and then starts
 * that activity, which loads the address. On creation the screen shows a progress dialog that
 * closes after two seconds, initializes the Audience Network SDK, adds a 50-dp banner to the
 * elec_fb_banner_ad container and loads an interstitial that shows itself once it is ready.
 * onDestroy releases both ads.
 */
package com.zallara.onlineapp;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public class Electricity extends AppCompatActivity {
    ProgressDialog progressDialog;
    /**
     * Banner built and loaded in onCreate and destroyed in onDestroy.
     */
    AdView adView;
    private final String TAG = Electricity.class.getSimpleName(); // for debugging purpose
    /**
     * Reassigned for each of the three lookups, so afterwards it refers to btnAmazonPay, while
     * each listener stays on the button it was set on.
     */
    Button button;
    /**
     * The interstitial is shown from its own load callback, so no code outside that listener calls
     * show().
     */
    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.electricity);
        getSupportActionBar().setTitle("Electricity Bill");
        // The Runnable captures this dialog and dismisses it 2000 ms later, no matter how far the
        // ads have loaded.
        final ProgressDialog progress = new ProgressDialog(this);
        progress.setTitle("Please wait...");
        progress.setMessage("Showing Ad");
        progress.show();
        Runnable progressRunnable = new Runnable() {
            @Override
            public void run() {
                progress.dismiss();
            }
        };
        // The Handler is bound to the main thread's looper because it is created in onCreate.
        Handler prHandle = new Handler();
        prHandle.postDelayed(progressRunnable, 2000); // 2.0 sec
        // Initialization precedes the creation of both ad objects.
        AudienceNetworkAds.initialize(this);
        adView = new AdView(this, "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        // Needs the electricity layout from setContentView above to find the banner container.
        LinearLayout adContainer = findViewById(R.id.elec_fb_banner_ad);
        adContainer.addView(adView);
        adView.loadAd();
        // Instantiate the interstitialAd object
        interstitialAd = new InterstitialAd(this, "YOUR_INTERSTITIAL_PLACEMENT_ID");
        // Create listeners for the Interstitial Ad
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

                Log.e(TAG, "Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {

                Log.e(TAG, "Interstitial ad dismissed.");
            }

            @Override
            public void onError(Ad ad, AdError adError) {

                // Errors are only logged, so the payment buttons still work when no interstitial
                // loads.
                Log.e(TAG, "Interstitial ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.d(TAG, "Interstitial ad is loaded and ready to be displayed!");
                // Showing from the load callback means the interstitial appears whenever loading
                // completes.
                interstitialAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {
                Log.d(TAG, "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                Log.d(TAG, "Interstitial ad impression logged!");
            }
        };
        // The listener is registered before loadAd so it receives the load callbacks.
        interstitialAd.setAdListener(interstitialAdListener);
        interstitialAd.loadAd();
        button = findViewById(R.id.btnPaytm);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The field is written before startActivity because Common_Webview reads it in its
                // onCreate.
                Common_Webview.CommonWebview = "https://paytm.com/electricity-bill-payment";
                Intent intent = new Intent(getApplicationContext(), Common_Webview.class);
                startActivity(intent);
            }
        });
        button = findViewById(R.id.btnMobikwik);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Common_Webview.CommonWebview = "https://www.mobikwik.com/electricity-bill-payment";
                Intent intent = new Intent(getApplicationContext(), Common_Webview.class);
                startActivity(intent);
            }
        });
        button = findViewById(R.id.btnAmazonPay);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Common_Webview.CommonWebview = "https://www.amazon.in/hfc/bill/electricity?ref_=apay_deskhome_Electricity";
                Intent intent = new Intent(getApplicationContext(), Common_Webview.class);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Both ads are released before the superclass teardown; onCreate always assigns these
        // fields, so neither is null here.
        adView.destroy();
        interstitialAd.destroy();
        super.onDestroy();
    }
}
