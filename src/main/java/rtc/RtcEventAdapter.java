package rtc;

import com.netease.nimlib.sdk.avsignalling.event.InvitedEvent;

import io.agora.rtc.IRtcEngineEventHandler;

/**
 * No-op base so listeners override only the events they need; RtcEventDispatcher accepts only this
 * type.
 */
public class RtcEventAdapter implements RtcEventListener{
    /**
     * The tag names the core implementation rather than this class.
     */
    public static final String TAG = "RTCCoreImpl";

    @Override
    public void onJoinSuccess(String channel) {

    }

    @Override
    public void onError(int err) {

    }

    @Override
    public void onNetworkQuality(int uid, int quality) {

    }

    @Override
    public void onUserJoined(int uid, String channel, boolean newData) {

    }

    @Override
    public void onUserLeft(int uid) {

    }

    @Override
    public void onCallEnded(String account) {

    }

    @Override
    public void onInvited(InvitedEvent event) {

    }

    @Override
    public void onRemoteStateChanged(String account, int mediaType, int mediaStatus) {

    }

    @Override
    public void onConnectionLost(int state) {

    }

    @Override
    public void onRtcStats(IRtcEngineEventHandler.RtcStats stats) {

    }

    @Override
    public void onPeerMessage(String str) {

    }

    @Override
    public void onChannelLeft() {

    }

    @Override
    public void onPeerOffline(String account) {

    }

    /** An error of the call; fatal errors end it. */
    public void onError(int code, String message, boolean fatal) {

    }

    /** The callee answered that it is busy in another call. */
    public void onPeerBusy(String account) {

    }

    /** The callee rejected the invite. */
    public void onPeerReject(String account) {

    }

    /** The caller cancelled its invite. */
    public void onCallCancelled(String account) {

    }

    /** The peer joined the media channel: the call is connected. */
    public void onUserEnter(int uid, int elapsed) {

    }

    /** The peer dropped out of the media channel without hanging up. */
    public void onUserDisconnect(int uid) {

    }

    /** This side joined the media channel. */
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {

    }
}
