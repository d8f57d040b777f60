/*
 * Screen of recharge buttons for satellite TV providers and several payment services. Each button
 * stores a fixed address in Common_Webview.CommonWebview and then opens that activity to show the
 * page. On creation the screen puts up a two-second progress dialog, initializes the Audience
 * Network SDK, places a 50-dp banner in the dth_recharge_fb_banner_ad container and starts loading
 * an interstitial that is shown as soon as it loads. The banner and interstitial created here are
 * destroyed in onDestroy.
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

public class DTH_Recharge extends AppCompatActivity {
    /**
     * Banner owned by this activity; it is created, attached and loaded in onCreate and destroyed
     * in onDestroy.
     */
    AdView adView;
    private final String TAG = DTH_Recharge.class.getSimpleName(); // for debugging purpose
    /**
     * One field serves every lookup below, so after onCreate it holds only btnAmazonPayRecharge.
     * Each listener was registered on its own button at the time of the lookup, so this reuse does
     * not mix up their addresses.
     */
    Button button;
    /**
     * Owned by this activity; onCreate creates and loads it, and onDestroy destroys it.
     */
    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.dth_recharge);
        getSupportActionBar().setTitle("DTH Recharge");

        // The dialog is independent of the ads: the posted Runnable closes it after 2000 ms, even
        // if the interstitial has not loaded yet or never loads.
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
        // Created without a Looper, so it uses the looper of the thread running onCreate, and the
        // delayed dismiss runs on the main thread.
        Handler prHandle = new Handler();
        prHandle.postDelayed(progressRunnable, 2000); // 2.0 sec
        // Initialization runs before the banner and interstitial are constructed.
        AudienceNetworkAds.initialize(this);
        adView = new AdView(this,    "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        // This lookup relies on setContentView having already inflated the dth_recharge layout.
        LinearLayout adContainer = findViewById(R.id.dth_recharge_fb_banner_ad);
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

                // A failed load is only logged, and the screen stays usable without the
                // interstitial.
                Log.e(TAG, "Interstitial ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.d(TAG, "Interstitial ad is loaded and ready to be displayed!");
                // show() is called straight from the load callback, so the interstitial appears
                // whenever loading finishes, which may be after the user has started tapping
                // buttons.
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
        // The listener must be set before loadAd, otherwise the load callbacks, including the one
        // that shows the ad, would have no receiver.
        interstitialAd.setAdListener(interstitialAdListener);
        interstitialAd.loadAd();
        // Every block below uses the same two steps: it assigns the static field and then starts
        // Common_Webview. The order matters, because the new activity reads the field when it is
        // created.
        button = findViewById(R.id.btnDishTvRecharge);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The address is fixed per button, and the last button pressed overwrites the
                // field for every later launch.
                Common_Webview.CommonWebview = "https://www.dishtv.in/Pages/Instant-Recharge.aspx";
                Intent intent = new Intent(getApplicationContext(), Common_Webview.class);
                startActivity(intent);
            }
        });
        button = findViewById(R.id.btnTataSkyRecharge);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Common_Webview.CommonWebview = "https://www.mytatasky.com/web/portal";
                Intent intent = new Intent(getApplicationContext(), Common_Webview.class);
                startActivity(intent);
            }
        });
        button = findViewById(R.id.btnVideoconD2hRecharge);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Common_Webview.CommonWebview = "https://www.d2h.com/recharge/recharge";
                Intent intent = new Intent(getApplicationContext(), Common_Webview.class);
                startActivity(intent);
            }
        });
        button = findViewById(R.id.btnAirtelTvRecharge);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Common_Webview.CommonWebview = "http://airtel.in/dth-recharge";
                Intent intent = new Intent(getApplicationContext(), Common_Webview.class);
                startActivity(intent);
            }
        });
        button = findViewById(R.id.btnSundirectTvRecharge);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Common_Webview.CommonWebview = "https://www.sundirect.in/quickrecharge";
                Intent intent = new Intent(getApplicationContext(), Common_Webview.class);
                startActivity(intent);
            }
        });
        button = findViewById(R.id.btnRelianceTvRecharge);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Like every other button here, this one opens a single fixed page; nothing on
                // this screen passes user input to the web view.
                Common_Webview.CommonWebview = "https://paytm.com/";
                Intent intent = new Intent(getApplicationContext(), Common_Webview.class);
                startActivity(intent);
            }
        });
        button = findViewById(R.id.btnPaytmRecharge);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Common_Webview.CommonWebview = "https://paytm.com/";
                Intent intent = new Intent(getApplicationContext(), Common_Webview.class);
                startActivity(intent);
            }
        });
        button = findViewById(R.id.btnMobikwikRecharge);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Common_Webview.CommonWebview = "https://www.mobikwik.com/dth-recharge";
                Intent intent = new Intent(getApplicationContext(), Common_Webview.class);
                startActivity(intent);
            }
        });
        button = findViewById(R.id.btnAmazonPayRecharge);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Common_Webview.CommonWebview = "https://www.amazon.in/hfc/dth?ref=apay_dashboard";
                Intent intent = new Intent(getApplicationContext(), Common_Webview.class);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The ad objects are released before super.onDestroy(). Neither field can be null here,
        // because onCreate assigns both without any condition.
        adView.destroy();
        interstitialAd.destroy();
        super.onDestroy();
    }
}
