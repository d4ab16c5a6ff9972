package com.renmeza.module_chat.route.service.impl;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.renmeza.module_chat.activity.SocialContactActivity;
import com.renmeza.module_main.activity.MainActivity;
import com.renmeza.module_main.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import testing.Tests;

/** A2 (chat part) / C8: a tapped message notification opens that chat through Splash and the main screen. */
@RunWith(RobolectricTestRunner.class)
public class ChatServiceImplTest {

    private Intent nextStarted() {
        Intent[] started = new Intent[1];
        Tests.until(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return started[0];
    }

    @Test
    public void notificationIntentOpensThatChat() {
        Tests.signIn("alice", "alice123");
        ArrayList<IMMessage> content = new ArrayList<>();
        content.add(MessageBuilder.createTextMessage("u10003", SessionTypeEnum.P2P, "Hi"));
        Intent tapped = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class)
                .putExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT", content);
        Robolectric.buildActivity(SplashActivity.class, tapped).setup();

        Intent main = nextStarted();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        Robolectric.buildActivity(MainActivity.class, main).setup();

        Intent chat = nextStarted();
        assertEquals(SocialContactActivity.class.getName(), chat.getComponent().getClassName());
        SocialContactActivity screen = Robolectric.buildActivity(SocialContactActivity.class, chat).setup().get();
        assertEquals("u10003", screen.userInfo.getUserId());
    }

    @Test
    public void fcmPayloadOpensThatChat() {
        Tests.signIn("alice", "alice123");
        Intent push = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class)
                .putExtra("google.message_id", "m1").putExtra("sId", "u10004").putExtra("sType", "0").putExtra("jump", "chat");
        Robolectric.buildActivity(SplashActivity.class, push).setup();
        Intent main = nextStarted();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        Robolectric.buildActivity(MainActivity.class, main).setup();
        Intent chat = nextStarted();
        SocialContactActivity screen = Robolectric.buildActivity(SocialContactActivity.class, chat).setup().get();
        assertEquals("u10004", screen.userInfo.getUserId());
    }

    /** The sign-in and register screens log the IM client in through ChatService.sendMessage. */
    @Test
    public void sendMessageLogsTheImClientIn() {
        model.LoginResult login = Tests.signIn("tom", "tom12345");
        com.netease.nimlib.sdk.NIMClient.getService(com.netease.nimlib.sdk.auth.AuthService.class).logout();
        com.renmeza.module_common.route.service.interfaces.msg.ChatService chat =
                (com.renmeza.module_common.route.service.interfaces.msg.ChatService) router.Router.getInstance().build("/chat/service").navigation(RuntimeEnvironment.getApplication());
        boolean[] ok = new boolean[1];
        chat.sendMessage(login.getUser().getAccount(), login.getToken(), new callback.ChatStatusCallback() {
            @Override public void onSuccess() { ok[0] = true; }
            @Override public void onFailed(int code) { }
            @Override public void onException(Throwable t) { }
        });
        Tests.until(() -> ok[0]);
        assertEquals(com.netease.nimlib.sdk.StatusCode.LOGINED, com.netease.nimlib.sdk.NIMClient.getStatus());
    }
}
