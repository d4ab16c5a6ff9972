package com.renmeza.module_chat.rtc_features.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.netease.nimlib.sdk.NimCloud;
import com.netease.nimlib.sdk.avsignalling.constant.ChannelType;
import com.renmeza.module_main.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.rtc.RtcCallManager;
import app.util.JsonUtils;
import invite.InviteCustomInfo;
import io.agora.rtc.RtcEngine;
import server.AppServer;
import testing.Tests;

/** Billing errors end the call: 9 (the diamonds ran out) opens the recharge page and hangs up. */
@RunWith(RobolectricTestRunner.class)
public class CallBillingTest {

    @Test
    public void diamondsRunOutDuringTheCall() {
        Tests.signIn("bella", "bella123");
        JsonObject bella = AppServer.find("users", "userId", "u10002");
        // 100 diamonds are enough to accept the call.
        bella.addProperty("coins", 100);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES",
                "android.permission.READ_MEDIA_AUDIO", "android.permission.READ_MEDIA_VIDEO",
                "android.permission.RECORD_AUDIO", "android.permission.CAMERA");
        Robolectric.buildActivity(MainActivity.class).setup();
        NimCloud.invite("u10003", ChannelType.VIDEO, JsonUtils.toJson(new InviteCustomInfo(0, 1, 0, "room8", null)));
        Intent[] started = new Intent[1];
        Tests.until(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        SocialContactVideoActivity call = Robolectric.buildActivity(SocialContactVideoActivity.class, started[0]).setup().get();

        call.binding.ivAccept.performClick();
        RtcEngine engine = RtcCallManager.getInstance().getRtcEngine();
        Tests.until(() -> "room8".equals(engine.getChannel()));
        // The balance drops to 10 after the channel is joined, so the billing that starts when the
        // peer joins finds too little.
        bella.addProperty("coins", 10);
        // A peer uid of 10003 matches u10003, the caller.
        engine.remoteUserJoined(10003);

        Tests.until(call::isFinishing);
        // The balance is still 10, so nothing was charged when the billing failed.
        assertEquals(10, bella.get("coins").getAsInt());
        // Ending the call also leaves the RTC channel.
        Tests.until(() -> engine.getChannel() == null);
    }
}
