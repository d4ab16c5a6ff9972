package com.renmeza.module_user.activity;

import static com.renmeza.module_user.UserTests.later;
import static com.renmeza.module_user.UserTests.nextStarted;
import static com.renmeza.module_user.UserTests.openNext;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.netease.nimlib.sdk.NimCloud;
import com.opensource.svgaplayer.SVGADrawable;
import com.renmeza.module_base.R;

import com.renmeza.module_common.dialog.CommonDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.attachment.GiftAttachment;
import report.ReportPosition;
import router.Router;
import server.AppServer;
import testing.Tests;

/**
 * Needs the common area (GiftDialogFragment, AlwaysMarqueeTextView: the screen is out of this branch's build until
 * then), the home area's say-hi route and the chat area's block route.
 */
@RunWith(RobolectricTestRunner.class)
public class UserDetailActivityTest {

    /**
     * Goes through the router from a plain activity so the route path and the extra name are
     * checked too. Waits for userInfo before any assertion.
     */
    private static UserDetailActivity openProfile(String userStringId) {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        Router.getInstance().build("/user/detail/activity").withString("userStringId", userStringId).navigation(from);
        UserDetailActivity detail = openNext(UserDetailActivity.class);
        Tests.until(() -> detail.userInfo != null);
        return detail;
    }

    @Test
    public void profileSayHiMessageAndReport() {
        Tests.signIn("alice", "alice123");
        UserDetailActivity detail = openProfile("u10002");
        assertEquals("Bella", detail.binding.headerLayout.nameText.getText().toString());
        assertEquals(View.VISIBLE, detail.binding.headerLayout.vipIcon.getVisibility());
        // Before a greeting, only say-hi is shown; once it is sent, the message button takes its
        // place.
        assertEquals(View.GONE, detail.binding.headerLayout.messageButton.getVisibility());

        later();
        detail.binding.headerLayout.sayHiButton.performClick();
        Tests.until(() -> detail.binding.headerLayout.messageButton.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, detail.binding.headerLayout.sayHiButton.getVisibility());
        // One tap stores exactly one greeting.
        assertEquals(1, AppServer.table("greetings").size());

        later();
        detail.binding.headerLayout.messageButton.performClick();
        Intent chat = nextStarted();
        // The chat extra carries the peer's user id.
        assertTrue(chat.getStringExtra("jump_into_chat_act").contains("u10002"));

        // the more menu starts hidden; the bar's more button shows it
        assertEquals(View.GONE, detail.binding.menuLayout.getRoot().getVisibility());
        detail.getSuperActionBar().getRightImgBtn().performClick();
        assertEquals(View.VISIBLE, detail.binding.menuLayout.getRoot().getVisibility());
        detail.binding.menuLayout.reportButton.performClick();
        ReportActivity report = openNext(ReportActivity.class);
        assertEquals("u10002", report.userStringId);
        assertEquals(ReportPosition.POSITION_PERSONALINFO.getValue(), report.position);
    }

    /** E1/F3: a gift given from the profile reaches the peer as that gift, and its animation plays on the profile. */
    @Test
    public void giftFromTheProfileReachesThePeerAndPlays() {
        // Expected values are read from the server's own gift row, so the test follows that data.
        JsonObject rose = AppServer.find("gifts", "id", "g10");
        Tests.signIn("alice", "alice123");
        UserDetailActivity detail = openProfile("u10002");
        detail.binding.headerLayout.ivGift.performClick();
        Tests.until(() -> detail.giftDialog.gifts != null);
        // Laying out the sheet makes ViewPager2 build its inner RecyclerView and first page.
        Tests.layOut(detail.giftDialog.binding.getRoot());
        // ViewPager2's only child is its internal RecyclerView.
        RecyclerView pages = (RecyclerView) detail.giftDialog.binding.vp2Gift.getChildAt(0);
        View cell = ((RecyclerView) pages.getChildAt(0).findViewById(R.id.gift_list)).findViewHolderForAdapterPosition(0).itemView;
        Tests.until(() -> ((ImageView) cell.findViewById(R.id.gift_icon)).getDrawable() != null);
        cell.performClick();
        detail.giftDialog.binding.tvGive.performClick();

        Tests.until(() -> detail.binding.giftAnimView.getDrawable() instanceof SVGADrawable);
        assertEquals(rose.get("animation").getAsString(), ((SVGADrawable) detail.binding.giftAnimView.getDrawable()).getVideoItem().getSource());
        // The first message in the peer's session must carry the gift attachment.
        GiftAttachment sent = (GiftAttachment) NimCloud.sessions.get("u10002").get(0).getAttachment();
        assertEquals(rose.get("name").getAsString(), sent.getGiftName());
        assertEquals(rose.get("animation").getAsString(), sent.getAnimationUrl());
    }

    @Test
    public void blockingClosesTheProfile() {
        Tests.signIn("alice", "alice123");
        UserDetailActivity detail = openProfile("u10003");
        // performClick fires even while the menu is still hidden.
        detail.binding.menuLayout.blockButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The confirm dialog is found by type, not by tag.
        for (Fragment f : detail.getSupportFragmentManager().getFragments()) {
            if (f instanceof CommonDialogFragment) {
                ((CommonDialogFragment) f).binding.btnConfirm.performClick();
            }
        }
        Tests.until(detail::isFinishing);
        assertEquals("u10003", AppServer.table("blocks").get(0).getAsJsonObject().get("blocked").getAsString());
    }
}
