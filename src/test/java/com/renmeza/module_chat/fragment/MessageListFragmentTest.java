package com.renmeza.module_chat.fragment;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.nimlib.sdk.NimCloud;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.renmeza.module_base.R;
import com.renmeza.module_chat.adapter.MessageListAdapter;
import com.renmeza.module_common.view.EmptyView;
import com.renmeza.module_main.activity.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.session.SessionManager;
import testing.Screens;
import testing.Tests;

@RunWith(RobolectricTestRunner.class)
public class MessageListFragmentTest {

    private ActivityController<MainActivity> controller;

    /**
     * Any earlier session is cleared before signing in, so each test starts from alice's account
     * alone.
     */
    private MessageListFragment open() {
        SessionManager.getInstance().clearSession();
        Tests.signIn("alice", "alice123");
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        main.binding.navigation.setSelectedItemId(R.id.main_tab_messages);
        Tests.until(() -> main.tabs[3].isVisible());
        return (MessageListFragment) main.tabs[3];
    }

    /**
     * The activity is destroyed after each test so it does not outlive that test.
     */
    @After
    public void close() {
        if (controller != null) {
            controller.destroy();
        }
    }

    // B6: recent conversations with their users and unread counts; a new message moves its row up; a row opens the chat
    @Test
    public void listsConversationsWithUnreadCountsAndOpensTheChat() {
        NimCloud.receive("u10004", MessageBuilder.createTextMessage("u10004", SessionTypeEnum.P2P, "Hello"));
        NimCloud.receive("u10004", MessageBuilder.createTextMessage("u10004", SessionTypeEnum.P2P, "Are you there?"));
        MessageListFragment list = open();
        MessageListAdapter adapter = (MessageListAdapter) list.binding.rvMsgList.getAdapter();
        // Two messages from one peer make one conversation, not two.
        Tests.until(() -> adapter.getData().size() == 1);
        assertEquals(View.GONE, list.binding.tvImState.getVisibility());
        assertEquals(View.GONE, list.binding.emptyView.getVisibility());
        // the banner offers users to start a chat with
        Tests.until(() -> list.binding.banner.getVisibility() == View.VISIBLE);
        // the app team's row comes first
        View row = row(list.binding.rvMsgList, 1);
        assertEquals("Diya", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("Are you there?", ((TextView) row.findViewById(R.id.tv_content)).getText().toString());
        // The unread count is 2, one for each message received before the list opened.
        assertEquals("2", ((TextView) row.findViewById(R.id.tv_unread)).getText().toString());

        // a message from someone else arrives while the list shows
        NimCloud.receive("u10007", MessageBuilder.createTextMessage("u10007", SessionTypeEnum.P2P, "Hi!"));
        Tests.until(() -> adapter.getData().size() == 2);
        // The newest conversation sorts first in the data, so u10007 comes before Diya.
        assertEquals("u10007", adapter.getData().get(0).user.getUserStringId());
        assertEquals(1, adapter.getData().get(0).contact.getUnreadCount());

        // After the reorder, adapter position 2 (data index 1) is Diya's row, which has moved down
        // below the team header and u10007.
        Screens.opened("/chat/social_contact/activity", () -> row(list.binding.rvMsgList, 2).performClick());
    }

    // B6 rule: no conversations shows the empty view
    @Test
    public void noConversationsShowsTheEmptyView() {
        MessageListFragment list = open();
        Tests.until(() -> list.binding.emptyView.getCurrentStatus() == EmptyView.Status.noData);
        assertEquals(View.VISIBLE, list.binding.emptyView.getVisibility());
    }

    private static View row(RecyclerView rows, int position) {
        Screens.untilTimed(() -> rows.findViewHolderForAdapterPosition(position) != null);
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }
}
