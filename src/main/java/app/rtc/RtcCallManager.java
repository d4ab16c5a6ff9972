/*
 * Runs one-to-one audio and video calls by pairing an IM signalling channel, which carries invite,
 * accept, reject, cancel and close, with an Agora media channel that is joined with a token
 * fetched from the backend. An outgoing call runs startCall, creates a signalling channel, then
 * goes through joinSignalChannel and sendInviteSignal; the caller joins media when an ACCEPT for
 * its channel reaches dispatchImEvent. An incoming call arrives as an INVITE through
 * channelEventObserver and is answered with acceptInvite. The shared callStatus moves from IDLE to
 * CALLING or INVITED, then to CONNECTED, and resetCallState returns it to IDLE, while a ring timer
 * ends unanswered calls. Outcomes go to RtcEventDispatcher listeners and are written as net-call
 * messages by callResultListener; init must run first so the engine exists and signalling events
 * arrive.
 */
package app.rtc;

import android.os.CountDownTimer;
import android.text.TextUtils;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.avsignalling.SignallingService;
import com.netease.nimlib.sdk.avsignalling.SignallingServiceObserver;
import com.netease.nimlib.sdk.avsignalling.builder.InviteParamBuilder;
import com.netease.nimlib.sdk.avsignalling.constant.ChannelStatus;
import com.netease.nimlib.sdk.avsignalling.constant.ChannelType;
import com.netease.nimlib.sdk.avsignalling.constant.InviteAckStatus;
import com.netease.nimlib.sdk.avsignalling.constant.SignallingEventType;
import com.netease.nimlib.sdk.avsignalling.event.CanceledInviteEvent;
import com.netease.nimlib.sdk.avsignalling.event.ChannelCloseEvent;
import com.netease.nimlib.sdk.avsignalling.event.ChannelCommonEvent;
import com.netease.nimlib.sdk.avsignalling.event.InviteAckEvent;
import com.netease.nimlib.sdk.avsignalling.event.InvitedEvent;
import com.netease.nimlib.sdk.avsignalling.model.ChannelBaseInfo;
import com.netease.nimlib.sdk.avsignalling.model.ChannelFullInfo;
import com.netease.nimlib.sdk.avsignalling.model.SignallingPushConfig;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.NetCallAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.renmeza.module_base.MyApplication;
import com.renmeza.module_common.api.DefaultCallback;

import retrofit2.Response;

import app.util.JsonUtils;

import invite.BusyCustomInfo;
import invite.InviteCustomInfo;

import io.agora.rtc.Constants;
import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoEncoderConfiguration;

import java.util.HashMap;
import java.util.Map;

import app.im.MessageSender;

import app.session.RtcTraceLogger;
import app.session.SessionManager;

import config.AgoraConfig;

import rtc.ChannelEventAdapter;
import rtc.LogFiles;
import rtc.RtcEventAdapter;
import rtc.RtcEventDispatcher;

import request.TokenRequest;

import util.log.Logger;
import util.NetworkUtils;

import com.renmeza.module_base.R;

import api.ApiClient;

import response.ApiResponse;

import bean.TokenData;

/**
 * Used as a process-wide instance through getInstance; because callStatus is static, the call
 * state is shared by every instance, not just that one.
 */
public class RtcCallManager {

    /**
     * Marker put into the reject custom info when this side is already in a call; an incoming
     * REJECT whose custom info contains it is handled as peer busy rather than as a user
     * rejection.
     */
    private static final String BUSY_FLAG = "i_am_busy";
    private static final String TAG = "RTCCoreImpl";
    private static final String SDK_VERSION = "1.2.0";
    /**
     * Default ring length of 30 s; the timer also ticks once per second, only to notice that the
     * call has left CALLING or INVITED.
     */
    private static final int RING_TIMEOUT_MS = 30000;
    /**
     * Values of callStatus: IDLE after resetCallState, INVITED while an incoming invite is being
     * answered, CALLING while an outgoing invite rings, CONNECTED once handleUserAccepted runs.
     */
    public static final int STATUS_IDLE = 0;
    public static final int STATUS_INVITED = 1;
    public static final int STATUS_CALLING = 2;
    public static final int STATUS_CONNECTED = 3;


    private RtcEngine rtcEngine;
    /**
     * Checked by joinRtcChannel after its token arrives; when false the join is skipped and the
     * call cancelled. startCall sets it back to true and setJoinAllowed can clear it.
     */
    private boolean joinAllowed = true;
    /**
     * Set true only after RtcEngine.create and the channel profile and log setup all succeed in
     * initEngine; release does not clear it.
     */
    private boolean engineReady;
    private RtcEventDispatcher callStateNotifier;
    private VideoProfile videoConfig;
    /**
     * Success result of the engine calls, and also the inviteCode of a plain call; several cleanup
     * steps run only when inviteCode equals it.
     */
    private static final int ZERO_CODE = 0;

    private long ringTimeoutMs = RING_TIMEOUT_MS;
    /**
     * Static, so the state belongs to the class rather than to one instance.
     */
    private static int callStatus;
    /**
     * Media channel name: the caller builds it in joinSignalChannel and the callee reads it from
     * the invite custom info. resetCallState does not clear it, so token refreshes and trace logs
     * keep using the last name.
     */
    private String rtcChannelName;
    /**
     * Signalling channel id of the current call; cleared when a close or leave succeeds, when the
     * peer closes this channel, or when a callee's ring times out. resetCallState leaves it as is.
     */
    private String channelId;
    private CountDownTimer ringTimer;
    private String token;
    private ChannelType channelType;

    /**
     * Set when acceptInviteAndJoin fails, so a token that arrives afterwards does not join the
     * media channel.
     */
    private boolean acceptFailed = false;

    /**
     * Read by acceptInvite's token callback; when false the callee cancels instead of joining.
     * acceptInvite sets it to true before its requests start.
     */
    private boolean joinEnabled = true;
    /**
     * The audio and video values are passed as the rAccId argument of call records on ring timeout
     * and on cancel, picked by channelType; the caller and callee values are only stored and
     * returned here.
     */
    private String audioExtraInfo, videoExtraInfo, callerExtraInfo, calleeExtraInfo;
    private String peerAccount;
    /**
     * 0 for calls this side starts; for a received invite it is read from the invite custom info.
     * A non-zero value skips the local leave and close steps in cancelCall and onUserOffline, and
     * sendNetCallMessage writes nothing for it.
     */
    private int inviteCode;

    /**
     * Set the first time the peer's stream joins an outgoing call, and it makes cancelCall hang up
     * instead of withdrawing the invite. Only startCall clears it; resetCallState does not.
     */
    private boolean userAccepted = false;
    /**
     * Last received invite; while INVITED, hangupCall builds its reject from this event's channel,
     * sender and request id.
     */
    private InvitedEvent invitedEvent;
    /**
     * Builder and custom info of the last sent invite, kept so cancelCall can send cancelInvite;
     * emptied when the peer answers or the state resets.
     */
    private PendingInvite pendingInvite;

    /**
     * Volatile so that the unlocked first check in getInstance sees a fully constructed object.
     */
    private static volatile RtcCallManager instance = null;

    /**
     * Creates only the dispatcher and the pending-invite holder; the engine and signalling
     * observer are set up later by init.
     */
    public RtcCallManager() {
        pendingInvite = new PendingInvite();
        callStateNotifier = new RtcEventDispatcher();
    }

    /**
     * Double-checked locking: the lock is taken only while no instance exists, and the second
     * check inside it stops two threads that both saw null from each creating one.
     */
    public static RtcCallManager getInstance() {
        if (instance == null) {
            synchronized (RtcCallManager.class) {
                if (instance == null) {
                    instance = new RtcCallManager();
                }
            }
        }
        return instance;
    }

