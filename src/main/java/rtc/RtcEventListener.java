/*
 * Callback contract for call events: channel joins and leaves, peer arrivals and departures,
 * invites, remote media state, connection loss, statistics and peer messages. RtcEventAdapter
 * implements every method with an empty body, and RtcEventDispatcher forwards each one to its
 * listeners.
 */
package rtc;

import com.netease.nimlib.sdk.avsignalling.event.InvitedEvent;

import io.agora.rtc.IRtcEngineEventHandler;

public interface RtcEventListener {
    void onJoinSuccess(String channel);

    void onError(int err);

    void onNetworkQuality(int uid, int quality);

    void onUserJoined(int uid, String channel, boolean newData);

    void onUserLeft(int uid);

    void onCallEnded(String account);

    void onInvited(InvitedEvent event);

    void onRemoteStateChanged(String account, int mediaType, int mediaStatus);

    void onConnectionLost(int state);

    void onRtcStats(IRtcEngineEventHandler.RtcStats stats);

    void onPeerMessage(String str);

    void onChannelLeft();

    void onPeerOffline(String account);

}
