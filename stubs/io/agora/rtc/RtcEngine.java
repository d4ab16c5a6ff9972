/* Stand-in for the Agora RTC 3.x engine, written for this project: no media; it keeps channel, mute and camera state
   and calls its event handler on the main looper as the real engine would. */
package io.agora.rtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.SurfaceView;

import java.util.HashMap;
import java.util.Map;

import io.agora.rtc.video.CameraCapturerConfiguration;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

public class RtcEngine {
    private static RtcEngine current;
    private static int nextUid = 1000;

    private final Handler main = new Handler(Looper.getMainLooper());
    private IRtcEngineEventHandler handler;
    private String channel;
    private int uid;
    private long joinedAt;
    private String token;
    private boolean localAudioMuted, frontCamera = true;
    private VideoCanvas localCanvas;
    private final Map<Integer, VideoCanvas> remoteCanvases = new HashMap<>();
    private final Map<Integer, Long> remoteUsers = new HashMap<>();

    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) throws Exception {
        if (context == null || appId == null || appId.isEmpty()) throw new IllegalArgumentException("context and appId are required");
        if (current == null) current = new RtcEngine();
        current.handler = handler;
        return current;
    }

    /** Releases the engine; no callback is delivered after this. */
    public static synchronized void destroy() {
        if (current != null) {
            current.handler = null;
            current.channel = null;
            current = null;
        }
    }

    public static SurfaceView CreateRendererView(Context context) {
        return new SurfaceView(context);
    }

    private void post(final Runnable r) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (handler != null) r.run();
            }
        });
    }

    private int elapsed() {
        return (int) (SystemClock.elapsedRealtime() - joinedAt);
    }

    public int joinChannel(String token, final String channelName, String optionalInfo, int optionalUid) {
        if (channelName == null || channelName.isEmpty()) return -2;
        if (channel != null) return -17;
        this.token = token;
        channel = channelName;
        uid = optionalUid != 0 ? optionalUid : nextUid++;
        joinedAt = SystemClock.elapsedRealtime();
        final int joinedUid = uid;
        post(new Runnable() {
            @Override
            public void run() {
                handler.onJoinChannelSuccess(channelName, joinedUid, elapsed());
            }
        });
        return 0;
    }

    public int leaveChannel() {
        if (channel == null) return 0;
        final IRtcEngineEventHandler.RtcStats stats = new IRtcEngineEventHandler.RtcStats();
        stats.totalDuration = elapsed() / 1000;
        channel = null;
        remoteUsers.clear();
        remoteCanvases.clear();
        post(new Runnable() {
            @Override
            public void run() {
                handler.onLeaveChannel(stats);
            }
        });
        return 0;
    }

    /** Stand-in only: the peer with this uid joins the current channel (as the media cloud would report). */
    public void remoteUserJoined(final int remoteUid) {
        if (channel == null || remoteUsers.containsKey(remoteUid)) return;
        remoteUsers.put(remoteUid, SystemClock.elapsedRealtime());
        post(new Runnable() {
            @Override
            public void run() {
                handler.onUserJoined(remoteUid, elapsed());
            }
        });
    }

    public int renewToken(String token) {
        if (token == null || token.isEmpty()) return -2;
        this.token = token;
        return 0;
    }

    // No media: profile, log file, audio/video switches, speaker route and encoder settings are accepted and not kept.
    public int setChannelProfile(int profile) { return 0; }
    public int setLogFile(String path) { return 0; }
    public int enableAudio() { return 0; }
    public int enableVideo() { return 0; }
    public int disableVideo() { return 0; }
    public int setDefaultAudioRoutetoSpeakerphone(boolean on) { return 0; }
    public int adjustRecordingSignalVolume(int volume) { return volume < 0 || volume > 400 ? -2 : 0; }
    public int setVideoEncoderConfiguration(VideoEncoderConfiguration config) { return 0; }
    public int setCameraCapturerConfiguration(CameraCapturerConfiguration config) {
        frontCamera = config.cameraDirection == CameraCapturerConfiguration.CAMERA_DIRECTION.CAMERA_FRONT;
        return 0;
    }
    public int switchCamera() { frontCamera = !frontCamera; return 0; }
    public int muteLocalAudioStream(boolean muted) { localAudioMuted = muted; return 0; }
    public int setupLocalVideo(VideoCanvas canvas) { localCanvas = canvas; return 0; }
    public int setupRemoteVideo(VideoCanvas canvas) { remoteCanvases.put(canvas.uid, canvas); return 0; }

    // Read-back of the kept state (stand-in only).
    public String getChannel() { return channel; }
    public String getToken() { return token; }
    public boolean isLocalAudioMuted() { return localAudioMuted; }
    public boolean isFrontCamera() { return frontCamera; }
    public VideoCanvas getLocalCanvas() { return localCanvas; }
    public VideoCanvas getRemoteCanvas(int remoteUid) { return remoteCanvases.get(remoteUid); }
    public boolean hasRemoteUser(int remoteUid) { return remoteUsers.containsKey(remoteUid); }
}
