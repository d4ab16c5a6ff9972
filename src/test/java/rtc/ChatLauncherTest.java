package rtc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.view.View;

import com.google.gson.JsonObject;
import com.netease.nimlib.sdk.NimCloud;
import com.netease.nimlib.sdk.avsignalling.constant.ChannelType;
import com.renmeza.module_chat.activity.SocialContactActivity;
import com.renmeza.module_chat.rtc_features.ui.SocialContactVideoActivity;
import com.renmeza.module_main.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

import app.rtc.RtcCallManager;
import app.util.JsonUtils;
import invite.InviteCustomInfo;
import io.agora.rtc.RtcEngine;
import model.ChatParams;
import server.AppServer;
import testing.Tests;

@RunWith(RobolectricTestRunner.class)
public class ChatLauncherTest {

    /**
     * Takes the next activity start the app asked for and removes it from the shadow's queue. The
     * one-slot array lets the lambda hand the value out.
     */
    private Intent nextStarted() {
        Intent[] started = new Intent[1];
        Tests.until(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return started[0];
    }

    /** Bella, with diamonds, opens the chat with this peer and starts a video call from it: the call screen invites the peer. */
    private SocialContactActivity chat;

    private SocialContactVideoActivity callFromChat(String peer) {
        Tests.signIn("bella", "bella123");
        JsonObject bella = AppServer.find("users", "userId", "u10002");
        bella.addProperty("coins", 500);
        // The media, microphone and camera permissions are granted up front, so permission checks
        // in the call flow pass without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES",
                "android.permission.READ_MEDIA_AUDIO", "android.permission.READ_MEDIA_VIDEO",
                "android.permission.RECORD_AUDIO", "android.permission.CAMERA");
        Robolectric.buildActivity(MainActivity.class).setup();

        Intent open = new Intent(RuntimeEnvironment.getApplication(), SocialContactActivity.class)
                .putExtra("jump_into_chat_act", AppServer.publicUser(AppServer.find("users", "userId", peer)).toString());
        chat = Robolectric.buildActivity(SocialContactActivity.class, open).setup().get();
        chat.binding.callButton.performClick();
        // The call button only opens a menu; the video call button is inside it.
        assertEquals(View.VISIBLE, chat.binding.callMenu.getVisibility());
        chat.binding.videoCallButton.performClick();

        Intent call = nextStarted();
        assertEquals(SocialContactVideoActivity.class.getName(), call.getComponent().getClassName());
        // the server allowed the chat: the page gets the peer as user and the server's channel as request
        ChatParams params = (ChatParams) call.getSerializableExtra(SocialContactVideoActivity.CALL_OUT_USER_KEY);
        assertEquals(peer, params.userId);
        assertTrue(params.requestId.startsWith("ch"));
        SocialContactVideoActivity screen = Robolectric.buildActivity(SocialContactVideoActivity.class, call).setup().get();
        // Waits until the call screen has sent its invite.
        Tests.until(() -> !NimCloud.invites.isEmpty());
        return screen;
    }

    /** D1: a video call from the chat: server pre-check, invite to the callee, the callee accepts, the engine joins the channel. */
    @Test
    public void videoCallFromChatInvitesAndJoinsWhenAccepted() {
        SocialContactVideoActivity screen = callFromChat("u10004");
        // Fields used from an invite: [1] the caller, [2] the callee, [4] the custom info JSON
        // that carries the RTC channel name.
        String[] invite = NimCloud.invites.get(0);
        assertEquals("u10002", invite[1]);
        assertEquals("u10004", invite[2]);
        InviteCustomInfo info = JsonUtils.fromJson(invite[4], InviteCustomInfo.class);
        assertNotNull(info.rtcChannelName);

        // The callee accepts, answering with custom info that names herself.
        assertTrue(NimCloud.answer("u10004", true, JsonUtils.toJson(new InviteCustomInfo("u10004"))));
        RtcEngine engine = RtcCallManager.getInstance().getRtcEngine();
        Tests.until(() -> info.rtcChannelName.equals(engine.getChannel()));
        // The remote side's join is simulated with uid 10004, the number in the peer's id u10004.
        engine.remoteUserJoined(10004);
        Tests.until(() -> screen.remoteConnected);
        // The screen must be in the channel named by the invite, not in one of its own.
        assertEquals(info.rtcChannelName, screen.channelName);
    }

    /** D1: the callee declines: the chat shows one of the two call records it holds. */
    @Test
    public void declinedCallShowsOneRecordInTheChat() {
        callFromChat("u10005");
        assertTrue(NimCloud.answer("u10005", false, JsonUtils.toJson(new InviteCustomInfo("u10005"))));
        // the record sent to the callee, and its copy kept for the account she answered for (hers): the chat opened again holds both
        Tests.until(() -> NimCloud.sessions.containsKey("u10005") && NimCloud.sessions.get("u10005").size() == 2);
        chat = Robolectric.buildActivity(SocialContactActivity.class, chat.getIntent()).setup().get();
        // The adapter holds both records, yet after layout exactly one row is visible.
        Tests.until(() -> chat.msgAdapter.getData().size() == 2);
        // Without layout the message list creates no child views, and the count below would be 0.
        Tests.layOut(chat.binding.getRoot());
        int shown = 0;
        for (int i = 0; i < chat.binding.messageList.getChildCount(); i++) {
            shown += chat.binding.messageList.getChildAt(i).getVisibility() == View.VISIBLE ? 1 : 0;
        }
        assertEquals(1, shown);
    }

    /** Before Android Q, the RTC log goes into its folder under the app's folder on the card, made on the first run. */
    @Test
    public void rtcLogBeforeQGoesUnderTheAppsFolderOnTheCard() {
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is forced to P (28) to take the pre-Q path. The finally block restores it, so
        // later tests in the same run see the real value.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.P);
        try {
            File log = new File(LogFiles.getRtcLogPath(RuntimeEnvironment.getApplication()));
            // The parent folder exists after the call, so getRtcLogPath creates it when it is
            // missing.
            assertTrue(log.getParentFile().isDirectory());
            assertTrue(log.getPath().startsWith(Environment.getExternalStorageDirectory().getPath()));
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }
}
