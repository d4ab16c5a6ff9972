package com.renmeza.module_user.fragment;

import static com.renmeza.module_user.UserTests.later;
import static com.renmeza.module_user.UserTests.openNext;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.renmeza.module_base.R;
import com.renmeza.module_main.activity.MainActivity;
import com.renmeza.module_user.activity.DiamondActivity;
import com.renmeza.module_user.activity.EditInfoActivity;
import com.renmeza.module_user.activity.MyGiftActivity;
import com.renmeza.module_user.activity.SettingActivity;
import com.renmeza.module_user.activity.SystemNotifyActivity;
import com.renmeza.module_user.activity.UpdateAvatarActivity;
import com.renmeza.module_user.activity.VipActivity;
import com.renmeza.module_user.activity.VisitorsActivity;
import com.renmeza.module_user.dialog.HintUpdateAvatarDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.util.TimeUtils;
import server.AppServer;
import testing.Tests;

/**
 * Robolectric tests of the mine tab, as seen by a seeded user without VIP (alice) and one with VIP
 * (bella).
 */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    /** The main screen with its mine tab chosen. */
    private static MineFragment openMineTab() {
        // The tab's fragment is looked up only after the tab is selected. If no fragment there is
        // a MineFragment, the test fails with an AssertionError.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.binding.navigation.setSelectedItemId(R.id.main_tab_mine);
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MineFragment) {
                return (MineFragment) fragment;
            }
        }
        throw new AssertionError("no mine tab");
    }

    @Test
    public void mineTabShowsUserAndOpensEveryEntry() {
        Tests.signIn("alice", "alice123");
        MineFragment mine = openMineTab();
        // Alice has unread notifications, no VIP and no avatar yet.
        Tests.until(() -> mine.binding.ivMineMessage.isSelected()
                && mine.getChildFragmentManager().findFragmentByTag("hintUpdateAvatarDialog") instanceof HintUpdateAvatarDialog);
        // Reached only once the wait above has seen both the selected message icon and the avatar
        // hint dialog.
        assertEquals("Alice", mine.binding.tvMineNickname.getText().toString());
        assertEquals(View.GONE, mine.binding.ivMineVipLabel.getVisibility());

        // Paired by index with screens below: clicking entries[i] must open screens[i]. Both
        // arrays must keep the same order and length. If screens is shorter, the loop throws
        // ArrayIndexOutOfBoundsException.
        View[] entries = {mine.binding.ivMineSetting, mine.binding.llMineVipCard, mine.binding.llMineDiamondCard,
                mine.binding.llMineVisitorsCard, mine.binding.llMineMyGiftCard, mine.binding.ivMineMessage,
                mine.binding.tvMineNickname, mine.binding.rlMineHead};
        Class<?>[] screens = {SettingActivity.class, VipActivity.class, DiamondActivity.class, VisitorsActivity.class,
                MyGiftActivity.class, SystemNotifyActivity.class, EditInfoActivity.class, UpdateAvatarActivity.class};
        for (int i = 0; i < entries.length; i++) {
            later();
            entries[i].performClick();
            // asSubclass throws ClassCastException if a class in screens is not an Activity.
            openNext(screens[i].asSubclass(android.app.Activity.class));
        }
    }

    @Test
    public void vipUserSeesBadgeAndDeadline() {
        Tests.signIn("bella", "bella123");
        MineFragment mine = openMineTab();
        Tests.until(() -> mine.binding.ivMineVipLabel.getVisibility() == View.VISIBLE);
        // The deadline is read from the seeded server record, not written into the test, so it
        // follows the seed data. It is compared by day only, in yyyy/MM/dd form. The check is
        // "contains" because the shown text holds more than the date.
        long expire = AppServer.find("users", "userName", "bella").get("vipExpireTime").getAsLong();
        assertTrue(mine.binding.tvMineDeadline.getText().toString().contains(TimeUtils.format(expire, "yyyy/MM/dd")));
        assertEquals(View.VISIBLE, mine.binding.tvMineDeadline.getVisibility());
    }
}
