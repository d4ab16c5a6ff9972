package com.renmeza.module_show.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.renmeza.module_base.R;
import com.renmeza.module_common.view.EmptyView;
import com.renmeza.module_main.activity.MainActivity;
import com.renmeza.module_show.adapter.ShowAdapter;
import com.renmeza.module_show.databinding.ShowItemShowBinding;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.session.SessionManager;
import report.ReportPosition;
import server.AppServer;
import testing.Screens;
import testing.Tests;

@RunWith(RobolectricTestRunner.class)
public class ShowTabsTest {

    private ActivityController<MainActivity> controller;

    /**
     * The tab index is used twice, for the bottom menu item and for main.tabs, so both must be in
     * the same order. Any earlier session is cleared first.
     */
    private MainActivity open(String user, String password, int tab) {
        SessionManager.getInstance().clearSession();
        Tests.signIn(user, password);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        main.binding.navigation.setSelectedItemId(main.binding.navigation.getMenu().getItem(tab).getItemId());
        Tests.until(() -> main.tabs[tab].isVisible());
        return main;
    }

    /**
     * Destroys the activity of each test so its player and screens do not carry into the next
     * test.
     */
    @After
    public void close() {
        if (controller != null) {
            controller.destroy();
        }
    }

    // B5: the show feed plays the shown page's video; say hi turns into chat; report opens the video report; dislike hides the video
    @Test
    public void showFeedPlaysGreetsAndHides() {
        ShowFragment show = (ShowFragment) open("alice", "alice123", 1).tabs[1];
        ShowAdapter adapter = (ShowAdapter) show.binding.viewPager.getAdapter();
        // The feed loads asynchronously; the server has four entries for her.
        Tests.until(() -> adapter.getData().size() == 4);
        ShowItemShowBinding page = page(show, 0);
        // Playback of the first page starts some time after it is shown.
        Screens.untilTimed(() -> page.videoPlayer.getCurrentState() == GSYVideoView.CURRENT_STATE_PLAYING);
        assertTrue(page.videoPlayer.getUrl().endsWith("/files/show/u10002.mp4"));
        assertEquals("Bella", page.nicknameText.getText().toString());

        // After a greeting, say hi gives way to chat, and the server holds exactly one greeting
        // row.
        page.sayhiImage.performClick();
        Screens.untilTimed(() -> page.chatImage.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, page.sayhiImage.getVisibility());
        assertEquals(1, AppServer.table("greetings").size());

        show.binding.actionBar.moreVideoImage.performClick();
        Intent report = Screens.opened("/user/report/activity", () -> show.binding.videoMoreLayout.reportLayout.performClick());
        assertEquals(ReportPosition.POSITION_PERSONALINFO_VIDEO.getValue(), report.getIntExtra("position", 0));

        // The more menu is opened again before the second choice.
        show.binding.actionBar.moreVideoImage.performClick();
        show.binding.videoMoreLayout.dislikeLayout.performClick();
        // Disliking removes the shown video: four become three, and u10004 now comes first.
        assertEquals(3, adapter.getData().size());
        assertEquals("u10004", adapter.getData().get(0).user.getUserStringId());
    }

    // B5: the nearby map shows the users of the region as heads; a head opens the profile
    @Test
    public void nearbyMapShowsTheRegionsUsersAndOpensProfiles() {
        NearbyMapFragment nearby = (NearbyMapFragment) open("alice", "alice123", 2).tabs[2];
        // the other users of her region who tell their distance
        Tests.until(() -> nearby.binding.usersLayout.getChildCount() == 9);
        assertEquals(View.GONE, nearby.binding.loadingView.getVisibility());
        Screens.opened("/user/detail/activity", () -> nearby.binding.usersLayout.getChildAt(0).performClick());
    }

    // B5 rule: nobody nearby shows the empty view
    @Test
    public void nobodyNearbyShowsTheEmptyView() {
        // Her region is changed before the tab opens, because the tab loads its users only when
        // shown.
        AppServer.find("users", "userName", "alice").addProperty("region", "NZ");
        NearbyMapFragment nearby = (NearbyMapFragment) open("alice", "alice123", 2).tabs[2];
        Tests.until(() -> nearby.binding.loadingView.getCurrentStatus() == EmptyView.Status.noData);
        assertEquals(0, nearby.binding.usersLayout.getChildCount());
    }

    /**
     * Returns the binding of one page of the show pager, waiting until that page exists.
     */
    private static ShowItemShowBinding page(ShowFragment show, int position) {
        // The pager's first child is the RecyclerView that holds its pages.
        RecyclerView pages = (RecyclerView) show.binding.viewPager.getChildAt(0);
        // A page has no view holder until it is laid out.
        Screens.untilTimed(() -> pages.findViewHolderForAdapterPosition(position) != null);
        return ShowItemShowBinding.bind(pages.findViewHolderForAdapterPosition(position).itemView);
    }
}
