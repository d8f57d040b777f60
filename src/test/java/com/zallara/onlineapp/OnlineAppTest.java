/*
 * Robolectric tests check the app's three launcher menus, the shared web page screen, and the
 * menus' ad behaviour. A menu passes a page address to the web screen through the static field
 * Common_Webview.CommonWebview and then starts that screen. Because that field is shared, each
 * test clears or sets it before the screen reads it. The web screen loads the stored address,
 * steps back through its history, and finishes only after two back taps made within two seconds.
 */
package com.zallara.onlineapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class OnlineAppTest {

    @Test
    public void launcherStartsTheThreeMenus() {
        // setPackage limits the query to this app's own launcher entries, so launcher activities
        // from other installed apps cannot enter the set.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage("com.zallara.onlineapp");
        PackageManager packageManager = RuntimeEnvironment.getApplication().getPackageManager();
        Set<String> labels = new HashSet<>();
        for (ResolveInfo info : packageManager.queryIntentActivities(launcher, 0)) {
            // Each entry pairs the class name with its label, so a swapped label, a missing entry
            // or an extra entry makes the set comparison fail; the HashSet ignores order.
            labels.add(info.activityInfo.name + "=" + info.loadLabel(packageManager));
        }
        assertEquals(new HashSet<>(Arrays.asList(DTH_Recharge.class.getName() + "=DTH Recharge",
                DTH_Plans.class.getName() + "=DTH Plans", Electricity.class.getName() + "=Electricity Bill")), labels);
    }

    /** Starts the menu, checks its title, then clicks each button and checks the page it opens. */
    private static void assertMenu(Class<? extends AppCompatActivity> menu, String title, Object... buttonsAndPages) {
        // setup() runs create, start and resume, so the views and the action bar exist before they
        // are read.
        AppCompatActivity activity = Robolectric.buildActivity(menu).setup().get();
        assertEquals(title, activity.getSupportActionBar().getTitle().toString());
        // Even indices hold view ids and odd indices hold the expected addresses; an odd-length
        // list throws at i + 1.
        for (int i = 0; i < buttonsAndPages.length; i += 2) {
            // Clearing the field first proves that this click wrote the address; otherwise a value
            // left by an earlier button, such as two buttons sharing one page, would pass.
            Common_Webview.CommonWebview = null;
            assertTrue(activity.findViewById((Integer) buttonsAndPages[i]).performClick());
            // The intent is popped from the queue, so each pass sees only its own click; if the
            // click starts nothing the result is null and the next line throws.
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(Common_Webview.class.getName(), started.getComponent().getClassName());
            assertEquals(buttonsAndPages[i + 1], Common_Webview.CommonWebview);
        }
    }

    @Test
    public void dthRechargeMenuOpensEachRechargePage() {
        assertMenu(DTH_Recharge.class, "DTH Recharge",
                R.id.btnDishTvRecharge, "https://www.dishtv.in/Pages/Instant-Recharge.aspx",
                R.id.btnTataSkyRecharge, "https://www.mytatasky.com/web/portal",
                R.id.btnVideoconD2hRecharge, "https://www.d2h.com/recharge/recharge",
                R.id.btnAirtelTvRecharge, "http://airtel.in/dth-recharge",
                R.id.btnSundirectTvRecharge, "https://www.sundirect.in/quickrecharge",
                R.id.btnRelianceTvRecharge, "https://paytm.com/",
                R.id.btnPaytmRecharge, "https://paytm.com/",
                R.id.btnMobikwikRecharge, "https://www.mobikwik.com/dth-recharge",
                R.id.btnAmazonPayRecharge, "https://www.amazon.in/hfc/dth?ref=apay_dashboard");
    }

    @Test
    public void dthPlansMenuOpensEachPlanPage() {
        assertMenu(DTH_Plans.class, "DTH Plans",
                R.id.btnDishTvPackage, "https://www.dishtv.in/Pages/Packs/DTH-Channels-Packages.aspx",
                R.id.btnTataSkyPackage, "https://www.tatasky.com/wps/portal/TataSky/all-packs",
                R.id.btnVideoconD2hPackage, "https://www.d2h.com/subscription-plan",
                R.id.btnAirtelTvPackage, "https://www.airtel.in/digitaltv/basepack/delhi",
                R.id.btnSundirectTvPackage, "https://www.sundirect.in/addons");
    }

    @Test
    public void electricityMenuOpensEachBillPage() {
        assertMenu(Electricity.class, "Electricity Bill",
                R.id.btnPaytm, "https://paytm.com/electricity-bill-payment",
                R.id.btnMobikwik, "https://www.mobikwik.com/electricity-bill-payment",
                R.id.btnAmazonPay, "https://www.amazon.in/hfc/bill/electricity?ref_=apay_deskhome_Electricity");
    }

    private static Common_Webview openPage(String url) {
        // The field must be set before the activity is built, because the screen reads it during
        // setup.
        Common_Webview.CommonWebview = url;
        return Robolectric.buildActivity(Common_Webview.class).setup().get();
    }

    @Test
    public void webPageScreenLoadsTheStoredPage() {
        Common_Webview activity = openPage("https://paytm.com/");
        // The screen shows this title whatever page it is given.
        assertEquals("Recharge & Plan", activity.getSupportActionBar().getTitle().toString());
        assertEquals("Loading Please Wait...", ShadowToast.getTextOfLatestToast());
        WebView webView = activity.findViewById(R.id.web_view);
        assertEquals("https://paytm.com/", shadowOf(webView).getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        assertTrue(webView.getSettings().getDomStorageEnabled());
        assertNotNull(shadowOf(webView).getWebViewClient());
    }

    @Test
    public void backWalksHistoryThenNeedsASecondTapWithinTwoSeconds() throws InterruptedException {
        Common_Webview activity = openPage("https://paytm.com/");
        WebView webView = activity.findViewById(R.id.web_view);
        // Two history entries give the first back press an earlier page to return to.
        shadowOf(webView).pushEntryToHistory("https://paytm.com/");
        shadowOf(webView).pushEntryToHistory("https://paytm.com/electricity-bill-payment");

        // While the view can go back, a back press moves through its history and the activity
        // stays open.
        activity.onBackPressed();
        assertEquals("https://paytm.com/", webView.getUrl());
        assertFalse(activity.isFinishing());

        // With no history left, the first tap only warns and starts the two-second window.
        activity.onBackPressed();
        assertEquals("Tap back button in order to go back", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        // The screen reads the wall clock, so the 2 s pass for real: a later tap only warns again.
        Thread.sleep(2100);
        // The reset makes the next assertion see a new toast rather than the one shown earlier.
        ShadowToast.reset();
        activity.onBackPressed();
        assertEquals("Tap back button in order to go back", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        // This tap follows the previous one within two seconds, so the activity finishes.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void eachMenuShowsTheAdDialogForTwoSecondsAndHoldsTheBanner() {
        Object[][] menus = {
                {DTH_Recharge.class, R.id.dth_recharge_fb_banner_ad},
                {DTH_Plans.class, R.id.dth_plans_fb_banner_ad},
                {Electricity.class, R.id.elec_fb_banner_ad}};
        for (Object[] menu : menus) {
            @SuppressWarnings("unchecked")
            AppCompatActivity activity = Robolectric.buildActivity((Class<AppCompatActivity>) menu[0]).setup().get();
            Dialog progress = ShadowDialog.getLatestDialog();
            assertEquals("Please wait...", shadowOf(progress).getTitle().toString());
            assertTrue(progress.isShowing());
            // idleFor moves the main looper's virtual clock forward. The dialog is still showing
            // at 1900 ms and gone at 2000 ms, which pins its delay between those two times.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
            assertTrue(progress.isShowing());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            assertFalse(progress.isShowing());
            LinearLayout banner = activity.findViewById((Integer) menu[1]);
            // An AdView as the layout's first child shows that the menu put its banner into that
            // container.
            assertTrue(banner.getChildAt(0) instanceof AdView);
        }
    }

    @Test
    public void electricityMenuReleasesItsInterstitialWhenDestroyed() throws ReflectiveOperationException {
        ActivityController<Electricity> controller = Robolectric.buildActivity(Electricity.class).setup();
        // Reflection reads the private field, so renaming it breaks this test.
        Field field = Electricity.class.getDeclaredField("interstitialAd");
        field.setAccessible(true);
        InterstitialAd interstitialAd = (InterstitialAd) field.get(controller.get());
        controller.destroy();
        // Clearing the log means only entries written after destroy are counted.
        ShadowLog.clear();
        // Here loadAd calls the listener's onError at once if a listener is set, so an empty log
        // under the tag shows that destroy removed the listener.
        interstitialAd.loadAd(); // a load that ends after the screen is gone
        assertTrue(ShadowLog.getLogsForTag("Electricity").isEmpty());
    }
}