    /**
     * Any running countdown is cancelled first, so a call has only one ring timer at a time.
     */
    private void startRingTimer() {
        if (ringTimer != null) {
            ringTimer.cancel();
            ringTimer = null;
        }
        // With the default 30000 ms and a 1000 ms interval, onTick runs about once per second
        // until onFinish after 30 s.
        ringTimer = new CountDownTimer(ringTimeoutMs, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Cancelling here once the call is connected or reset means onFinish never runs
                // for that call.
                if (callStatus != STATUS_CALLING && callStatus != STATUS_INVITED) {
                    ringTimer.cancel();
                }
            }

            @Override
            public void onFinish() {
                // On timeout the unanswered call is recorded through callResultListener.onAccepted
                // for the stored peer, with the extra info chosen by channelType as rAccId; the
                // type and peer are cleared afterwards.
                if (callResultListener != null && channelType != null && !TextUtils.isEmpty(peerAccount)) {
                    String customerInfo = null;
                    if (channelType == ChannelType.VIDEO) {
                        customerInfo = videoExtraInfo;
                    } else if (channelType == ChannelType.AUDIO) {
                        customerInfo = audioExtraInfo;
                    }
                    callResultListener.onAccepted(channelType, peerAccount, inviteCode, customerInfo);
                }
                channelType = null;
                peerAccount = null;
                // A ringing caller withdraws its invite. A callee still being invited drops
                // channelId first, so hangupCall(null, null) skips the channel id check and, with
                // the stored invite, rejects it without a follow-up close; the runtime is then
                // stopped.
                if (callStatus == STATUS_CALLING) {
                    cancelCall(null);
                } else if (callStatus == STATUS_INVITED) {
                    channelId = null;
                    hangupCall(null, null);
                    RuntimeManager.getInstance().stopRuntime();
                }
                // Listeners hear onChannelLeft in every timeout case, including when the status
                // was neither CALLING nor INVITED.
                if (callStateNotifier != null) {
                    callStateNotifier.onChannelLeft();
                }
            }
        };
        ringTimer.start();
    }

    /**
     * Answers an incoming invite by starting two requests at once: a token fetch whose callback
     * joins the media channel, and acceptInviteAndJoin on the signalling channel. Each side checks
     * flags set by the other, so a signalling failure that lands first stops the media join and
     * reports -10. callback is only used on failure; a successful accept does not call it. The
     * videoExtraInfo parameter hides the field of the same name and is passed to the engine as
     * optional info.
     */
    public void acceptInvite(final InviteParamBuilder builder,
                             final String channelId,
                             final String rtcChannelName,
                             final String videoExtraInfo,
                             int uid,
                             final String peerAccount,
                             RequestCallback<Void> callback) {
        // The flags are reset for this accept so values left by an earlier call do not block it,
        // and the status is INVITED before either request returns.
        joinEnabled = true;
        callStatus = STATUS_INVITED;
        acceptFailed = false;

        this.channelId = channelId;
        ApiClient.fetchToken(new TokenRequest(rtcChannelName), new DefaultCallback<ApiResponse<TokenData>>(MyApplication.getInstance()) {
            @Override
            public void onSuccess(Response<ApiResponse<TokenData>> response) {
                super.onSuccess(response);
                token = response.body().getData().token;
                // acceptFailed is set by the signalling callback; if that failure arrived first,
                // the call is reset again and callback hears -10 instead of a join.
                if (acceptFailed) {
                    resetCallState();
                    callback.onFailed(-10);
                    return;
                }
                // A false joinEnabled, set through setJoinEnabled, turns the token result into a
                // cancel with no callback.
                if (!joinEnabled) {
                    cancelCall(null);
                    return;
                }
                // Joins with the new token; uid is the local user id the engine uses in the
                // channel.
                int joinChannel = rtcEngine.joinChannel(response.body().getData().token, rtcChannelName, videoExtraInfo, uid);
                RtcTraceLogger.trace(TAG, "accept,loadTokenOnSuccess,joinChannel", 100000,
                        "joinChannelCode:" + joinChannel +
                                "-----channelName:" + rtcChannelName +
                                "----time:" + System.currentTimeMillis());
                // A non-zero join result is reported to listeners, the signalling side is hung up
                // through the stored channelId, and the state is reset.
                if (joinChannel != ZERO_CODE) {
                    callStateNotifier.reportError(joinChannel, "join rtc channel failed", true);
                    hangupCall(RtcCallManager.this.channelId, null);
                    resetCallState();
                }
            }

            @Override
            public void onError(int errCode, String msg) {
                super.onError(errCode, msg);
                RtcTraceLogger.trace(TAG, "accept,loadTokenOnFailure,joinChannel", 100000,
                        "channelName:" + rtcChannelName + "----time:" + System.currentTimeMillis());
                // A failed fetch clears the token and hangs up through onTokenError, which also
                // reports error 2021.
                token = null;
                onTokenError();
            }
        });

        // The accept carries the peer account as custom info and is sent with offline delivery
        // enabled.
        builder.customInfo(JsonUtils.toJson(new InviteCustomInfo(peerAccount)));
        builder.offlineEnabled(true);
        // Accepts the invite and joins the signalling channel in one request, with uid 0.
        NIMClient.getService(SignallingService.class)
                .acceptInviteAndJoin(builder, ZERO_CODE)
                .setCallback(new RequestCallbackWrapper<ChannelFullInfo>() {
                    @Override
                    public void onResult(int code, ChannelFullInfo result, Throwable exception) {
                        if (code == ResponseCode.RES_SUCCESS) {
                            Logger.debug(TAG, "accept success");
                        } else {
                            Logger.debug(TAG, "accept failed code = " + code);
                            // On failure the flag blocks a later media join; the channel is closed
                            // with its result passed to callback, or callback gets -1 when no
                            // channel id is known, then the media channel is left and the state
                            // reset.
                            acceptFailed = true;

                            if (!TextUtils.isEmpty(RtcCallManager.this.channelId)) {
                                closeIMChannel(RtcCallManager.this.channelId, callback);
                            } else {
                                callback.onFailed(-1);
                            }
                            leaveRtc(null);
                            resetCallState();
                        }
                    }
                });
    }

    /**
     * Starts an outgoing call only from IDLE; any other state logs a warning and returns without
     * calling callback. The chain then continues through signalling channel creation,
     * joinSignalChannel and sendInviteSignal. rtcCallerId becomes the inviting account and
     * rtmCalleeId the invitee, while callerExtraInfo and calleeExtraInfo reach sendInviteSignal as
     * raccId and targetName. operatorId also becomes the client-type part of the media channel
     * name.
     */
    public void startCall(ChannelType type, String rtmCallerId, String rtmCalleeId,
                          int operatorId, int market, String callerExtraInfo,
                          String calleeExtraInfo, RequestCallback<Void> callback) {
        if (callStatus != STATUS_IDLE) {
            Logger.warn(TAG, "呼叫失败 currentStatus error");
            return;
        }
        // CALLING is set and the ring timer started before any request, so a second startCall
        // returns early while this one is in flight.
        this.callStatus = STATUS_CALLING;
        startRingTimer();

        this.channelType = type;
        // Calls started here use invite code 0, which turns on the local cleanup branches in
        // cancelCall, onUserOffline and the record messages.
        this.inviteCode = ZERO_CODE;
        this.peerAccount = rtmCalleeId;
        userAccepted = false;
        joinAllowed = true;
        // Any type other than AUDIO gets the video setup.
        if (type == ChannelType.AUDIO) {
            setupAudioOnly();
        } else {
            setupVideo();
        }
        NIMClient
                .getService(SignallingService.class)
                .create(type, null, null)
                .setCallback(new RequestCallback<ChannelBaseInfo>() {
                    @Override
                    public void onSuccess(ChannelBaseInfo info) {
                        // The channel id is stored at once, so a cancel or hangup can close the
                        // channel before the invite has been sent.
                        channelId = info.getChannelId();

                        joinSignalChannel(inviteCode, type, info, rtmCallerId, rtmCalleeId,
                                operatorId, market, callerExtraInfo, calleeExtraInfo, callback);
                    }

                    @Override
                    public void onFailed(int code) {
                        Logger.warn(TAG, "create channel failed code = " + code);
                        // Creation failed, so there is no channel to close: the error is reported
                        // and the state reset.
                        reportCallError(code, null);
                    }

                    @Override
                    public void onException(Throwable exception) {
                        reportCallError(-1, null);
                    }
                });

    }

    /**
     * Reports a call error with the flag true, closes channelNeedClose when it is non-empty, and
     * returns the state to IDLE; callers pass null when no channel was created.
     */
    private void reportCallError(int error, String channelNeedClose) {
        if (callStateNotifier != null) {
            callStateNotifier.reportError(error, "call error", true);
        }
        if (!TextUtils.isEmpty(channelNeedClose)) {
            closeIMChannel(channelNeedClose, null);
        }
        resetCallState();
    }

    /**
     * Rejects the current invite with the peer account as custom info. rejectInvite with reject
     * true resets the state, and the wrapping callback closes the channelId captured now if the
     * reject fails or throws.
     */
    public void rejectCall(InviteParamBuilder builder, String peerAccount, RequestCallback<Void> callback) {
        builder.customInfo(JsonUtils.toJson(new InviteCustomInfo(peerAccount)));
        rejectInvite(builder, true,
                createCloseCallback(channelId, callback));
    }

    /**
     * Withdraws an outgoing invite that has not been answered, using the stored pending invite. If
     * the peer already answered it hangs up instead, and without a network it only resets locally
     * and reports an exception. In the cancel branches needCallback lets callback receive at most
     * one result, even though closing or leaving may follow.
     */
    public void cancelCall(final RequestCallback<Void> callback) {

        if (userAccepted) {
            hangupCurrent(callback);
            return;
        }
        if (!NetworkUtils.isNetworkAvailable()) {
            resetCallState();
            if (callback != null) {
                callback.onException(new IllegalStateException("Current network doesn't work."));
            }
            return;
        }
        // Being outside CALLING is reported with the flag false, but the cancel still goes ahead.
        if (callStatus != STATUS_CALLING) {
            callStateNotifier.reportError(2000,
                    "cancel status error,status = " + callStatus, false);
        }
        // A one-element array so the anonymous callbacks can clear it; it starts false when no
        // callback was given.
        final boolean[] needCallback = new boolean[]{callback != null};
        // Both parts are stored together after the invite request succeeds or returns 10201 or
        // 10202, and cleared together when the peer answers or the state resets.
        if (pendingInvite != null && pendingInvite.builder != null
                && pendingInvite.customInfo != null) {
            Logger.debug(TAG, "send cancel signaling");
            NIMClient.getService(SignallingService.class)
                    .cancelInvite(pendingInvite.builder).setCallback(new RequestCallback<Void>() {
                @Override
                public void onSuccess(Void param) {
                    // A sent cancel is recorded through callResultListener.onRejected, with the
                    // extra info picked by channelType as rAccId.
                    if (callResultListener != null && channelType != null
                            && !TextUtils.isEmpty(peerAccount)) {
                        String customerInfo = null;
                        if (channelType == ChannelType.VIDEO) {
                            customerInfo = videoExtraInfo;
                        } else if (channelType == ChannelType.AUDIO) {
                            customerInfo = audioExtraInfo;
                        }
                        callResultListener.onRejected(channelType, peerAccount, inviteCode, customerInfo);
                    }

                    if (needCallback[0] && callback != null) {
                        callback.onSuccess(param);
                        needCallback[0] = false;
                    }
                    // Only a plain call (inviteCode 0) closes the signalling channel here; the
                    // state is reset either way.
                    if (inviteCode == ZERO_CODE && !TextUtils.isEmpty(channelId)) {
                        closeIMChannel(channelId, null);
                    }
                    resetCallState();
                }

                @Override
                public void onFailed(int code) {
                    // Failure code 10410 skips the record message; every other failure code still
                    // writes it.
                    if (code != 10410 && callResultListener != null
                            && channelType != null && !TextUtils.isEmpty(peerAccount)) {
                        String customerInfo = null;
                        if (channelType == ChannelType.VIDEO) {
                            customerInfo = videoExtraInfo;
                        } else if (channelType == ChannelType.AUDIO) {
                            customerInfo = audioExtraInfo;
                        }
                        callResultListener.onRejected(channelType, peerAccount, inviteCode, customerInfo);
                    }
                    Logger.debug(TAG, "send cancel signaling failed code = " + code);
                    if (needCallback[0] && callback != null) {
                        callback.onFailed(code);
                        needCallback[0] = false;
                    }
                    // A plain call leaves both channels through leaveCall, which also resets the
                    // state; for a non-zero invite code the state is left unchanged.
                    if (inviteCode == ZERO_CODE) {
                        leaveCall(null);
                    }
                }

                @Override
                public void onException(Throwable exception) {
                    Logger.debug(TAG, "send cancel signaling exception");
                    if (callResultListener != null && channelType != null
                            && !TextUtils.isEmpty(peerAccount)) {
                        String customerInfo = null;
                        if (channelType == ChannelType.VIDEO) {
                            customerInfo = videoExtraInfo;
                        } else if (channelType == ChannelType.AUDIO) {
                            customerInfo = audioExtraInfo;
                        }
                        callResultListener.onRejected(channelType, peerAccount, inviteCode, customerInfo);
                    }
                    if (needCallback[0] && callback != null) {
                        callback.onException(exception);
                        needCallback[0] = false;
                    }
                    if (inviteCode == ZERO_CODE) {
                        leaveCall(null);
                    }
                }
            });
        } else {
            // Without a stored invite there is nothing to withdraw remotely, so a waiting callback
            // hears one exception.
            if (needCallback[0]) {
                callback.onException(new Exception("invited params have clear"));
                needCallback[0] = false;
            }
            // With inviteCode 0 the call is cleaned up locally even though no cancel signal could
            // be sent. The callback has had its one exception, so the close and leave results are
            // not passed on.
            if (inviteCode == ZERO_CODE) {
                if (!TextUtils.isEmpty(channelId)) {
                    closeIMChannel(channelId, null);
                } else {
                    if (needCallback[0]) {
                        callback.onFailed(-1);
                    }
                }
                leaveRtc(null);
                resetCallState();
            }
        }
    }

    /**
     * Asks the signalling service to close the channel, sending the current peerAccount as custom
     * info; after a reset that value is null. channelId is cleared only on success, and the
     * optional callback gets either success or the failure code.
     */
    private void closeIMChannel(final String imChannelId, final RequestCallback<Void> callback) {
        Logger.debug(TAG, "closeIMChannel ");
        NIMClient.getService(SignallingService.class)
                .close(imChannelId, false, JsonUtils.toJson(new InviteCustomInfo(peerAccount))).setCallback(new RequestCallbackWrapper<Void>() {
            @Override
            public void onResult(int code, Void result, Throwable exception) {
                if (code == ResponseCode.RES_SUCCESS) {
                    Logger.debug(TAG, "closeIMChannel success channelId = " + imChannelId);
                    channelId = null;
                    if (callback != null) {
                        callback.onSuccess(result);
                    }
                } else {
                    Logger.debug(TAG, "closeIMChannel failed code = " + code + "channelId" + imChannelId);
                    if (callback != null) {
                        callback.onFailed(code);
                    }
                }
            }
        });
    }

    /**
     * Undoes initEngine: stops observing signalling events, leaves the media channel, destroys the
     * engine and cancels the ring timer. The call state and engineReady are left as they are.
     */
    public void release() {
        NIMClient.getService(SignallingServiceObserver.class)
                .observeOnlineNotification(channelEventObserver, false);
        if (rtcEngine != null) {
            rtcEngine.leaveChannel();
            RtcEngine.destroy();
            rtcEngine = null;
        }
        if (ringTimer != null) {
            ringTimer.cancel();
            ringTimer = null;
        }
    }

    /**
     * Builds the push notification sent with an invite. Title and text come from string resources
     * chosen by type, with a fallback name when targetName is empty. The payload holds the media
     * channel name, signalling channel id, request id and caller account, so both fields must
     * already be set; joinSignalChannel sets them before sendInviteSignal runs.
     * invent_channel_type is added only for AUDIO or VIDEO, and invent_from_raccid only when
     * raccId is non-empty.
     */
    private SignallingPushConfig buildPushConfig(ChannelType type,
                                                 String accountId,
                                                 String requestId,
                                                 String raccId,
                                                 String targetName) {
        String nick = targetName;
        if (TextUtils.isEmpty(nick)) {
            nick = MyApplication.getInstance().getString(R.string.the_other_party);
        }
        String title;
        String content;
        if (type == ChannelType.AUDIO) {
            title = MyApplication.getInstance().getString(R.string.voice_chatMSG);
            content = nick + " " + MyApplication.getInstance().getString(R.string.invite_you_audio);
        } else {
            title = MyApplication.getInstance().getString(R.string.video_chatMSG);
            content = nick + " " + MyApplication.getInstance().getString(R.string.invite_you_video);
        }
        Map<String, Object> payload = new HashMap<>();
        payload.put("rtc_channel_name", rtcChannelName);
        payload.put("invent_call_type", "p2p");
        if (type == ChannelType.AUDIO) {
            payload.put("invent_channel_type", String.valueOf(ChannelType.AUDIO.getValue()));
        } else if (type == ChannelType.VIDEO) {
            payload.put("invent_channel_type", String.valueOf(ChannelType.VIDEO.getValue()));
        }
        payload.put("invent_channelId", channelId);
        payload.put("invent_requestId", requestId);
        payload.put("invent_fromAccountId", accountId);
        payload.put("invent_userIds", "");
        if (!TextUtils.isEmpty(raccId)) {
            payload.put("invent_from_raccid", raccId);
        }
        return new SignallingPushConfig(true, title, content, payload);
    }

    /**
     * Appends a random number from 0 to 99 and "_id" to the current time in milliseconds, without
     * padding; for example a time of 1000 and a random 42 gives "100042_id".
     */
    private String generateRequestId() {
        int randInt = (int) (Math.random() * 100);
        Logger.debug(TAG, "random int = " + randInt);
        return "" + System.currentTimeMillis() + randInt + "_id";
    }

    /**
     * Acts on a signalling event that passed channelEventObserver's filter. INVITE starts ringing
     * when idle or replies busy otherwise; ACCEPT and REJECT for the current channel join media or
     * tear down and record; CANCEL_INVITE and CLOSE leave the call and tell listeners. Other event
     * types cause no action.
     */
    private void dispatchImEvent(ChannelCommonEvent event) {
        SignallingEventType eventType = event.getEventType();
        Logger.debug(TAG, "handle IM Event type =  " + eventType
                + " channelId = " + event.getChannelBaseInfo().getChannelId());
        if (event.getChannelBaseInfo() == null) {
            return;
        }
        switch (eventType) {
            case INVITE:
                // With no dispatcher the idle and busy check is skipped and the invite is only
                // stored and parsed below.
                InvitedEvent invited = (InvitedEvent) event;
                if (callStateNotifier != null) {
                    // An idle callee stores the invite, configures media for its type, keeps the
                    // signalling channel id, starts ringing and tells listeners, then takes the
                    // media channel name from the invite custom info.
                    if (callStatus == STATUS_IDLE) {
                        invitedEvent = invited;
                        ChannelType type = invitedEvent.getChannelBaseInfo().getType();
                        if (type == ChannelType.AUDIO) {
                            setupAudioOnly();
                        } else if (type == ChannelType.VIDEO) {
                            setupVideo();
                        }

                        channelId = invitedEvent.getChannelBaseInfo().getChannelId();
                        startRingTimer();
                        callStateNotifier.onInvited(invitedEvent);

                        InviteCustomInfo customInfo = JsonUtils.fromJson(invitedEvent.getCustomInfo(), InviteCustomInfo.class);
                        rtcChannelName = customInfo.rtcChannelName;
                    } else {//处于忙时，自动反馈
                        // The busy reply names the channel, sender and request id of the new
                        // invite and carries BUSY_FLAG with the inviter's peer account; reject is
                        // false so this side's running call is not reset.
                        InviteParamBuilder builder = new InviteParamBuilder(
                                event.getChannelBaseInfo().getChannelId(),
                                invited.getFromAccountId(),
                                invited.getRequestId()
                        );
                        InviteCustomInfo inviteCustomInfo = JsonUtils.fromJson(invited.getCustomInfo(), InviteCustomInfo.class);
                        builder.customInfo(JsonUtils.toJson(
                                new BusyCustomInfo(BUSY_FLAG, inviteCustomInfo.peerAccount)));
                        rejectInvite(builder, false, null);
                        // Leaves the switch, so the busy path neither parses the invite code nor
                        // changes callStatus or the stored invite.
                        break;
                    }
                }
                // Reached from the idle branch: the invite code is parsed and the status becomes
                // INVITED, after listeners were already told of the invite.
                invitedEvent = invited;
                parseInviteCode(invitedEvent);
                callStatus = STATUS_INVITED;
                break;
            case ACCEPT:
            case REJECT:
                InviteAckEvent ackEvent = (InviteAckEvent) event;
                // Acks for any channel other than the current one are ignored.
                if (!TextUtils.equals(ackEvent.getChannelBaseInfo().getChannelId(), channelId)) {
                    return;
                }
                String customerInfo = null;
                if (ackEvent.getAckStatus() == InviteAckStatus.ACCEPT) {
                    // The peer accepted, so the caller now fetches a token and joins the media
                    // channel under its session uid cast to int; the status stays CALLING until
                    // the peer's stream arrives.
                    joinRtcChannel(rtcChannelName, "", (int) SessionManager.getInstance().getUser().getUid());
                } else if (ackEvent.getAckStatus() == InviteAckStatus.REJECT) {
                    // A rejection first leaves both channels and resets, then reads the peer
                    // account from the ack's custom info, if it parses, to pass on as rAccId.
                    leaveCall(null);
                    try {
                        InviteCustomInfo inviteCustomInfo = JsonUtils.fromJson(ackEvent.getCustomInfo(), InviteCustomInfo.class);
                        customerInfo = inviteCustomInfo != null ? inviteCustomInfo.peerAccount : null;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // A reject carrying BUSY_FLAG is recorded through onInvited and reported as
                    // peer busy; any other reject is recorded through onCanceled and reported as
                    // peer rejected.
                    if (ackEvent.getCustomInfo() != null
                            && ackEvent.getCustomInfo().contains(BUSY_FLAG)) {
                        Logger.debug(TAG, "reject as busy from " + ackEvent.getFromAccountId());
                        if (callResultListener != null) {
                            callResultListener.onInvited(ackEvent.getChannelBaseInfo().getType(),
                                    ackEvent.getFromAccountId(), inviteCode, customerInfo);
                        }
                        callStateNotifier.onPeerBusy(ackEvent.getFromAccountId());
                    } else {
                        Logger.debug(TAG, "reject by user from " + ackEvent.getFromAccountId());
                        if (callResultListener != null) {
                            callResultListener.onCanceled(ackEvent.getChannelBaseInfo().getType(),
                                    ackEvent.getFromAccountId(), inviteCode, customerInfo);
                        }
                        callStateNotifier.onPeerRejected(ackEvent.getFromAccountId());
                    }
                }
                break;
            case CANCEL_INVITE:
                // The inviter withdrew; the call is left without checking the event's channel id.
                CanceledInviteEvent cancelEvent = (CanceledInviteEvent) event;
                Logger.debug(TAG, "accept cancel signaling request Id = " + cancelEvent.getRequestId());
                leaveCall(null);
                if (callStateNotifier != null) {
                    callStateNotifier.onPeerCanceled(cancelEvent.getFromAccountId());
                }
                break;
            case CLOSE:
                ChannelCloseEvent closeEvent = (ChannelCloseEvent) event;
                // channelId is cleared only when the closed channel is the current one, so
                // leaveCall does not try to leave it; the call is left in either case.
                if (TextUtils.equals(closeEvent.getChannelBaseInfo().getChannelId(), channelId)) {
                    channelId = null;
                }
                leaveCall(null);
                if (callStateNotifier != null) {
                    callStateNotifier.onPeerOffline(closeEvent.getFromAccountId());
                }
                break;
        }

    }

    /**
     * Runs when the remote user joins the media channel. A caller's first notice clears the
     * pending invite, since there is no longer an invite to cancel, and tells listeners; a callee
     * in INVITED also tells listeners. Repeated notices, or any other state, are not forwarded,
     * yet the status becomes CONNECTED in every case.
     */
    private void handleUserAccepted(int uid, int elapsed) {
        Logger.debug(TAG, "handleWhenUserAccept handleUserAccept = " + userAccepted
                + " status = " + callStatus);
        RtcTraceLogger.trace("RTCCorImpl", "handleWhenUserAccept", 100000,
                "channelName:" + rtcChannelName + "----time:" + System.currentTimeMillis());
        if (!userAccepted && callStatus == STATUS_CALLING) {
            userAccepted = true;
            // clear invite data when other party answer
            if (pendingInvite != null && pendingInvite.customInfo != null) {
                pendingInvite.customInfo = null;
            }
            if (pendingInvite != null && pendingInvite.builder != null) {
                pendingInvite.builder = null;
            }

            callStateNotifier.onUserAccepted(uid, elapsed);
        } else if (callStatus == STATUS_INVITED) {
            callStateNotifier.onUserAccepted(uid, elapsed);
        }
        callStatus = STATUS_CONNECTED;
    }

    /**
     * Hangs up the current signalling channel, then reports error 2021 to listeners with the flag
     * true.
     */
    private void onTokenError() {
        RtcTraceLogger.trace(TAG, "loadTokenFailed", 100000,
                "channelName:" + rtcChannelName + "----time:" + System.currentTimeMillis());
        Logger.warn(TAG, "get token error");
        hangupCall(channelId, null);
        callStateNotifier.reportError(2021, "get token error", true);
    }

    /**
     * Ends the call at both layers. A channelName different from channelId is reported and
     * ignored; null skips that check. An invited callee rejects the stored invite, an answered or
     * non-calling state closes the channel, and an unanswered outgoing call withdraws its invite.
     * The media channel is then left and the state reset right away, without waiting for the
     * signalling result, so callback can hear from more than one step.
     */
    private void hangupCall(final String channelName, RequestCallback<Void> callback) {
        Logger.debug(TAG, "hangup");
        RtcTraceLogger.trace(TAG, "hangup", 100000,
                "channelName:" + rtcChannelName + "----time:" + System.currentTimeMillis());
        if (channelName != null && !channelName.equals(channelId)) {
            callStateNotifier.reportError(2000,
                    "hangup status error,current channelId is" + channelId
                            + ", handle channelId is " + channelName, false);
            return;
        }
        // An idle state is reported with the flag false but does not stop the hangup.
        if (callStatus == STATUS_IDLE) {
            callStateNotifier.reportError(2000,
                    "hangup status error,status is idle", false);
        }
        // Offline: only the media channel is left; nothing is sent on the signalling channel.
        if (!NetworkUtils.isNetworkAvailable()) {
            leaveRtc(callback);
            resetCallState();
            if (callback != null) {
                callback.onException(new IllegalStateException("Current network doesn't work."));
            }
            return;
        }
        if (userAccepted || callStatus != STATUS_CALLING) {
            if (callStatus == STATUS_INVITED && invitedEvent != null) {
                InviteParamBuilder builder = new InviteParamBuilder(
                        invitedEvent.getChannelBaseInfo().getChannelId(),
                        invitedEvent.getFromAccountId(),
                        invitedEvent.getRequestId()
                );

                // The reject reuses the peer account from the invite's own custom info.
                InviteCustomInfo inviteCustomInfo = JsonUtils.fromJson(invitedEvent.getCustomInfo(), InviteCustomInfo.class);
                builder.customInfo(JsonUtils.toJson(
                        new InviteCustomInfo(inviteCustomInfo.peerAccount)));
                rejectInvite(builder, true, createCloseCallback(channelId, callback));
            } else {
                // The channel is closed with or without a callback.
                if (!TextUtils.isEmpty(channelId)) {
                    closeIMChannel(channelId, callback);
                } else if (callback != null) {
                    callback.onFailed(-1);
                }
            }
        } else {
            // The close wrapper captures channelId now, so a failed or excepting cancel still
            // closes that channel after the reset below.
            cancelCall(createCloseCallback(channelId, callback));
        }
        // These run as soon as the signalling request is sent, not when it completes.
        leaveRtc(callback);
        resetCallState();
    }

    /**
     * Listeners are kept by the dispatcher, which receives every call event this class reports.
     */
    public void addCallEventListener(RtcEventAdapter listener) {
        callStateNotifier.addListener(listener);
    }

    public void removeCallEventListener(RtcEventAdapter listener) {
        callStateNotifier.removeListener(listener);
    }

    /**
     * Passes the current channelId, so the mismatch check in hangupCall never rejects it.
     */
    public void hangupCurrent(RequestCallback<Void> callback) {
        hangupCall(channelId, callback);
    }

    /**
     * initVideoConfig runs first so setupVideo has a profile to read once the engine exists.
     */
    public void init() {
        initVideoConfig();
        initEngine();
    }

    /**
     * Calling init again releases the old engine first, which also unregisters the observer before
     * it is registered again. An empty app id throws after the observer is registered. Any
     * exception inside the try block is only printed and leaves engineReady unchanged.
     */
    private void initEngine() {
        if (rtcEngine != null) {
            release();
        }

        NIMClient.getService(SignallingServiceObserver.class)
                .observeOnlineNotification(channelEventObserver, true);
        String appID = AgoraConfig.appId;
        if (TextUtils.isEmpty(appID)) {
            throw new RuntimeException("NEED TO use your App ID, get your own ID at https://dashboard.agora.io/");
        }
        try {
            rtcEngine = RtcEngine.create(MyApplication.getInstance(), appID, rtcEventHandler);
            rtcEngine.setChannelProfile(Constants.CHANNEL_PROFILE_COMMUNICATION);
            rtcEngine.setLogFile(LogFiles.getRtcLogPath(MyApplication.getInstance()));
            engineReady = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The runtime is started even when engine creation failed.
        RuntimeManager.getInstance().initRuntime(MyApplication.getInstance());
    }

    /**
     * Engine callbacks: token refresh, remote user join and leave, and local join and leave
     * forwarded to listeners.
     */
    private IRtcEngineEventHandler rtcEventHandler = new IRtcEngineEventHandler() {

        // A new token is fetched for the current media channel name and applied with renewToken; a
        // fetch error is left to the default callback.
        @Override
        public void onRequestToken() {
            ApiClient.fetchToken(new TokenRequest(rtcChannelName), new DefaultCallback<ApiResponse<TokenData>>(MyApplication.getInstance()) {
                @Override
                public void onSuccess(Response<ApiResponse<TokenData>> response) {
                    super.onSuccess(response);
                    rtcEngine.renewToken(response.body().getData().token);
                }

                @Override
                public void onError(int errCode, String msg) {
                    super.onError(errCode, msg);
                }
            });
        }

        @Override
        public void onTokenPrivilegeWillExpire(String token) {
            ApiClient.fetchToken(new TokenRequest(rtcChannelName), new DefaultCallback<ApiResponse<TokenData>>(MyApplication.getInstance()) {
                @Override
                public void onSuccess(Response<ApiResponse<TokenData>> response) {
                    super.onSuccess(response);
                    rtcEngine.renewToken(response.body().getData().token);
                }

                @Override
                public void onError(int errCode, String msg) {
                    super.onError(errCode, msg);
                }
            });
        }

        @Override
        public void onUserJoined(int uid, int elapsed) {
            // The peer's media has arrived, so the ring timer is cancelled before the accept is
            // handled.
            if (ringTimer != null) {
                ringTimer.cancel();
            }
            RtcTraceLogger.trace(TAG, "onUserJoined", 100000,
                    "channelName:" + rtcChannelName + "----time:" + System.currentTimeMillis());
            handleUserAccepted(uid, elapsed);
        }

        @Override
        public void onUserOffline(final int uid, int reason) {
            RtcTraceLogger.trace(TAG, "onUserOffline,reason:" + reason, 100000,
                    "channelName:" + rtcChannelName + "----time:" + System.currentTimeMillis());
            // Peer departures matter only while CONNECTED. A normal quit and any other reason go
            // to different listener methods, then a plain call (inviteCode 0) leaves both
            // channels.
            if (callStatus != STATUS_CONNECTED) {
                return;
            }
            if (reason == Constants.USER_OFFLINE_QUIT) {
                callStateNotifier.onUserOffline(uid);
            } else {
                Logger.warn(TAG, "非正常离开");
                callStateNotifier.onUserOfflineAbnormal(uid);
            }
            if (inviteCode == 0) {
                leaveCall(null);
            }

        }

        @Override
        public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
            callStateNotifier.onJoinChannelSuccess(channel, uid, elapsed);
        }

        @Override
        public void onLeaveChannel(RtcStats stats) {
            callStateNotifier.onRtcStats(stats);
        }

    };


    /**
     * Sends the invite to peerAccount on the joined signalling channel with a new request id, a
     * push config and custom info holding the invite code, operator, market, media channel name
     * and raccId; the callee reads the channel name back from that custom info. On success, and
     * for codes 10201 and 10202, the builder and custom info are stored for cancelCall and
     * callback gets onSuccess. Other failures and exceptions go straight to callback, and the
     * state is not reset here.
     */
    private void sendInviteSignal(final int inviteCode,
                                  final ChannelType type,
                                  final String accountId,
                                  final String peerAccount,
                                  final int operatorId,
                                  final int market,
                                  final ChannelFullInfo channelInfo,
                                  String raccId,
                                  String targetName,
                                  final RequestCallback<Void> callback) {
        final String requestId = generateRequestId();
        final InviteParamBuilder builder = new InviteParamBuilder(channelInfo.getChannelId(), peerAccount, requestId);
        final InviteCustomInfo customInfo = new InviteCustomInfo(inviteCode, operatorId,
                market, rtcChannelName, raccId);
        builder.customInfo(JsonUtils.toJson(customInfo));
        builder.pushConfig(buildPushConfig(type, accountId, requestId, raccId, targetName));

        builder.offlineEnabled(true);
        NIMClient.getService(SignallingService.class)
                .invite(builder)
                .setCallback(new RequestCallback<Void>() {
                    @Override
                    public void onSuccess(Void param) {
                        Logger.debug(TAG, "sendInvited success channelName = "
                                + channelInfo.getChannelId()
                                + " userId = " + peerAccount
                                + " requestId = " + requestId);
                        storePendingInvite(builder, customInfo);
                        RtcTraceLogger.trace(TAG, "inviteOnSuccess", 100000,
                                "channelName:" + rtcChannelName + "----time:" + System.currentTimeMillis());
                        callback.onSuccess(param);
                    }

                    @Override
                    public void onFailed(int code) {
                        Logger.debug(TAG, "sendInvited failed channelName = " + code);
                        if (code == 10201 || code == 10202) {
                            RtcTraceLogger.trace(TAG, "inviteOnSuccess推送可达", 100000,
                                    "channelName:" + rtcChannelName + "----time:" + System.currentTimeMillis());
                            storePendingInvite(builder, customInfo);
                            callback.onSuccess(null);
                        } else {
                            RtcTraceLogger.trace(TAG, "inviteOnFailed", 100000,
                                    "channelName:" + rtcChannelName + "----time:" + System.currentTimeMillis());
                            callback.onFailed(code);
                        }
                    }

                    @Override
                    public void onException(Throwable exception) {
                        RtcTraceLogger.trace(TAG, "inviteOnException", 100000,
                                "channelName:" + rtcChannelName + "----time:" + System.currentTimeMillis());
                        callback.onException(exception);
                    }
                });
    }

    /**
     * Leaves the media channel if an engine exists. The callback hears only failure: a non-zero
     * leave result, or -1 when there is no engine; success is not reported.
     */
    private void leaveRtc(RequestCallback<Void> callback) {
        int exitCode = -1;
        if (rtcEngine != null) {
            RtcTraceLogger.trace(
                    "RTCCorImpl",
                    "leaveRtcChannel" + ",mRtcEngine.leaveChannel()",
                    100000,
                    "channelName:" + rtcChannelName + "----time:" + System.currentTimeMillis()
            );
            exitCode = rtcEngine.leaveChannel();
        }

        if (exitCode != ZERO_CODE && callback != null) {
            callback.onFailed(exitCode);
        }
    }

    /**
     * Leaves the signalling channel without closing it; channelId is cleared only on success.
     */
    private void leaveIMChannel(final String imChannelId, final RequestCallback<Void> callback) {
        NIMClient.getService(SignallingService.class)
                .leave(imChannelId, false, null).setCallback(new RequestCallbackWrapper<Void>() {
            @Override
            public void onResult(int code, Void result, Throwable exception) {
                if (code == ResponseCode.RES_SUCCESS) {
                    channelId = null;
                    if (callback != null) {
                        callback.onSuccess(result);
                    }
                } else if (callback != null) {
                    callback.onFailed(code);
                }
            }
        });
    }

    /**
     * Fetches a token for channelName and joins with it. joinAllowed is checked after the fetch,
     * so clearing it while the request runs still turns the result into a cancel. A non-zero join
     * result is reported and resets the state without touching the signalling channel; a fetch
     * error hangs up through onTokenError.
     */
    public void joinRtcChannel(String channelName, String optionalInfo, int optionalUid) {
        ApiClient.fetchToken(new TokenRequest(channelName), new DefaultCallback<ApiResponse<TokenData>>(MyApplication.getInstance()) {
            @Override
            public void onSuccess(Response<ApiResponse<TokenData>> response) {
                super.onSuccess(response);
                if (!joinAllowed) {
                    cancelCall(null);
                    return;
                }
                token = response.body().getData().token;
                int joinChannel = rtcEngine.joinChannel(token, channelName, optionalInfo, optionalUid);
                RtcTraceLogger.trace(TAG, "loadTokenOnSuccess,joinChannel", 100000,
                        "joinChannelCode:" + joinChannel +
                                "-----channelName:" + channelName +
                                "----time:" + System.currentTimeMillis());
                if (joinChannel != ZERO_CODE) {
                    callStateNotifier.reportError(joinChannel, "join rtc channel failed", true);
                    resetCallState();
                }
            }

            @Override
            public void onError(int errCode, String msg) {
                super.onError(errCode, msg);
                token = null;
                onTokenError();
            }
        });
    }

    /**
     * Leaves both channels and resets to IDLE; being outside CONNECTED is reported with the flag
     * false but does not stop it. The reset happens before the signalling leave completes.
     */
    public void leaveCall(RequestCallback<Void> callback) {

        RtcTraceLogger.trace("RTCCoreImpl", "leaveSignalAndRtcChannel", 100000, "channelName:" + rtcChannelName + "----time:" + System.currentTimeMillis());
        if (callStatus != STATUS_CONNECTED) {
            callStateNotifier.reportError(2000,
                    "leave status error,status = " + callStatus, false);
        }
        leaveSignalChannel(callback);
        resetCallState();
    }

    /**
     * Returns to IDLE and clears per-call data. channelId, rtcChannelName, inviteCode and the
     * accept and join flags are kept. A running ring timer is not cancelled here; its next tick
     * sees IDLE and cancels itself.
     */
    private void resetCallState() {
        invitedEvent = null;
        peerAccount = null;
        channelType = null;
        if (pendingInvite != null && pendingInvite.customInfo != null) {
            pendingInvite.customInfo = null;
        }
        if (pendingInvite != null && pendingInvite.builder != null) {
            pendingInvite.builder = null;
        }

        token = null;
        callStatus = STATUS_IDLE;
    }

    /**
     * Leaves the signalling channel when an id is known, otherwise reports -1, then leaves the
     * media channel with the same callback, so callback can receive two results.
     */
    private void leaveSignalChannel(RequestCallback<Void> callback) {
        RtcTraceLogger.trace("RTCCoreImpl", "singleLeave", 100000, "channelName:" + rtcChannelName + "----time:" + System.currentTimeMillis());
        if (!TextUtils.isEmpty(channelId)) {
            leaveIMChannel(channelId, callback);
        } else {
            if (callback != null) {
                callback.onFailed(-1);
            }
        }
        leaveRtc(callback);
    }

    /**
     * Writes a call record as a net-call message to account, only when code is 0; duration is not
     * used. The remote extension carries isSWCall, the media channel name and rAccId, empty when
     * unset. With a raccId the sent message gets isShow false and read status, a copy addressed to
     * raccId is saved locally, and the sent message is cached whatever the send result; without
     * one it is simply sent.
     */
    private void sendNetCallMessage(ChannelType type,
                                    String account,
                                    int status,
                                    int code,
                                    int duration,
                                    String raccId) {
        if (code == ZERO_CODE) {
            NetCallAttachment attachment = new NetCallAttachment.NetCallAttachmentBuilder()
                    .withType(type.getValue())
                    .withStatus(status)
                    .build();
            IMMessage message = MessageBuilder.createNrtcNetcallMessage(
                    account, SessionTypeEnum.P2P, attachment);
            Map<String, Object> remoteExt = new HashMap<>();
            remoteExt.put("isSWCall", true);
            remoteExt.put("channelName", rtcChannelName);
            if (TextUtils.isEmpty(raccId)) {
                remoteExt.put("rAccId", "");
            } else {
                remoteExt.put("rAccId", raccId);
            }
            message.setRemoteExtension(remoteExt);

            if (!TextUtils.isEmpty(raccId)) {
                Map<String, Object> localExt = message.getLocalExtension();
                if (localExt == null) {
                    localExt = new HashMap<>();
                }
                localExt.put("isShow", false);
                localExt.put("rAccId", raccId);
                message.setLocalExtension(localExt);
                message.setStatus(MsgStatusEnum.read);

                IMMessage localCopy = MessageBuilder.createNrtcNetcallMessage(
                        raccId, SessionTypeEnum.P2P, attachment);
                localCopy.setStatus(MsgStatusEnum.success);
                NIMClient.getService(MsgService.class).saveMessageToLocalEx(localCopy, true, System.currentTimeMillis());
                NIMClient.getService(MsgService.class)
                        .sendMessage(message, false)
                        .setCallback(new RequestCallback<Void>() {
                            @Override
                            public void onSuccess(Void aVoid) {
                                MessageSender.cacheMessage(message);
                            }

                            @Override
                            public void onFailed(int i) {
                                MessageSender.cacheMessage(message);
                            }

                            @Override
                            public void onException(Throwable throwable) {
                                MessageSender.cacheMessage(message);
                            }
                        });
            } else {
                NIMClient.getService(MsgService.class).sendMessage(message, false);
            }

        }
    }

    /**
     * Only events on a NORMAL channel whose custom info contains "callRtcType" reach
     * dispatchImEvent; NORMAL events without it are dropped silently and other statuses are
     * logged.
     */
    private Observer<ChannelCommonEvent> channelEventObserver = new Observer<ChannelCommonEvent>() {
        @Override
        public void onEvent(ChannelCommonEvent event) {
            String customInfo = event.getCustomInfo();
            ChannelBaseInfo channelBaseInfo = event.getChannelBaseInfo();
            ChannelStatus channelStatus = channelBaseInfo.getChannelStatus();
            if (channelStatus == ChannelStatus.NORMAL) {
                if (customInfo != null && customInfo.contains("callRtcType")) {
                    dispatchImEvent(event);
                }
            } else {
                //当前event为无效event
                Logger.debug(TAG, "this event is INVALID and cancel eventType = 0 " + event.getEventType());
            }
        }
    };

    /**
     * Sends a reject for the invite in builder with offline delivery enabled. reject true marks a
     * user or hangup reject, after which the state resets on success, on exception and on every
     * failure except code 10410; reject false, the busy reply, never resets, so the running call
     * is kept. callback, if given, receives the outcome.
     */
    public void rejectInvite(final InviteParamBuilder builder, final boolean reject,
                              final RequestCallback<Void> callback) {
        Logger.debug(TAG, "reject by user = " + reject);
        builder.offlineEnabled(true);
        NIMClient
                .getService(SignallingService.class)
                .rejectInvite(builder).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                if (reject) {
                    resetCallState();
                }

                if (callback != null) {
                    callback.onSuccess(param);
                }
            }

            @Override
            public void onFailed(int code) {
                if (reject && code != 10410) {
                    resetCallState();
                }
                if (callback != null) {
                    callback.onFailed(code);
                }
            }

            @Override
            public void onException(Throwable exception) {
                if (callback != null) {
                    callback.onException(exception);
                }
                if (reject) {
                    resetCallState();
                }
            }
        });
    }

    /**
     * Called after the invite request succeeds or returns 10201 or 10202, so cancelCall has an
     * invite to withdraw.
     */
    private void storePendingInvite(InviteParamBuilder builder, InviteCustomInfo customInfo) {
        pendingInvite.builder = builder;
        pendingInvite.customInfo = customInfo;
    }

    /**
     * Does nothing before init has created the engine; otherwise turns video off and sets the
     * speakerphone route and recording volume used for calls.
     */
    public void setupAudioOnly() {
        if (rtcEngine == null) {
            return;
        }
        rtcEngine.disableVideo();

        rtcEngine.setDefaultAudioRoutetoSpeakerphone(true);

        rtcEngine.adjustRecordingSignalVolume(300);
    }

    /**
     * Any exception while parsing the custom info or reading its code leaves inviteCode at 0, so
     * the invite is handled as a plain call.
     */
    private void parseInviteCode(InvitedEvent event) {
        try {
            InviteCustomInfo customInfo = JsonUtils.fromJson(event.getCustomInfo(), InviteCustomInfo.class);
            inviteCode = customInfo.inviteCode;
        } catch (Exception e) {
            inviteCode = 0;
        }
    }

    /**
     * Does nothing before init; otherwise enables audio and video and configures the encoder from
     * the init-time profile's size, bitrate and degradation preference.
     */
    public void setupVideo() {
        if (rtcEngine == null) {
            return;
        }
        rtcEngine.enableAudio();
        rtcEngine.enableVideo();
        VideoEncoderConfiguration cfg = new VideoEncoderConfiguration(videoConfig.getWidth(),
                videoConfig.getHeight(), 0, videoConfig.getBitrate());
        cfg.degradationPrefer = videoConfig.getDegradationPreference();
        rtcEngine.setVideoEncoderConfiguration(cfg);

        rtcEngine.setDefaultAudioRoutetoSpeakerphone(true);

        rtcEngine.adjustRecordingSignalVolume(300);
    }

    /**
     * Joins client type, market and Unix time in seconds with no separators; for example 3, 12 and
     * 1000 seconds give "3121000".
     */
    private String buildChannelName(int clientType, int market) {
        return "" + clientType + market + System.currentTimeMillis() / 1000;
    }

    /**
     * Joins the new signalling channel as the caller. Only on success is the media channel name
     * built, before sendInviteSignal, so the invite custom info and push payload carry it. A
     * failure or exception reports the error, closes the created channel and resets the state.
     */
    private void joinSignalChannel(final int code,
                                   final ChannelType type,
                                   final ChannelBaseInfo createdChannel,
                                   final String accountId,
                                   final String peerAccount,
                                   final int operatorId,
                                   final int market,
                                   String raccId,
                                   String targetName,
                                   final RequestCallback<Void> callback) {
        NIMClient.getService(SignallingService.class)
                .join(createdChannel.getChannelId(), 0, "", true)
                .setCallback(new RequestCallback<ChannelFullInfo>() {

                    @Override
                    public void onSuccess(ChannelFullInfo info) {
                        rtcChannelName = buildChannelName(operatorId, market);
                        Logger.warn(TAG, "rtcChannel:" + rtcChannelName);
                        sendInviteSignal(code, type, accountId, peerAccount, operatorId,
                                market, info, raccId, targetName, callback);
                    }

                    @Override
                    public void onFailed(int code) {
                        Logger.warn(TAG, "join channel failed code = " + code);
                        reportCallError(code, createdChannel.getChannelId());
                    }

                    @Override
                    public void onException(Throwable exception) {
                        reportCallError(-1, createdChannel.getChannelId());
                    }
                });
    }

    /**
     * Both fields are set together by storePendingInvite and cleared together when the peer
     * answers or the state resets.
     */
    private static class PendingInvite {
        InviteParamBuilder builder;
        InviteCustomInfo customInfo;
    }

    /**
     * Requires init to have created the engine.
     */
    public void switchCamera() {
        rtcEngine.switchCamera();
    }

    /**
     * Wraps callback so that a failed or excepting reject or cancel also closes channelNeedClose,
     * captured when the wrapper is made; success passes straight through with no close.
     */
    private RequestCallback<Void> createCloseCallback(final String channelNeedClose,
                                                      final RequestCallback<Void> callback) {
        return new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                if (callback != null) {
                    callback.onSuccess(param);
                }
            }

            @Override
            public void onFailed(int code) {
                if (!TextUtils.isEmpty(channelNeedClose)) {
                    closeIMChannel(channelNeedClose, null);
                }
                if (callback != null) {
                    callback.onFailed(code);
                }
            }

            @Override
            public void onException(Throwable exception) {
                if (!TextUtils.isEmpty(channelNeedClose)) {
                    closeIMChannel(channelNeedClose, null);
                }
                if (callback != null) {
                    callback.onException(exception);
                }
            }
        };
    }

    /**
     * Null before init, after release, or when engine creation failed.
     */
    public RtcEngine getRtcEngine() {
        return rtcEngine;
    }

    /**
     * Returns the listener that writes call records as net-call messages.
     */
    public ChannelEventAdapter getCallListener() {
        return callResultListener;
    }

    public String getCalleeExtraInfo() {
        return calleeExtraInfo;
    }

    public void setCalleeExtraInfo(String calleeExtraInfo) {
        this.calleeExtraInfo = calleeExtraInfo;
    }

    public String getCallerExtraInfo() {
        return callerExtraInfo;
    }

    public void setCallerExtraInfo(String callerExtraInfo) {
        this.callerExtraInfo = callerExtraInfo;
    }

    public String getAudioExtraInfo() {
        return audioExtraInfo;
    }

    public void setAudioExtraInfo(String audioExtraInfo) {
        this.audioExtraInfo = audioExtraInfo;
    }

    /**
     * The field is read on ring timeout and on cancel; acceptInvite has a parameter of the same
     * name and does not use it.
     */
    public void setVideoExtraInfo(String videoExtraInfo) {
        this.videoExtraInfo = videoExtraInfo;
    }

    public String getVideoExtraInfo() {
        return videoExtraInfo;
    }

    /**
     * Read only by acceptInvite's token callback, and set back to true at the start of each
     * acceptInvite.
     */
    public void setJoinEnabled(boolean joinEnabled) {
        this.joinEnabled = joinEnabled;
    }

    /**
     * Read by joinRtcChannel's token callback; startCall sets it back to true.
     */
    public void setJoinAllowed(boolean joinAllowed) {
        this.joinAllowed = joinAllowed;
    }

    private void initVideoConfig() {
        videoConfig = new VideoProfile();
    }

    /**
     * True after the first successful engine setup, including after a later release.
     */
    public boolean isEngineReady() {
        return engineReady;
    }

    /**
     * Set by other code and only read back; nothing in this class uses them.
     */
    private boolean calling, videoCalling;

    /** The media channel of the current call (set once the invite is sent or received). */
    public String getCurrentChannelName() {
        return rtcChannelName;
    }

    /** Whether a call screen is open. */
    public void setCalling(boolean calling) {
        this.calling = calling;
    }

    public boolean isCalling() {
        return calling;
    }

    public void setVideoCalling(boolean videoCalling) {
        this.videoCalling = videoCalling;
    }

    public boolean isVideoCalling() {
        return videoCalling;
    }

    /**
     * Reads the static state, one of the STATUS_ constants.
     */
    public int getCallStatus() {
        return callStatus;
    }

    // Writes a local net-call record message for each call outcome.
    private ChannelEventAdapter callResultListener = new ChannelEventAdapter() {

        // Called when the peer rejects with BUSY_FLAG. Each outcome here passes its own status
        // number and duration 0 to sendNetCallMessage, and invite codes other than 0 write
        // nothing.
        @Override
        public void onInvited(ChannelType type, final String to, final int inviteCode, String rAccId) {
            sendNetCallMessage(type, to, 5, inviteCode, 0, rAccId);
        }

        /**
         * @param type 音视频
         * @param to 被叫方ID
         * @param inviteCode 邀请码
         */
        @Override
        public void onAccepted(ChannelType type, final String to, final int inviteCode, String rAccId) {
            // Called when the ring timer finishes with a call still ringing.
            sendNetCallMessage(type, to, 4, inviteCode, 0, rAccId);
        }

        @Override
        public void onRejected(ChannelType type, String to, int inviteCode, String rAccId) {
            // Called by each result of cancelCall's cancelInvite, except failure code 10410.
            sendNetCallMessage(type, to, 2, inviteCode, 0, rAccId);
        }

        @Override
        public void onCanceled(ChannelType type, String to, int inviteCode, String rAccId) {
            // Called when the peer rejects without BUSY_FLAG.
            sendNetCallMessage(type, to, 3, inviteCode, 0, rAccId);
        }

        @Override
        public void onCallEnded(ChannelType type, String to, int inviteCode, String rAccId) {
            // Writes the record with its own status number, like the other outcomes.
            sendNetCallMessage(type, to, 1, inviteCode, 0, rAccId);
        }
    };


}
