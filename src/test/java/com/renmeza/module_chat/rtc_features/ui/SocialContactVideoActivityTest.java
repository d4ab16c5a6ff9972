package com.renmeza.module_chat.rtc_features.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.netease.nimlib.sdk.NimCloud;
import com.netease.nimlib.sdk.avsignalling.constant.ChannelType;
import com.renmeza.module_main.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.rtc.RtcCallManager;
import app.util.JsonUtils;
import invite.InviteCustomInfo;
import io.agora.rtc.RtcEngine;
import server.AppServer;
import testing.Tests;

@RunWith(RobolectricTestRunner.class)
public class SocialContactVideoActivityTest {

    private Intent nextStarted() {
        Intent[] started = new Intent[1];
        Tests.until(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return started[0];
    }

    /** D2/D3: an invite from the cloud opens the call screen; accepting (server allows) joins the channel, the peer joins, the first minute is billed, hanging up closes the channel. */
    @Test
    public void incomingInviteAcceptedJoinsBillsAndHangsUp() {
        Tests.signIn("bella", "bella123");
        JsonObject bella = AppServer.find("users", "userId", "u10002");
        bella.addProperty("coins", 500);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES",
                "android.permission.READ_MEDIA_AUDIO", "android.permission.READ_MEDIA_VIDEO",
                "android.permission.RECORD_AUDIO", "android.permission.CAMERA");
        Robolectric.buildActivity(MainActivity.class).setup();

        String channelId = NimCloud.invite("u10003", ChannelType.VIDEO,
                JsonUtils.toJson(new InviteCustomInfo(0, 1, 0, "room7", null)));
        Intent intent = nextStarted();
        assertEquals(SocialContactVideoActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(channelId, intent.getStringExtra("invent_channelId"));
        ActivityController<SocialContactVideoActivity> controller = Robolectric.buildActivity(SocialContactVideoActivity.class, intent).setup();
        SocialContactVideoActivity call = controller.get();
        assertEquals(View.VISIBLE, call.binding.layoutIncoming.getVisibility());

        call.binding.ivAccept.performClick();
        RtcEngine engine = RtcCallManager.getInstance().getRtcEngine();
        Tests.until(() -> "room7".equals(engine.getChannel()));
        assertEquals("rtc:room7:10002", engine.getToken());

        engine.remoteUserJoined(10003);
        Tests.until(() -> bella.get("coins").getAsInt() == 440);
        assertEquals(View.VISIBLE, call.binding.layoutConnected.getVisibility());
        assertTrue(engine.hasRemoteUser(10003));

        call.binding.ivHangUp.performClick();
        Tests.until(call::isFinishing);
        Tests.until(() -> engine.getChannel() == null);
    }
}
