/* Stand-in for the Agora RTC 3.x SDK's event handler, written for this project: the callbacks the engine stand-in calls. */
package io.agora.rtc;

public abstract class IRtcEngineEventHandler {
    public static class RtcStats {
        /** Seconds spent in the channel. */
        public int totalDuration;
    }

    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {}
    public void onLeaveChannel(RtcStats stats) {}
    public void onUserJoined(int uid, int elapsed) {}
    public void onUserOffline(int uid, int reason) {}
    public void onRequestToken() {}
    public void onTokenPrivilegeWillExpire(String token) {}
}
