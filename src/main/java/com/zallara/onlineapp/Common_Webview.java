/*
 * Shows a full-screen WebView that loads the address held in the static CommonWebview when the
 * activity is created, so callers must set that field before starting it. JavaScript and DOM
 * storage are enabled, and links open inside the view. Back first steps through the page history,
 * and only when no history is left does a second press within two seconds close the screen.
 */
package com.zallara.onlineapp;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public class Common_Webview extends AppCompatActivity {
    WebView web_view;
    /**
     * Handoff from the launching screens: each of their buttons writes it just before
     * startActivity, and onCreate reads it once, so a later write does not change a page that is
     * already open.
     */
    public static String CommonWebview;

    /**
     * Time of the last back press that found no page history; it starts at 0, so the first such
     * press always falls outside the window and only shows the toast.
     */
    private long mBackPressed;
    private static final int TIME_INTERVAL = 2000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_webview);
        getSupportActionBar().setTitle("Recharge & Plan");
        Toast.makeText(getBaseContext(), "Loading Please Wait...", Toast.LENGTH_SHORT).show();
        web_view=findViewById(R.id.web_view);
        web_view.canGoBack();
        web_view.canGoForward();
        web_view.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this view instead of handing it to
        // another app.
        web_view.setWebViewClient(new WebViewClient());
        web_view.loadUrl(CommonWebview);
        web_view.getSettings().setDomStorageEnabled(true);

    }
     @Override
   public void onBackPressed() {
     if (web_view.canGoBack()) {
         web_view.goBack();
     }else {  if (mBackPressed + TIME_INTERVAL > System.currentTimeMillis()) {
         super.onBackPressed();
         return;
     } else { Toast.makeText(getBaseContext(), "Tap back button in order to go back", Toast.LENGTH_SHORT).show(); }
      // Reached only when the press did not close the screen. Example: a press at 5000 ms stores
      // 5000; a press at 6500 gives 5000+2000 > 6500 and closes the screen, while a press at 7500
      // only shows the toast again and restarts the window.
      mBackPressed = System.currentTimeMillis();
     }
   }

 }
