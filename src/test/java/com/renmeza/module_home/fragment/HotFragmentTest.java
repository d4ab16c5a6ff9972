package com.renmeza.module_home.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.renmeza.module_base.R;
import com.renmeza.module_common.dialog.VipInterceptDialog;
import com.renmeza.module_common.view.EmptyView;
import com.renmeza.module_home.adapter.HotAdapter;
import com.renmeza.module_home.adapter.TodayAdapter;
import com.renmeza.module_home.dialog.ExposureDialogFragment;
import com.renmeza.module_home.dialog.RegionChooseDialogFragment;
import com.renmeza.module_home.dialog.SayHiDialogFragment;
import com.renmeza.module_main.activity.MainActivity;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import app.session.SessionManager;
import model.UserInfo;
import server.AppServer;
import testing.Screens;
import testing.Tests;

@RunWith(RobolectricTestRunner.class)
public class HotFragmentTest {

    /**
     * Kept so close() can destroy the activity after each test.
     */
    private ActivityController<MainActivity> controller;
    private HotFragment hot;
    private HotAdapter adapter;

    private void open(String user, String password) {
        signIn(user, password);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        // tabs[0] is the Hot tab.
        hot = (HotFragment) controller.get().tabs[0];
        adapter = (HotAdapter) hot.binding.rvHot.getAdapter();
        Tests.until(() -> !adapter.getData().isEmpty());
    }

    /** The session outlives a test method (a singleton): start from none, as the sign-in screen does. */
    private static void signIn(String user, String password) {
        SessionManager.getInstance().clearSession();
        Tests.signIn(user, password);
    }

    @After
    public void close() {
        if (controller != null) {
            controller.destroy();
        }
    }

    // B2: pages of 30 from the server, load more until the end, region filter for a VIP
    @Test
    public void vipPagesThroughTheUsersUntilNoMoreAndFiltersByRegion() {
        open("bella", "bella123");
        assertEquals(30, adapter.getData().size());
        // True means a load-more started; the second page holds 10 rows, so 30 + 10 = 40.
        assertTrue(hot.binding.smartRefreshLayout.autoLoadMore());
        Screens.untilTimed(() -> adapter.getData().size() == 40);
        // the next page is empty: no more data, and no further load-more starts
        Screens.untilTimed(() -> hot.binding.smartRefreshLayout.autoLoadMore());
        // Once no more data is marked, the state settles at None and autoLoadMore refuses to
        // start.
        Screens.untilTimed(() -> hot.binding.smartRefreshLayout.getState() == RefreshState.None
                && !hot.binding.smartRefreshLayout.autoLoadMore());
        assertEquals(40, adapter.getData().size());

        RegionChooseDialogFragment dialog = chooseRegion();
        // Looked up by code, since the row order is the dialog's.
        clickRow(dialog.binding.recyclerView, indexOfRegion(dialog, "PH"), null);
        // The server data holds 9 users in PH.
        Screens.untilTimed(() -> adapter.getData().size() == 9);
        for (UserInfo user : adapter.getData()) {
            assertEquals("PH", user.getRegion());
        }
    }

    // B2 rule: a user who is not VIP sees his own region only; another region leads to the VIP page
    @Test
    public void nonVipStaysInHisRegionAndPickingAnotherOpensTheVipPage() {
        open("alice", "alice123");
        // Alice is not VIP, so only her own region, IN, is listed: 10 users.
        Tests.until(() -> adapter.getData().size() == 10);
        for (UserInfo user : adapter.getData()) {
            assertEquals("IN", user.getRegion());
        }
        RegionChooseDialogFragment dialog = chooseRegion();
        // The list stays as it was after the VIP page opens.
        Screens.opened("/user/login/vip/activity", () -> clickRow(dialog.binding.recyclerView, indexOfRegion(dialog, "US"), null));
        assertEquals(10, adapter.getData().size());
        assertEquals("IN", adapter.getData().get(0).getRegion());
    }

