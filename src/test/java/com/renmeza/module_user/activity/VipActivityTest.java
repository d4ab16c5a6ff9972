package com.renmeza.module_user.activity;

import static com.renmeza.module_user.UserTests.later;
import static com.renmeza.module_user.UserTests.openNext;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.KeyEvent;

import com.renmeza.module_common.view.EmptyView;
import com.renmeza.module_user.UserTests;
import com.renmeza.module_user.dialog.BuyErrorDialog;
import com.renmeza.module_user.dialog.VipInterceptDialog;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import event.PurchaseEvent;
import router.Router;
import server.AppServer;
import testing.Tests;

@RunWith(RobolectricTestRunner.class)
public class VipActivityTest {

    @Test
    public void planGoesToPayAndPaytmLeavesUnpaid() {
        Tests.signIn("alice", "alice123");
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // The primitive flag is passed through the router and checked on the screen.
        Router.getInstance().build("/user/login/vip/activity").withBoolean("primitive", true).navigation(from);
        VipActivity vip = openNext(VipActivity.class);
        // Waits for both the three plans and the banner adapter, which can arrive at different
        // times.
        Tests.until(() -> vip.goodsAdapter.getData().size() == 3 && vip.binding.banner.getAdapter() != null);
        // The middle plan is chosen from the start, and it is the "vip3" goods opened on the pay
        // screen.
        assertEquals(1, vip.goodsAdapter.getSelectedPosition());
        assertTrue(vip.primitive);

        later();
        vip.binding.unlockVipText.performClick();
        PayActivity pay = openNext(PayActivity.class);
        assertEquals("vip3", pay.goods.id);
        Tests.until(() -> pay.adapter.getData().size() == 3);
        // The first payment method leaves the account non-VIP and the order "unpaid", and shows
        // the buy error dialog.
        UserTests.clickItem(pay.binding.rvPay, 0);
        Tests.until(() -> pay.getSupportFragmentManager().findFragmentByTag("buyErrorDialog") instanceof BuyErrorDialog);
        assertFalse(AppServer.find("users", "userName", "alice").get("vip").getAsBoolean());
        assertEquals("unpaid", AppServer.table("orders").get(0).getAsJsonObject().get("status").getAsString());

        // Back on the offer: leaving asks first; "again" stays, close leaves.
        vip.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
        // The same dialog instance is shown on each back press, so this reference is still good
        // after it is dismissed.
        VipInterceptDialog intercept = vip.interceptDialog;
        assertTrue(intercept.isAdded());
        assertTrue(intercept.binding.tvHint.getText().toString().contains("VIP members"));
        intercept.binding.tvAgain.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(vip.isFinishing());
        vip.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
        // Closing from the dialog finishes the offer screen; "again" did not.
        intercept.binding.ivClose.performClick();
        assertTrue(vip.isFinishing());
    }

    @Test
    public void failedLoadLeavesWithoutPromptAndPurchaseClosesOffer() {
        // Without a session the plans do not load: the error view covers the page and back asks nothing.
        VipActivity vip = Robolectric.buildActivity(VipActivity.class).setup().get();
        // interceptDialog exists even after a failed load; back only does not add it.
        Tests.until(() -> vip.binding.loadingView.getCurrentStatus() == EmptyView.Status.error);
        vip.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(vip.interceptDialog.isAdded());

        // A purchase event finishes the offer screen even when the page failed to load.
        EventBus.getDefault().post(new PurchaseEvent());
        assertTrue(vip.isFinishing());
    }
}
