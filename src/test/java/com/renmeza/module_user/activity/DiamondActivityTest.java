package com.renmeza.module_user.activity;

import static com.renmeza.module_user.UserTests.clickItem;
import static com.renmeza.module_user.UserTests.nextStarted;
import static com.renmeza.module_user.UserTests.openNext;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.google.android.apps.nbu.paisa.inapp.client.api.PaymentsActivity;
import com.google.gson.JsonObject;
import com.paytm.pgsdk.TransactionManager;
import com.renmeza.module_common.activity.WebActivity;
import com.renmeza.module_common.dialog.UPIDialogFragment;
import com.renmeza.module_common.tools.JsTools;
import com.renmeza.module_user.dialog.BuyErrorDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import router.Router;
import server.AppServer;
import testing.Tests;

@RunWith(RobolectricTestRunner.class)
public class DiamondActivityTest {

    /**
     * setPaid is static and one test sets it to true, so it is reset after every test.
     */
    @After
    public void unpaid() {
        TransactionManager.setPaid(false);
    }

    private static JsonObject alice() {
        return AppServer.find("users", "userName", "alice");
    }

    /** Plays the pay app that the pay page opened and hands its answer back. */
    private static void answer(PayActivity pay, Class<? extends Activity> app) {
        ShadowActivity.IntentForResult request = shadowOf(pay).getNextStartedActivityForResult();
        // The application's queue holds the same start, and later nextStarted calls must not see
        // it.
        nextStarted();
        Activity screen = Robolectric.buildActivity(app, new Intent(request.intent).setClass(pay, app)).setup().get();
        shadowOf(pay).receiveResult(request.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    /**
     * Each error dialog is dismissed so the next attempt's dialog is not confused with the old one
     * under the same tag.
     */
    private static void awaitError(PayActivity pay) {
        Tests.until(() -> pay.getSupportFragmentManager().findFragmentByTag("buyErrorDialog") instanceof BuyErrorDialog);
        ((BuyErrorDialog) pay.getSupportFragmentManager().findFragmentByTag("buyErrorDialog")).dismiss();
    }

    @Test
    public void packGoesToPayAndUpiOrGooglePayLeaveUnpaid() {
        Tests.signIn("alice", "alice123");
        // A missing coins field counts as 0.
        String coins = String.valueOf(alice().has("coins") ? alice().get("coins").getAsLong() : 0);
        // This bare activity only serves as the router's starting context.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        Router.getInstance().build("/user/login/diamond/activity").withBoolean("primitive", true).navigation(from);
        DiamondActivity diamonds = openNext(DiamondActivity.class);
        // Waits for both goods and for a balance matching the server's.
        Tests.until(() -> diamonds.goodsAdapter.getData().size() == 2 && coins.equals(diamonds.binding.tvDiamondNum.getText().toString()));

        // Row 1 is the d550 pack.
        clickItem(diamonds.binding.rvGoods, 1);
        PayActivity pay = openNext(PayActivity.class);
        assertEquals("d550", pay.goods.id);
        // There are three pay methods: row 0 (used in the other test), row 1 UPI and row 2 Google
        // Pay.
        Tests.until(() -> pay.adapter.getData().size() == 3);
        // UPI: the order's pay page opens with the order's link; its button offers the UPI apps; closed, the server decides
        clickItem(pay.binding.rvPay, 1);
        // Robolectric logs every start (these screens' own too) as the latest "for result": wait for the pay page's
        Tests.until(() -> shadowOf(pay).peekNextStartedActivityForResult().requestCode == PayActivity.REQUEST_UPI);
        ShadowActivity.IntentForResult page = shadowOf(pay).getNextStartedActivityForResult();
        nextStarted();
        // This is the first order, created by the UPI attempt.
        String orderId = AppServer.table("orders").get(0).getAsJsonObject().get("orderId").getAsString();
        assertEquals(AppServer.url + "order/" + orderId, page.intent.getStringExtra("url"));
        assertEquals("upi", Uri.parse(page.intent.getStringExtra("deepLink")).getScheme());
        assertEquals(orderId, Uri.parse(page.intent.getStringExtra("deepLink")).getQueryParameter("tr"));
        WebActivity web = Robolectric.buildActivity(WebActivity.class, page.intent).setup().get();
        ((JsTools) shadowOf(web.webView).getJavascriptInterface("nativeApi")).otherUpi();
        Tests.until(() -> web.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof UPIDialogFragment));
        // The page closes with no result. The server still has the order unpaid, so an error
        // follows.
        shadowOf(pay).receiveResult(page.intent, Activity.RESULT_CANCELED, null);
        awaitError(pay);

        clickItem(pay.binding.rvPay, 2);
        Tests.until(() -> PaymentsActivity.class.getName().equals(shadowOf(pay).peekNextStartedActivityForResult().intent.getComponent().getClassName()));
        answer(pay, PaymentsActivity.class);
        awaitError(pay);

        // The balance is unchanged, there is one order per attempt, and the pay page stays open
        // for another try.
        assertEquals(coins, String.valueOf(alice().has("coins") ? alice().get("coins").getAsLong() : 0));
        assertEquals(2, AppServer.table("orders").size());
        assertFalse(pay.isFinishing());
    }

    @Test
    public void payAppSayingPaidIsNotEnough() {
        Tests.signIn("alice", "alice123");
        TransactionManager.setPaid(true);
        // The goods reach the pay page as JSON; only the id is set.
        Intent intent = new Intent().putExtra("goods", "{\"id\":\"vip1\"}");
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, intent).setup().get();
        Tests.until(() -> pay.adapter.getData().size() == 3);
        // Row 0 goes through the SDK that was just set to report paid.
        clickItem(pay.binding.rvPay, 0);
        // The server has the order unpaid: no success, no VIP.
        awaitError(pay);
        assertNull(pay.getSupportFragmentManager().findFragmentByTag("buyVipSuccessDialog"));
        assertFalse(alice().get("vip").getAsBoolean());
        assertEquals("unpaid", AppServer.table("orders").get(0).getAsJsonObject().get("status").getAsString());
    }
}
