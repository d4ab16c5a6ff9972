package com.renmeza.module_user.activity;

import static com.renmeza.module_user.UserTests.clickItem;
import static com.renmeza.module_user.UserTests.later;
import static com.renmeza.module_user.UserTests.nextStarted;
import static com.renmeza.module_user.UserTests.openNext;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.renmeza.module_common.view.EmptyView;
import com.renmeza.module_user.adapter.VisitorsAdapter;
import com.renmeza.module_user.databinding.UserItemVisitorNoVipBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.AppServer;
import testing.Tests;

@RunWith(RobolectricTestRunner.class)
public class VisitorsActivityTest {

    /**
     * The adapter is null until the list loads, so callers check getAdapter() first.
     */
    private static VisitorsAdapter adapter(VisitorsActivity screen) {
        return (VisitorsAdapter) screen.binding.rvVisitor.getAdapter();
    }

    @Test
    public void nonVipSeesThreeVisitorsAndTheRestLocked() {
        Tests.signIn("alice", "alice123");
        VisitorsActivity screen = Robolectric.buildActivity(VisitorsActivity.class).setup().get();
        // A non-VIP account gets a grid of all five visitors.
        Tests.until(() -> screen.binding.rvVisitor.getAdapter() != null && adapter(screen).getItemCount() == 5);
        assertTrue(screen.binding.rvVisitor.getLayoutManager() instanceof GridLayoutManager);
        assertTrue(screen.binding.tvVisitorHint.getText().toString().contains("Alice"));
        assertEquals(View.VISIBLE, screen.binding.tvUnlockVip.getVisibility());
        // The latest visitor first; from the fourth on the faces are locked.
        assertEquals("u10007", adapter(screen).getItem(0).getUserId());
        // Position 3 is the fourth visitor, the first locked one. Tapping it opens the VIP offer
        // instead of the profile.
        clickItem(screen.binding.rvVisitor, 3);
        // Binds the existing row view only to reach its unlock overlay.
        assertEquals(View.VISIBLE, UserItemVisitorNoVipBinding.bind(screen.binding.rvVisitor.findViewHolderForAdapterPosition(3).itemView).llUnlock.getVisibility());
        openNext(VipActivity.class);
        later();
        screen.binding.tvUnlockVip.performClick();
        openNext(VipActivity.class);

        // The first three open the profile: needs UserDetailActivity, which waits for the common area's gift sheet.
        clickItem(screen.binding.rvVisitor, 0);
        assertEquals("u10007", nextStarted().getStringExtra("userStringId"));
    }

    @Test
    public void aFailedLoadIsLoadedAgainFromTheErrorView() {
        Tests.signIn("alice", "alice123");
        // a broken row makes the server fail the visitors request once
        AppServer.table("visits").add("broken");
        VisitorsActivity screen = Robolectric.buildActivity(VisitorsActivity.class).setup().get();
        Tests.until(() -> screen.binding.loadingView.getCurrentStatus() == EmptyView.Status.error);
        // Removing the last row, the broken one appended above, lets the retried request succeed.
        AppServer.table("visits").remove(AppServer.table("visits").size() - 1);
        // Tapping the error view loads the list again.
        screen.binding.loadingView.performClick();
        Tests.until(() -> screen.binding.rvVisitor.getAdapter() != null && adapter(screen).getItemCount() == 5);
    }

    @Test
    public void vipSeesTheWholeList() {
        Tests.signIn("bella", "bella123");
        VisitorsActivity screen = Robolectric.buildActivity(VisitorsActivity.class).setup().get();
        Tests.until(() -> screen.binding.rvVisitor.getAdapter() != null && adapter(screen).getItemCount() == 1);
        // GridLayoutManager extends LinearLayoutManager, so both checks are needed to tell a plain
        // list from a grid.
        assertTrue(screen.binding.rvVisitor.getLayoutManager() instanceof LinearLayoutManager
                && !(screen.binding.rvVisitor.getLayoutManager() instanceof GridLayoutManager));
        assertTrue(adapter(screen).vip);
        assertEquals(View.GONE, screen.binding.tvUnlockVip.getVisibility());
        assertEquals("Chloe", adapter(screen).getItem(0).getName());
    }
}
