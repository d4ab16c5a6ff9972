package com.renmeza.module_common.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.renmeza.module_common.dialog.UPIDialogFragment;
import com.renmeza.module_common.tools.JsTools;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import constant.ApiConfig;
import model.LoginResult;
import router.Router;
import testing.Tests;

@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * isPay is true exactly when a deep link is passed.
     */
    private WebActivity open(String url, String deepLink) {
        Router.getInstance().build("/common/web/activity").withString("url", url).withString("deepLink", deepLink)
                .withBoolean("isPay", deepLink != null).navigation(app);
        // the router's interceptors run off the main thread: the screen starts a moment later
        Tests.until(() -> shadowOf(app).peekNextStartedActivity() != null);
        // getNextStartedActivity consumes this intent, so later checks see only what the web
        // screen itself starts.
        return Robolectric.buildActivity(WebActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
    }

    /**
     * Reading the bridge from the WebView under "nativeApi" also checks the name the page's
     * scripts use.
     */
    private static JsTools bridge(WebActivity web) {
        return (JsTools) shadowOf(web.webView).getJavascriptInterface("nativeApi");
    }

    @Test
    public void pageLoadsAndItsScriptsReachTheAppThroughNativeApi() {
        LoginResult login = Tests.signIn("alice", "alice123");
        WebActivity web = open(ApiConfig.BASE_URL + "help", null);
        assertEquals(ApiConfig.BASE_URL + "help", shadowOf(web.webView).getLastLoadedUrl());

        // the session token is for the app's own pages only
        JsTools nativeApi = bridge(web);
        assertEquals(login.getToken(), nativeApi.getToken());
        // After a page outside ApiConfig.BASE_URL loads, the same bridge returns no token, so the
        // check follows the current page, not the one loaded when the bridge was added.
        web.webView.loadUrl("https://pages.example/help");
        assertNull(nativeApi.getToken());
        assertEquals(ApiConfig.BASE_URL, nativeApi.getApiUrl());
        nativeApi.showToast("Saved");
        // showToast posts to the main looper, which must run before the toast can be read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());

        // a page opens an app screen by its route, with the screen's parameters in the query
        nativeApi.openActivity("/common/videoPlayer/activity?go_to_video_player_video_url=" + Uri.encode("https://v.example/a.mp4"));
        // openActivity goes through the router too, so its intent is awaited rather than read at
        // once.
        Tests.until(() -> shadowOf(web).peekNextStartedActivity() != null);
        Intent next = shadowOf(web).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://v.example/a.mp4", next.getStringExtra("go_to_video_player_video_url"));

        // an outside link opens in Chrome, or in any browser where Chrome is not installed
        shadowOf(app).checkActivities(true);
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("https://news.example/a")).addCategory(Intent.CATEGORY_BROWSABLE);
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(view, upiApp("org.example.browser", "Browser"));
        nativeApi.openBrowsable("https://news.example/a");
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(web).getNextStartedActivity();
        assertEquals(Uri.parse("https://news.example/a"), opened.getData());
        // No component means an implicit intent any browser can take.
        assertNull(opened.getComponent());

        nativeApi.backByJS();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(web.isFinishing());
    }

    /**
     * Builds a resolve entry for one package; the label is what a chooser row shows, and the
     * activity name is derived, e.g. "in.example.bank.PayActivity". The browser entry reuses it.
     */
    private static ResolveInfo upiApp(String packageName, String label) {
        ResolveInfo info = new ResolveInfo();
        info.nonLocalizedLabel = label;
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = packageName;
        info.activityInfo.name = packageName + ".PayActivity";
        info.activityInfo.applicationInfo = new ApplicationInfo();
        info.activityInfo.applicationInfo.packageName = packageName;
        return info;
    }

    @Test
    public void otherUpiListsThePaymentAppsButTheExcludedOnesAndHandsTheLinkToThePickedOne() {
        Intent upi = new Intent(Intent.ACTION_VIEW, Uri.parse("upi://pay"));
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(upi, upiApp("com.google.android.apps.nbu.paisa.user", "GPay"));
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(upi, upiApp("in.example.bank", "Bank UPI"));
        String deepLink = "upi://pay?pa=shop@bank&am=10";
        WebActivity web = open("https://pay.example/order/7", deepLink);

        bridge(web).otherUpi();
        // the chooser shows, and lays out at the next frames
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        UPIDialogFragment chooser = null;
        for (Fragment f : web.getSupportFragmentManager().getFragments()) {
            if (f instanceof UPIDialogFragment) chooser = (UPIDialogFragment) f;
        }
        // GPay is left out; the bank app and the UPI app stand-in that this build declares are listed
        int bank = -1;
        // bank stays -1 if the bank app is not listed, and getChildAt(-1) then fails the test.
        for (int i = 0; i < chooser.adapter.getData().size(); i++) {
            String listed = chooser.adapter.getData().get(i).activityInfo.packageName;
            assertNotEquals("com.google.android.apps.nbu.paisa.user", listed);
            if (listed.equals("in.example.bank")) bank = i;
        }
        // Robolectric leaves this floating window's content unmeasured: lay it out as the screen would
        Tests.layOut(chooser.binding.getRoot());
        assertEquals("Bank UPI", ((android.widget.TextView) chooser.binding.rvUpi.getChildAt(bank)
                .findViewById(com.renmeza.module_base.R.id.app_name)).getText().toString());

        chooser.binding.rvUpi.getChildAt(bank).performClick();
        // The payment app is started for a result, named by package, with the deep link unchanged.
        Intent pay = shadowOf(web).getNextStartedActivityForResult().intent;
        assertEquals("in.example.bank", pay.getPackage());
        assertEquals(Uri.parse(deepLink), pay.getData());
    }
}
