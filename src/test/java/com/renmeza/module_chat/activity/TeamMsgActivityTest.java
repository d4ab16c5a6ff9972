package com.renmeza.module_chat.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.netease.nimlib.sdk.NimCloud;
import com.renmeza.module_main.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import server.AppServer;
import testing.Tests;

/** C7: the official team messages from the server; the peer's typing notice in the chat title. */
@RunWith(RobolectricTestRunner.class)
public class TeamMsgActivityTest {

    @Test
    public void teamMessagesComeFromTheServer() {
        Tests.signIn("alice", "alice123");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TeamMsgActivity.start(main);
        Intent intent = shadowOf(main).getNextStartedActivity();
        TeamMsgActivity team = Robolectric.buildActivity(TeamMsgActivity.class, intent).setup().get();
        Tests.until(() -> team.adapter.getData().size() == 1);
        assertEquals("Welcome", team.adapter.getData().get(0).title);
    }

    @Test
    public void typingNoticeShowsInTheTitleForItsTime() {
        Tests.signIn("alice", "alice123");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), SocialContactActivity.class)
                .putExtra("jump_into_chat_act", AppServer.publicUser(AppServer.find("users", "userId", "u10003")).toString());
        SocialContactActivity chat = Robolectric.buildActivity(SocialContactActivity.class, open).setup().get();
        NimCloud.receiveNotification("u10003", "{\"id\":\"1001\",\"data\":{\"showTime\":3}}");
        Tests.until(() -> chat.titleBar.statusText.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, chat.titleBar.nameText.getVisibility());
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(View.VISIBLE, chat.titleBar.nameText.getVisibility());
        assertTrue(((TextView) chat.titleBar.nameText).getText().length() > 0);
    }
}
