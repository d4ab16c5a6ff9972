package com.renmeza.module_user.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.renmeza.module_common.api.DefaultCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import response.ApiResponse;
import retrofit2.Response;
import testing.Tests;

@RunWith(RobolectricTestRunner.class)
public class SystemNotifyActivityTest {

    /**
     * The count stays null until the success callback sets it. Tests.until then polls for it.
     */
    private static Integer unread() {
        AtomicReference<Integer> count = new AtomicReference<>();
        userapi.UserApi.fetchUnreadCount(null, new DefaultCallback<ApiResponse<Integer>>() {
            @Override
            public void onSuccess(Response<ApiResponse<Integer>> response) {
                count.set(response.body().getData());
            }
        });
        Tests.until(() -> count.get() != null);
        return count.get();
    }

    @Test
    public void readingNotificationsClearsUnread() {
        Tests.signIn("alice", "alice123");
        assertEquals(2, (int) unread());
        SystemNotifyActivity screen = Robolectric.buildActivity(SystemNotifyActivity.class).setup().get();
        // Loading the two notifications on this screen is what takes the unread count from 2 to 0.
        Tests.until(() -> screen.adapter.getData().size() == 2);
        // The latest first.
        assertTrue(screen.adapter.getItem(0).content.contains("approved"));
        assertEquals(0, (int) unread());
    }
}