    // B2 rule: an empty list shows the empty view, which retries when tapped
    @Test
    public void emptyListShowsTheEmptyViewAndItsTapRetries() {
        // Moves every IN user but alice to US so her list comes back empty; the last id moved is
        // kept to move back.
        String moved = null;
        for (JsonElement e : AppServer.table("users")) {
            JsonObject user = e.getAsJsonObject();
            if ("IN".equals(user.get("region").getAsString()) && !"alice".equals(user.get("userName").getAsString())) {
                user.addProperty("region", "US");
                moved = user.get("userId").getAsString();
            }
        }
        signIn("alice", "alice123");
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        hot = (HotFragment) controller.get().tabs[0];
        adapter = (HotAdapter) hot.binding.rvHot.getAdapter();
        Tests.until(() -> hot.binding.emptyView.getCurrentStatus() == EmptyView.Status.noData);
        assertEquals(View.VISIBLE, hot.binding.emptyView.getVisibility());

        // Moving that one user back makes the retry return exactly 1 row.
        AppServer.find("users", "userId", moved).addProperty("region", "IN");
        hot.binding.emptyView.performClick();
        Tests.until(() -> adapter.getData().size() == 1);
        assertEquals(View.GONE, hot.binding.emptyView.getVisibility());
    }

    // B3: the "Today" header; a VIP greets them all once a day, others get the exposure offer
    @Test
    public void vipGreetsTodaysUsersOnceAndAvatarsOpenProfiles() {
        open("bella", "bella123");
        RecyclerView today = header().findViewById(R.id.rv_today);
        Screens.untilTimed(() -> today.getChildCount() > 0);
        int count = today.getAdapter().getItemCount();
        assertEquals(8, count);
        // Avatars in the header open the profile page.
        Screens.opened("/user/detail/activity", () -> today.getChildAt(0).performClick());

        header().findViewById(R.id.home_item_today_say_hello).performClick();
        Tests.until(() -> child(SayHiDialogFragment.class) != null && child(SayHiDialogFragment.class).binding != null);
        SayHiDialogFragment sayHi = child(SayHiDialogFragment.class);
        assertEquals(count, sayHi.userIds.size());
        String text = sayHi.binding.etContent.getText().toString();
        // The counter shows the trimmed text length out of 50.
        assertEquals(text.trim().length() + "/50", sayHi.binding.tvNumber.getText().toString());
        sayHi.binding.btnSubmit.performClick();
        // One greeting per user of today, and the dialog closes after sending.
        Tests.until(() -> AppServer.table("greetings").size() == count && child(SayHiDialogFragment.class) == null);
        assertTrue(ShadowToast.showedToast(hot.getString(R.string.home_dialog_say_hi_success_prompt)));

        // the header reloads with users not greeted yet, but today's greeting of all is used
        TodayAdapter todayAdapter = (TodayAdapter) today.getAdapter();
        // The header reloads with users u10002 has not greeted.
        Tests.until(() -> !greetedBy("u10002", todayAdapter.getData().get(0)));
        ShadowToast.reset();
        header().findViewById(R.id.home_item_today_say_hello).performClick();
        // The greeting of all is used for the day: the toast says so and no greeting is added.
        Tests.until(() -> hot.getString(R.string.home_hot_say_hello_already_used_prompt).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(count, AppServer.table("greetings").size());
    }

    @Test
    public void othersGetTheExposureOfferWhichLeadsToTheVipPage() {
        open("alice", "alice123");
        header().findViewById(R.id.home_item_today_say_hello).performClick();
        Tests.until(() -> child(ExposureDialogFragment.class) != null && child(ExposureDialogFragment.class).binding != null);
        Screens.opened("/user/login/vip/activity", () -> child(ExposureDialogFragment.class).binding.btnGo.performClick());
    }

    // B4: a card opens the profile; say hi greets through the server, then the card offers the chat
    @Test
    public void cardOpensProfileSaysHiThenOpensTheChat() {
        open("alice", "alice123");
        UserInfo first = adapter.getData().get(0);
        // The header takes adapter position 0, so data item 0 is row 1.
        Screens.opened("/user/detail/activity", () -> clickRow(hot.binding.rvHot, 1, null));

        clickRow(hot.binding.rvHot, 1, R.id.iv_hi);
        Tests.until(() -> first.hasSayHi());
        assertTrue(greetedBy("u10001", first));
        assertTrue(ShadowToast.showedToast(hot.getString(R.string.home_say_hi_success_prompt)));
        Screens.untilTimed(() -> row(1).findViewById(R.id.iv_msg).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, row(1).findViewById(R.id.iv_hi).getVisibility());
        Screens.opened("/chat/social_contact/activity", () -> clickRow(hot.binding.rvHot, 1, R.id.iv_msg));
    }

    // B4 rules: 27 (already greeted elsewhere) marks the card; 14 (free greetings used up) offers VIP
    @Test
    public void sayHiErrorCodes() throws InterruptedException {
        open("alice", "alice123");
        UserInfo greetedElsewhere = adapter.getData().get(0);
        // A greeting written straight into the server for today makes the app's own greeting get
        // code 27.
        greeting("u10001", greetedElsewhere.getUserStringId());
        ShadowToast.reset();
        clickRow(hot.binding.rvHot, 1, R.id.iv_hi);
        Tests.until(greetedElsewhere::hasSayHi);
        // Code 27 marks the card as greeted with no toast.
        assertNull(ShadowToast.getTextOfLatestToast());

        // With the one above, five greetings today; the next card's greeting gets code 14.
        for (int i = 1; i <= 4; i++) {
            greeting("u10001", adapter.getData().get(i).getUserStringId());
        }
        UserInfo next = adapter.getData().get(5);
        // Data index 5 is row 6, after the header.
        clickRow(hot.binding.rvHot, 6, R.id.iv_hi);
        Tests.until(() -> child(VipInterceptDialog.class) != null && child(VipInterceptDialog.class).binding != null);
        VipInterceptDialog vip = child(VipInterceptDialog.class);
        assertEquals(hot.getString(R.string.five_say_hello_to_recharge), vip.binding.tvTitle.getText().toString());
        assertFalse(next.hasSayHi());
        // the button declines: the prompt closes and nothing opens
        vip.binding.btnConfirm.performClick();
        // A navigation would only start after a round through the router's thread, so the check
        // must wait for it.
        Thread.sleep(300); // time for a navigation through the router's interceptor thread
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(child(VipInterceptDialog.class));
        assertNull(shadowOf(hot.getActivity()).getNextStartedActivity());
        // the message opens the VIP page
        clickRow(hot.binding.rvHot, 6, R.id.iv_hi);
        Tests.until(() -> child(VipInterceptDialog.class) != null && child(VipInterceptDialog.class).binding != null);
        Screens.opened("/user/login/vip/activity", () -> child(VipInterceptDialog.class).binding.tvMessage.performClick());
        assertFalse(greetedBy("u10001", next));
    }

    private RegionChooseDialogFragment chooseRegion() {
        hot.binding.includeActionBar.llRegionChoose.performClick();
        // The dialog lists 5 regions once loaded.
        Tests.until(() -> child(RegionChooseDialogFragment.class) != null
                && child(RegionChooseDialogFragment.class).adapter != null
                && child(RegionChooseDialogFragment.class).adapter.getData().size() == 5);
        return child(RegionChooseDialogFragment.class);
    }

    private static int indexOfRegion(RegionChooseDialogFragment dialog, String code) {
        for (int i = 0; i < dialog.adapter.getData().size(); i++) {
            if (code.equals(dialog.adapter.getData().get(i).getCode())) {
                return i;
            }
        }
        // The missing code is the message.
        throw new AssertionError(code);
    }

    /** The list's header, once it shows (it holds the "Today" item and list). */
    private View header() {
        // Returns the list itself; findViewById on it reaches the header's views.
        Screens.untilTimed(() -> {
            View today = hot.binding.rvHot.findViewById(R.id.home_item_today_say_hello);
            return today != null && today.isShown();
        });
        return hot.binding.rvHot;
    }

    private View row(int position) {
        // Scrolling makes the list bind a holder for this position.
        hot.binding.rvHot.scrollToPosition(position);
        Screens.untilTimed(() -> hot.binding.rvHot.findViewHolderForAdapterPosition(position) != null);
        return hot.binding.rvHot.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Clicks the row at this adapter position, or its child with this id. */
    private static void clickRow(RecyclerView list, int position, Integer childId) {
        // Off-screen positions have no view holder until scrolled to.
        list.scrollToPosition(position);
        Screens.untilTimed(() -> list.findViewHolderForAdapterPosition(position) != null);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        (childId == null ? row : row.findViewById(childId)).performClick();
    }

    /**
     * Searches only the Hot tab's child fragments; null when none of the type is shown.
     */
    private <T extends Fragment> T child(Class<T> type) {
        for (Fragment f : hot.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    private static boolean greetedBy(String from, UserInfo to) {
        for (JsonElement e : AppServer.table("greetings")) {
            JsonObject g = e.getAsJsonObject();
            if (from.equals(g.get("from").getAsString()) && to.getUserStringId().equals(g.get("to").getAsString())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Adds a greeting dated today straight to the server table, bypassing the app.
     */
    private static void greeting(String from, String to) {
        JsonObject g = new JsonObject();
        g.addProperty("from", from);
        g.addProperty("to", to);
        g.addProperty("day", LocalDate.now().toString());
        AppServer.table("greetings").add(g);
    }
}
