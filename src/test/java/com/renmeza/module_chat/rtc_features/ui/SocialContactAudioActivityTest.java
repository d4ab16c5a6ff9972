package com.renmeza.module_chat.rtc_features.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.netease.nimlib.sdk.NimCloud;
import com.renmeza.module_chat.activity.SocialContactActivity;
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

/** D4: a voice call from the chat: invite, accept, connected and billed; the peer's close ends it. */
@RunWith(RobolectricTestRunner.class)
public class SocialContactAudioActivityTest {

    @Test
    public void voiceCallConnectsBillsAndEndsWhenThePeerCloses() {
        Tests.signIn("bella", "bella123");
        JsonObject bella = AppServer.find("users", "userId", "u10002");
        // 500 diamonds, from which the first minute takes 60, leaving 440.
        bella.addProperty("coins", 500);
        Robolectric.buildActivity(MainActivity.class).setup();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), SocialContactActivity.class)
                .putExtra("jump_into_chat_act", AppServer.publicUser(AppServer.find("users", "userId", "u10005")).toString());
        SocialContactActivity chat = Robolectric.buildActivity(SocialContactActivity.class, open).setup().get();
        // The call button opens a menu, and the voice option places the call.
        chat.binding.callButton.performClick();
        chat.binding.voiceCallButton.performClick();

        Intent[] started = new Intent[1];
        Tests.until(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(SocialContactAudioActivity.class.getName(), started[0].getComponent().getClassName());
        SocialContactAudioActivity call = Robolectric.buildActivity(SocialContactAudioActivity.class, started[0]).setup().get();
        Tests.until(() -> !NimCloud.invites.isEmpty());
        // The fifth field of the recorded invite is the custom info JSON, which carries the RTC
        // channel name the app chose.
        InviteCustomInfo info = JsonUtils.fromJson(NimCloud.invites.get(0)[4], InviteCustomInfo.class);

        NimCloud.answer("u10005", true, JsonUtils.toJson(new InviteCustomInfo("u10005")));
        RtcEngine engine = RtcCallManager.getInstance().getRtcEngine();
        Tests.until(() -> info.rtcChannelName.equals(engine.getChannel()));
        // The peer joins with uid 10005, the number in u10005; the call counts as connected only
        // after this.
        engine.remoteUserJoined(10005);
        Tests.until(() -> call.connected);
        assertEquals(View.VISIBLE, call.binding.hangupLayout.getVisibility());
        // 500 minus 60 for the first minute leaves 440.
        Tests.until(() -> bella.get("coins").getAsInt() == 440);

        // The peer closing the channel, with no local hang-up, must end the call.
        NimCloud.close("u10005", JsonUtils.toJson(new InviteCustomInfo("u10005")));
        Tests.until(call::isFinishing);
    }
}
