package app.im;

import server.AppServer;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.netease.nimlib.sdk.NimCloud;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.renmeza.module_chat.activity.FakeVideoActivity;
import com.renmeza.module_main.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.attachment.CallAttachment;
import model.UserInfo;
import testing.Tests;

/** D5: a strategy call pushed by message rings as a video call; answering asks the server (never a real call). */
@RunWith(RobolectricTestRunner.class)
public class CallLauncherTest {

    @Test
    public void pushedVideoCallRingsAndAnswerLeavesForTheServersPage() {
        Tests.signIn("alice", "alice123");
        Robolectric.buildActivity(MainActivity.class).setup();

        CallAttachment call = new CallAttachment();
        call.callType = 2;
        call.duration = 60;
        call.videoUrl = AppServer.url + "video/u10003.mp4";
        NimCloud.receive("u10003", MessageBuilder.createCustomMessage("u10003", SessionTypeEnum.P2P, call));

        Intent[] started = new Intent[1];
        Tests.until(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(FakeVideoActivity.class.getName(), started[0].getComponent().getClassName());
        assertEquals("u10003", ((UserInfo) started[0].getSerializableExtra(FakeVideoActivity.KEY_USER)).getUserId());
        FakeVideoActivity ring = Robolectric.buildActivity(FakeVideoActivity.class, started[0]).setup().get();

        ring.binding.ivAccept.performClick();
        Tests.until(ring::isFinishing);
    }
}
