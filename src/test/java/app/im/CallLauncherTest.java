package app.im;

import server.AppServer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.PendingIntent;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;

import com.netease.nimlib.sdk.NimCloud;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.renmeza.module_chat.activity.FakeVideoActivity;
import com.renmeza.module_chat.rtc_features.ui.SocialContactAudioActivity;
import com.renmeza.module_main.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioManager;

import java.time.Duration;

import app.attachment.CallAttachment;
import model.UserInfo;
import testing.Tests;

/** D5: a strategy call pushed by message rings as a video call; answering asks the server (never a real call). */
@RunWith(RobolectricTestRunner.class)
public class CallLauncherTest {

    /** Alice, on the main screen, gets Chloe's strategy call of this type with a video link; returns the screen it starts. */
    private Intent ring(int callType) {
        Tests.signIn("alice", "alice123");
        Robolectric.buildActivity(MainActivity.class).setup();

        CallAttachment call = new CallAttachment();
        call.callType = callType;
        call.duration = 60;
        call.videoUrl = AppServer.url + "video/u10003.mp4";
        NimCloud.receive("u10003", MessageBuilder.createCustomMessage("u10003", SessionTypeEnum.P2P, call));

        Intent[] started = new Intent[1];
        // Polling removes the intent from the queue, so the first non-null result is kept in the
        // array for the lambda to hand back.
        Tests.until(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return started[0];
    }

    @Test
    public void pushedVideoCallRingsAndAnswerLeavesForTheServersPage() {
        Intent started = ring(CallAttachment.CALL_TYPE_VIDEO);
        assertEquals(FakeVideoActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("u10003", ((UserInfo) started.getSerializableExtra(FakeVideoActivity.KEY_USER)).getUserId());
        // The ringing screen is built from the very intent the app started, extras included.
        FakeVideoActivity ring = Robolectric.buildActivity(FakeVideoActivity.class, started).setup().get();

        ring.binding.ivAccept.performClick();
        // Answering ends the ringing screen. The test waits for it to finish rather than checking
        // at once.
        Tests.until(ring::isFinishing);
    }

    /** An audio call rings as one, even with a video link. */
    @Test
    public void pushedAudioCallWithAVideoLinkRingsAsAnAudioCall() {
        // The call type picks the screen, not whether a video link is present.
        assertEquals(SocialContactAudioActivity.class.getName(), ring(CallAttachment.CALL_TYPE_AUDIO).getComponent().getClassName());
    }

    /** Swiping a call's notification away reports that call, even while an earlier call's report is still pending. */
    @Test
    public void dismissReportsTheLatestCall() {
        // A PendingIntent matching an existing one can keep the older extras. This checks that the
        // second intent carries its own request and channel ids.
        CallNotificationFactory.createCallDismissIntent("r1", "u10003", "2", "c1");
        PendingIntent second = CallNotificationFactory.createCallDismissIntent("r2", "u10004", "2", "c2");
        assertEquals("r2", shadowOf(second).getSavedIntent().getStringExtra("invent_requestId"));
        assertEquals("c2", shadowOf(second).getSavedIntent().getStringExtra("invent_channelId"));
    }

    /** A message shown in front takes the audio focus for its tone, then gives it back. */
    @Test
    public void messageInFrontGivesTheAudioFocusBack() {
        Tests.signIn("alice", "alice123");
        Robolectric.buildActivity(MainActivity.class).setup();
        NimCloud.receive("u10003", MessageBuilder.createTextMessage("u10003", SessionTypeEnum.P2P, "Hi"));

        ShadowAudioManager audio = shadowOf(RuntimeEnvironment.getApplication().getSystemService(AudioManager.class));
        Tests.until(() -> audio.getLastAudioFocusRequest() != null);
        // Gives the tone a second of looper time to play out and release the focus.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNotNull(audio.getLastAbandonedAudioFocusListener());
    }
}
