/*
 * Screen of package-list buttons for several satellite TV providers. Each button writes a fixed
 * address into Common_Webview.CommonWebview and then starts that activity, which loads the
 * address. On creation the screen shows a progress dialog that a Handler dismisses after two
 * seconds, initializes the Audience Network SDK, adds a 50-dp banner to the layout and starts
 * loading an interstitial whose listener shows it as soon as it loads. onDestroy releases both
 * ads.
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

public class DTH_Plans extends AppCompatActivity {
    /**
     * Banner created in onCreate, placed in the dth_plans_fb_banner_ad container and released in
     * onDestroy.
     */
    AdView adView;
    private final String TAG = DTH_Plans.class.getSimpleName(); // for debugging purpose
    /**
     * Reused for each findViewById lookup; after onCreate it points only at the last button wired,
     * while each listener already set keeps its own address.
     */
    Button button;
    /**
     * Set in onCreate; its listener calls show() as soon as loading finishes, so the ad appears
     * without any user action.
     */
    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.dth_plans);
        getSupportActionBar().setTitle("DTH Plans");

        // Local and final so the Runnable below can dismiss it. Its 2000 ms lifetime does not
        // depend on ad loading, so it closes whether or not an ad has appeared.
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
        // The no-argument Handler binds to the current thread's Looper, which in onCreate is the
        // main thread, so the dismiss runs on the UI thread.
        Handler prHandle = new Handler();
        prHandle.postDelayed(progressRunnable, 2000); // 2.0 sec
        // The SDK is initialized before either ad object is built or loaded.
        AudienceNetworkAds.initialize(this);
        adView = new AdView(this,     "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        // The container comes from the dth_plans layout, so setContentView must run before this
        // lookup.
        LinearLayout adContainer = findViewById(R.id.dth_plans_fb_banner_ad);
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

                // Load failures are only logged; the buttons work the same without the
                // interstitial.
                Log.e(TAG, "Interstitial ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.d(TAG, "Interstitial ad is loaded and ready to be displayed!");
                // Showing straight from the load callback means the ad can appear at any point
                // after onCreate, including after the progress dialog is gone or while the user is
                // tapping buttons.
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
        // The listener is attached before loadAd so the load callbacks reach it.
        interstitialAd.setAdListener(interstitialAdListener);
        interstitialAd.loadAd();

        button = findViewById(R.id.btnDishTvPackage);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Each button follows the same order: it writes the shared static field and only
                // then starts Common_Webview, which reads the field in its own onCreate.
                Common_Webview.CommonWebview = "https://www.dishtv.in/Pages/Packs/DTH-Channels-Packages.aspx";
                Intent intent = new Intent(getApplicationContext(), Common_Webview.class);
                startActivity(intent);
            }
        });
         button = findViewById(R.id.btnTataSkyPackage);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Common_Webview.CommonWebview = "https://www.tatasky.com/wps/portal/TataSky/all-packs";
                Intent intent = new Intent(getApplicationContext(), Common_Webview.class);
                startActivity(intent);
            }
        });
        button = findViewById(R.id.btnVideoconD2hPackage);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Common_Webview.CommonWebview = "https://www.d2h.com/subscription-plan";
                Intent intent = new Intent(getApplicationContext(), Common_Webview.class);
                startActivity(intent);
            }
        });
        button = findViewById(R.id.btnAirtelTvPackage);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Common_Webview.CommonWebview = "https://www.airtel.in/digitaltv/basepack/delhi";
                Intent intent = new Intent(getApplicationContext(), Common_Webview.class);
                startActivity(intent);
            }
        });
        button = findViewById(R.id.btnSundirectTvPackage);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Common_Webview.CommonWebview = "https://www.sundirect.in/addons";
                Intent intent = new Intent(getApplicationContext(), Common_Webview.class);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Both ads are destroyed before the superclass call. Both fields are assigned
        // unconditionally in onCreate, so they are set here.
        adView.destroy();
        interstitialAd.destroy();
        super.onDestroy();
    }
}
