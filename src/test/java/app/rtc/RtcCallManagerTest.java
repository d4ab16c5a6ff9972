package app.rtc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.netease.nimlib.sdk.NimCloud;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.avsignalling.constant.ChannelType;
import com.netease.nimlib.sdk.msg.attachment.NetCallAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.util.JsonUtils;
import invite.BusyCustomInfo;
import invite.InviteCustomInfo;
import rtc.RtcEventAdapter;
import testing.Tests;

/** The call state machine: busy, reject, own cancel, no answer, busy while in a call, the peer's close, busy while ringing. */
@RunWith(RobolectricTestRunner.class)
public class RtcCallManagerTest {
    /**
     * Names of the listener callbacks seen, in order. The test waits on these rather than on
     * return values.
     */
    private final List<String> events = new ArrayList<>();
    private final RtcEventAdapter listener = new RtcEventAdapter() {
        @Override public void onPeerBusy(String a) { events.add("busy"); }
        @Override public void onPeerReject(String a) { events.add("reject"); }
        @Override public void onCallCancelled(String a) { events.add("cancelled"); }
        @Override public void onChannelLeft() { events.add("noAnswer"); }
        @Override public void onPeerOffline(String a) { events.add("closed"); }
        @Override public void onUserEnter(int uid, int elapsed) { events.add("enter"); }
    };
    /**
     * Callback for startCall whose outcome is ignored. The test checks events and call records
     * instead.
     */
    private final RequestCallback<Void> none = new RequestCallback<Void>() {
        @Override public void onSuccess(Void v) { }
        @Override public void onFailed(int code) { }
        @Override public void onException(Throwable t) { }
    };

    private void call(RtcCallManager m) {
        m.startCall(ChannelType.VIDEO, "u10002", "u10004", 10002, 0, null, "Dave", none);
        // startCall returns before the invite reaches the cloud, so this waits until the cloud
        // holds it.
        Tests.until(() -> !NimCloud.invites.isEmpty());
    }

    /** The status of the last call record written to the callee's session. */
    private int lastRecord() {
        // Precondition: the callee's session holds at least one record.
        List<IMMessage> records = NimCloud.sessions.get("u10004");
        return ((NetCallAttachment) records.get(records.size() - 1).getAttachment()).getStatus();
    }

    @Test
    public void outcomesEndTheCallAndAreRecorded() {
        Tests.signIn("bella", "bella123");
        RtcCallManager m = RtcCallManager.getInstance();
        m.init();
        m.addCallEventListener(listener);

        call(m);
        NimCloud.answer("u10004", false, JsonUtils.toJson(new BusyCustomInfo("i_am_busy", "u10004")));
        Tests.until(() -> events.contains("busy"));
        Tests.until(() -> NimCloud.sessions.containsKey("u10004"));
        // A busy answer is recorded with status 5 and returns the manager to idle.
        assertEquals(5, lastRecord());
        assertEquals(RtcCallManager.STATUS_IDLE, m.getCallStatus());

        call(m);
        NimCloud.answer("u10004", false, JsonUtils.toJson(new InviteCustomInfo("u10004")));
        Tests.until(() -> events.contains("reject"));
        // Rejection is recorded as 3. This waits on the value because the record may follow the
        // event.
        Tests.until(() -> lastRecord() == 3);

        call(m);
        m.cancelCall(null);
        Tests.until(() -> NimCloud.invites.isEmpty() && lastRecord() == 2);
        assertEquals(RtcCallManager.STATUS_IDLE, m.getCallStatus());

        call(m);
        // Jumps the looper clock 31 seconds. The no-answer timeout must fall within that for
        // onChannelLeft to fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        Tests.until(() -> events.contains("noAnswer"));
        Tests.until(() -> lastRecord() == 4);

        // answered: a second caller gets "busy", the peer's close ends the call
        call(m);
        NimCloud.answer("u10004", true, JsonUtils.toJson(new InviteCustomInfo("u10004")));
        // Accepted. This waits until the engine has a channel before the second invite arrives.
        Tests.until(() -> m.getRtcEngine().getChannel() != null);
        NimCloud.invite("u10005", ChannelType.AUDIO, JsonUtils.toJson(new InviteCustomInfo(0, 1, 0, "room9", null)));
        // The second invite is removed without touching this call. The status stays calling until
        // the peer joins.
        Tests.until(() -> NimCloud.invites.isEmpty());
        assertEquals(RtcCallManager.STATUS_CALLING, m.getCallStatus());
        m.getRtcEngine().remoteUserJoined(10004);
        Tests.until(() -> events.contains("enter"));
        // Connected only once the remote user joins the engine channel, not when the invite is
        // accepted.
        assertEquals(RtcCallManager.STATUS_CONNECTED, m.getCallStatus());
        assertTrue(NimCloud.close("u10004", JsonUtils.toJson(new InviteCustomInfo("u10004"))));
        Tests.until(() -> events.contains("closed"));
        assertEquals(RtcCallManager.STATUS_IDLE, m.getCallStatus());

        // ringing: a second caller gets "busy"; left unanswered, the first caller's invite is rejected
        NimCloud.invite("u10004", ChannelType.VIDEO, JsonUtils.toJson(new InviteCustomInfo(0, 1, 0, "room8", null)));
        Tests.until(() -> m.getCallStatus() == RtcCallManager.STATUS_INVITED);
        NimCloud.invite("u10005", ChannelType.AUDIO, JsonUtils.toJson(new InviteCustomInfo(0, 1, 0, "room9", null)));
        // One invite is left: the second was turned away while the first keeps ringing.
        Tests.until(() -> NimCloud.invites.size() == 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        Tests.until(() -> NimCloud.invites.isEmpty());
    }
}
