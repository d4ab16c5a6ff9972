package com.renmeza.module_user.activity;

import static com.renmeza.module_user.UserTests.later;
import static com.renmeza.module_user.UserTests.nextStarted;
import static com.renmeza.module_user.UserTests.openNext;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;
import com.renmeza.module_user.UserTests;
import com.renmeza.module_user.dialog.RateUSDialog;
import com.renmeza.module_user.dialog.SwitchUserDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.session.SessionManager;
import testing.Tests;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    /**
     * Idling the main looper commits the dialog transaction so it can be found by tag. The list is
     * then laid out so its rows have view holders.
     */
    private static RateUSDialog openRateUs(SettingActivity settings) {
        later();
        settings.binding.tvRateUs.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RateUSDialog dialog = (RateUSDialog) settings.getSupportFragmentManager().findFragmentByTag("rateUSDialog");
        layout(dialog.binding.rateList);
        return dialog;
    }

    private static void tapStar(RateUSDialog dialog, int position) {
        RecyclerView list = dialog.binding.rateList;
        // Laid out again after the tap so the holders show the new selection.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        layout(list);
    }

    /**
     * findViewHolderForAdapterPosition returns null for rows that were never laid out. A fixed
     * exact 1000x200 size gives the list rows without a window.
     */
    private static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 200);
    }

    @Test
    public void everyRowOpensItsScreen() {
        Tests.signIn("alice", "alice123");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertTrue(settings.binding.tvAppName.getText().toString().endsWith(" V1.0"));
        settings.binding.tvAccount.performClick();
        assertTrue(openNext(AccountSecurityActivity.class).binding.tvAccount.getText().toString().contains("alice"));
        later();
        settings.binding.tvAbout.performClick();
        assertEquals("Version 1.0", openNext(AboutAppActivity.class).binding.tvVersion.getText().toString());

        // Four stars open the app's page in the store.
        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + settings.getPackageName())).setPackage("com.android.vending");
        // Registered so the store intent resolves to the store package; the test then expects that
        // intent to start.
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.packageName = "com.android.vending";
        store.activityInfo.name = "Store";
        shadowOf(settings.getPackageManager()).addResolveInfoForIntent(market, store);
        RateUSDialog rate = openRateUs(settings);
        // Position 3 is the fourth star, because positions start at 0.
        tapStar(rate, 3);
        rate.binding.submitText.performClick();
        assertEquals(market.getData(), nextStarted().getData());

        // Switching account logs out (needs the chat area's ChatServiceImpl to release the IM login).
        later();
        settings.binding.tvSwitch.performClick();
        // Lets the switch dialog be added before it is looked up by tag.
        shadowOf(Looper.getMainLooper()).idle();
        ((SwitchUserDialog) settings.getSupportFragmentManager().findFragmentByTag("switchUserDialog")).binding.tvSwitch.performClick();
        // Switching starts the same two sign-in screens as a password change.
        assertEquals(UserTests.signInScreens(), nextStarted(2));
        assertFalse(SessionManager.getInstance().hasValidSession());
        assertNull(SessionManager.getInstance().getUser());
        assertEquals(StatusCode.UNLOGIN, NIMClient.getStatus());
    }

    @Test
    public void threeStarsOrFewerOpenNothing() {
        // No sign-in is needed; nothing here reaches the server.
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        RateUSDialog rate = openRateUs(settings);
        tapStar(rate, 3);
        // A second tap on the chosen star takes one star away: three stars are left.
        tapStar(rate, 3);
        assertTrue(rate.binding.rateList.findViewHolderForAdapterPosition(2).itemView.isSelected());
        assertFalse(rate.binding.rateList.findViewHolderForAdapterPosition(3).itemView.isSelected());
        rate.binding.submitText.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Three stars start no activity and close the dialog. It may be removing or already gone,
        // depending on how far the looper ran.
        assertNull(shadowOf(settings).getNextStartedActivity());
        assertTrue(rate.isRemoving() || rate.getDialog() == null);
    }
}
