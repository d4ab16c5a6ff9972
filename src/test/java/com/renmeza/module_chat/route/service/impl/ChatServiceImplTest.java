package com.renmeza.module_chat.route.service.impl;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.widget.FrameLayout;

import com.netease.nimlib.sdk.NimCloud;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.renmeza.module_chat.activity.SocialContactActivity;
import com.renmeza.module_chat.databinding.ChatNotifyMsgLayoutBinding;
import com.renmeza.module_main.activity.MainActivity;
import com.renmeza.module_main.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import testing.Tests;

/** A2 (chat part) / C8: an incoming message shows a banner or a notification; tapped, it opens that chat through Splash and the main screen. */
@RunWith(RobolectricTestRunner.class)
public class ChatServiceImplTest {

    /**
     * A lambda can capture only effectively final locals, so the poll stores the intent in a
     * one-element array while it checks for it.
     */
    private Intent nextStarted() {
        Intent[] started = new Intent[1];
        Tests.until(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return started[0];
    }

    /** Splash started with this intent opens the main screen, which opens the chat. */
    private SocialContactActivity screenOf(Intent tapped) {
        // Started activities are only recorded, so each hop is started by hand: Splash, then main,
        // then the chat.
        Robolectric.buildActivity(SplashActivity.class, tapped).setup();
        Intent main = nextStarted();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        Robolectric.buildActivity(MainActivity.class, main).setup();
        Intent chat = nextStarted();
        assertEquals(SocialContactActivity.class.getName(), chat.getComponent().getClassName());
        return Robolectric.buildActivity(SocialContactActivity.class, chat).setup().get();
    }

    @Test
    public void fcmPayloadOpensThatChat() {
        Tests.signIn("alice", "alice123");
        // "google.message_id" marks the extras as a push payload, and "jump" set to "chat" with
        // "sId" names the chat to open.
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

    /** An incoming message shows the in-app banner over the main screen; its tap opens the chat through Splash. In the background it is a notification. */
    @Test
    public void incomingMessageElsewhereShowsBannerOrNotification() {
        Tests.signIn("alice", "alice123");
        // Chloe's avatar is her seeded one, on the server
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15)); // the clock starts near 0: past the banners' interval

        // Stopping main puts the app in the background, so the message must become a system
        // notification rather than a banner.
        main.pause().stop();
        NimCloud.receive("u10003", MessageBuilder.createTextMessage("u10003", SessionTypeEnum.P2P, "Call me"));
        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        Tests.until(() -> shadowOf(manager).getAllNotifications().size() == 1);
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Chloe", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Call me", notification.extras.getString(Notification.EXTRA_TEXT));

        // Back in the foreground, the next message shows as a banner instead.
        main.start().resume();
        NimCloud.receive("u10003", MessageBuilder.createTextMessage("u10003", SessionTypeEnum.P2P, "Are you free?"));
        FrameLayout content = main.get().findViewById(android.R.id.content);
        // The banner is added to the content frame as a second child next to the activity's own
        // layout.
        Tests.until(() -> content.getChildCount() == 2);
        ChatNotifyMsgLayoutBinding banner = ChatNotifyMsgLayoutBinding.bind(content.getChildAt(1));
        assertEquals("Chloe", banner.tvNickname.getText().toString());
        assertEquals("Are you free?", banner.tvContent.getText().toString());
        banner.getRoot().performClick();
        // The banner opens Splash, not the chat directly; the chat is reached through main.
        Intent splash = nextStarted();
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        assertEquals("u10003", screenOf(splash).userInfo.getUserId());
        // The notification tapped earlier must take the same route to the same chat.
        assertEquals("u10003", screenOf(shadowOf(notification.contentIntent).getSavedIntent()).userInfo.getUserId());
    }
}
