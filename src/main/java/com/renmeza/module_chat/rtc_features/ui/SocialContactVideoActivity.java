/*
 * Runs one peer-to-peer video call screen, either ringing for an incoming invite or placing an
 * outgoing call, using RtcCallManager for signalling and its RtcEngine for video. onCreate reads
 * the intent, checks permissions and then calls setupIncomingCall or startOutgoingCall.
 * rtcCallback turns call and engine events into UI changes, and onUserEnter switches to the
 * connected layout, starts the chronometer and starts a charge every minute. The peer's profile,
 * in-call text messages and gifts are layered over the video, and EventBus events feed messages
 * in. Each exit handled here ends in the overridden finish, which leaves the channel and removes
 * the task, while onDestroy releases listeners, timers and the floating window.
 */
package com.renmeza.module_chat.rtc_features.ui;

import android.app.ActivityManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.text.TextUtilsCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;

import api.ApiClient;

import app.attachment.CallAttachment;
import app.attachment.GiftAttachment;

import bean.ChatSession;
import bean.GreetingList;
import bean.SuccessBool;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.avsignalling.builder.InviteParamBuilder;
import com.netease.nimlib.sdk.avsignalling.constant.ChannelType;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.renmeza.module_base.activity.BaseActivity;
import com.renmeza.module_chat.activity.SmallScreenPermissionActivity;
import com.renmeza.module_chat.adapter.VideoTextMsgAdapter;
import com.renmeza.module_chat.databinding.ChatVideoActivityBinding;
import com.renmeza.module_chat.dialog.VideoSendMsgDialog;
import com.renmeza.module_common.api.DefaultCallback;
import com.renmeza.module_common.dialog.GiftDialogFragment;

import com.bumptech.glide.Glide;
import app.session.RtcTraceLogger;
import app.session.SessionManager;

import utils.DensityUtils;

import event.CallStatusEvent;
import event.FilteredMessageEvent;
import event.HangUpEvent;
import event.MessageUpdateEvent;
import event.TextMsgWarningEvent;

import model.ChatMessage;

import config.AppConfig;
import helper.HangUpReporter;
import app.common.SessionInfoFetcher;

import retrofit2.Response;

import app.im.MessageSender;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.CameraCapturerConfiguration;
import io.agora.rtc.video.VideoCanvas;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import model.ChatParams;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;
import router.Router;

import com.fastaccess.permission.base.PermissionHelper;

import com.lzf.easyfloat.EasyFloat;
import com.lzf.easyfloat.anim.DefaultAnimator;
import com.lzf.easyfloat.enums.ShowPattern;
import com.lzf.easyfloat.enums.SidePattern;
import com.lzf.easyfloat.interfaces.OnFloatCallbacks;
import com.lzf.easyfloat.interfaces.OnInvokeView;
import com.lzf.easyfloat.permission.PermissionUtils;
import com.lzf.easyfloat.utils.DefaultDisplayHeight;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import popup.GreetingPopup;

import report.ReportPosition;

import request.ChatRequest;
import request.ConsumeDiamondRequest;
import request.GreetingRequest;

import com.renmeza.module_base.R;

import response.ApiResponse;

import rtc.CallSoundPlayer;
import rtc.FloatWindowManager;
import rtc.RtcEventAdapter;

import app.rtc.RtcCallManager;
import app.rtc.RuntimeManager;

import model.UserInfo;

/**
 * Opened through start for outgoing calls; the invent_* extras read in readIntentExtras describe
 * an incoming invite.
 */
@Route(name = "social_contact_video", path = "/chat/social_contact_video/activity")
public class SocialContactVideoActivity extends BaseActivity<ChatVideoActivityBinding> {


    public static final String LOG_TAG = SocialContactVideoActivity.class.getSimpleName();
    /**
     * Same key that start uses for the ChatParams extra; readIntentExtras reads it by the literal
     * string.
     */
    public static final String CALL_OUT_USER_KEY = "call_out_user";

    /**
     * Passed as the flag argument of every onCallEnded call in sendCallInvite.
     */
    public static final int DEFAULT_FLAG_VALUE = 0;
    /**
     * True when the invent_call_received extra is set, and start always sets it false. It decides
     * which layout shows, which event toasts appear, whose account keys the message session, and
     * whether a confirmed exit hangs up or cancels.
     */
    public boolean incomingCall;
    public String channelId;
    public String fromAccountId;
    public String requestId;
    /**
     * Caller's raccid extra. It is preferred over fromAccountId for the profile lookup and is
     * passed to acceptInvite, rejectCall and setCallerExtraInfo.
     */
    public String raccId;
    public ChatParams callOutUser;
    /**
     * Main-thread handler used to post finish and UI work from SDK callbacks; onDestroy removes
     * every callback queued on it, including delayed scrolls.
     */
    public Handler uiHandler = new Handler(Looper.getMainLooper());
    /**
     * For incoming calls it comes from the rtc_channel_name extra. start does not put that extra,
     * so for outgoing calls it stays null until onUserEnter copies it from callManager. It is used
     * in trace logs and in each diamond charge request.
     */
    public String channelName;
    /**
     * When set, rejecting or pausing the focused screen just stops the ring and finishes, without
     * sending a reject signal.
     */
    public boolean strategyMode = false;
    /**
     * Two-thread pool that runs ReduceDiamondTask every minute once the peer joins; it is
     * recreated in onUserEnter and shut down by stopTimers.
     */
    public ScheduledThreadPoolExecutor timerExecutor;

    /**
     * Asks the server whether this user may take the video chat before accepting the signalling
     * invite. The button is disabled at once so repeated taps cannot send a second request, and
     * only onError enables it again. When canCall is false, a VIP without enough diamonds rejects
     * and is sent to recharge. A VIP with enough diamonds only has the status hidden, and the call
     * keeps ringing. A non-VIP is sent to the VIP page and rejects only when requestId contains
     * custom_call.
     */
    private void onAcceptClick(View v) {
        v.setEnabled(false);
        showCallingStatus();
        RtcTraceLogger.log(LOG_TAG, "ivAcceptClick", 100000, "channelName:" + channelName + "----time:" + System.currentTimeMillis());
        ApiClient.allowCall(this, new ChatRequest(fromAccountId, "videoChat"), new DefaultCallback<ApiResponse<ChatSession>>(this) {
            @Override
            public void onSuccess(Response<ApiResponse<ChatSession>> response) {
                super.onSuccess(response);
                if (response.body().getData().canCall) {
                    sendCallInvite();
                    CallSoundPlayer.getInstance().stop();
                } else {
                    hideCallingStatus();
                    if (response.body().getData().vip) {
                        if (!response.body().getData().enoughDiamonds) {
                            CallSoundPlayer.getInstance().stop();
                            rejectCall();
                            openDiamondRecharge();
                        }
                    } else {
                        Router.getInstance().build("/user/login/vip/activity").navigation(SocialContactVideoActivity.this);
                        if (!TextUtils.isEmpty(requestId) && requestId.contains("custom_call")) {
                            CallSoundPlayer.getInstance().stop();
                            rejectCall();
                        }
                    }
                }
            }

            @Override
            public void onError(int code, String message) {
                super.onError(code, message);
                v.setEnabled(true);
                dismissProgressDialog();
                RtcTraceLogger.log(LOG_TAG, "ApiChatImpl.allowCall,stopConsume", 100000, "channelName:" + channelName + "----time:" + System.currentTimeMillis());
                CallSoundPlayer.getInstance().stop();
                // Any API error rejects the invite, so a failed check does not leave the caller
                // ringing.
                rejectCall();
            }

            @Override
            public void onFinish() {
                super.onFinish();

            }
        });
    }

    /**
     * In strategyMode no reject is signalled; the ring stops and the screen closes locally.
     * Otherwise rejectCall tells the caller and finishes when the reject succeeds.
     */
    private void onRejectClick(View v) {
        if (strategyMode) {
            CallSoundPlayer.getInstance().stop();
            finish();
        } else {
            rejectCall();
        }
    }

    /**
     * Accepts the stored invite. inviteParams is only built in setupIncomingCall, so this must
     * come after it. The local uid is the current user's uid narrowed to int, and raccId travels
     * with the accept. Success, exception and every failure code except -10 report onCallEnded to
     * the call listener, and all outcomes finish on the main thread through uiHandler.
     */
    public final void sendCallInvite() {
        callManager.acceptInvite(inviteParams
                , channelId, channelName, "", (int) SessionManager.getInstance().getCurrentUser().getUid(), raccId, new RequestCallback<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        // acceptInvite calls this only once a failed accept has closed the
                        // channel (an accepted call goes on through the RTC events), so the call
                        // listener is told with onCallEnded and the activity finishes, as on
                        // failure and exception.
                        callManager.getCallListener().onCallEnded(ChannelType.VIDEO, fromAccountId, DEFAULT_FLAG_VALUE, raccId);
                        uiHandler.post(() -> endCallAndFinishSuccess());
                    }

                    private void endCallAndFinishSuccess() {
                        showCallEnd();
                        finish();
                    }

                    @Override
                    public void onFailed(int i) {
                        //业务码 -10 时不提示通话结束
                        if (-10 != i) {
                            callManager.getCallListener().onCallEnded(ChannelType.VIDEO, fromAccountId, DEFAULT_FLAG_VALUE, raccId);
                            uiHandler.post(() -> showCallEnd());
                        }
                        // Finish is posted for every failure code, -10 included, so only the toast
                        // and onCallEnded are skipped.
                        uiHandler.post(() -> finishActivity());
                    }

                    @Override
                    public void onException(Throwable throwable) {
                        callManager.getCallListener().onCallEnded(ChannelType.VIDEO, fromAccountId, DEFAULT_FLAG_VALUE, raccId);
                        uiHandler.post(() -> endCallAndFinish());
                    }

                    private void endCallAndFinish() {
                        showCallEnd();
                        finish();
                    }

                    private void showCallEnd() {
                        ToastUtils.showShort(R.string.call_end);
                    }

                    private void finishActivity() {
                        finish();
                    }
                });

    }

    /**
     * Toggles the local microphone stream on the engine. muted is the only record of that state,
     * so the icon is switched to match it right after.
     */
    private void onMuteClick(View v) {
        muted = !muted;
        callManager.getRtcEngine()
                .muteLocalAudioStream(muted);
        if (muted) {
            binding.ivMute.setImageResource(R.drawable.chat_icon_mute);
        } else {
            binding.ivMute.setImageResource(R.drawable.chat_icon_unmute);
        }
    }

    /**
     * Hangs up and then reports the channel through HangUpReporter; the report does not wait for
     * the hang-up callback.
     */
    private void onHangUpClick(View v) {
        hangUp();
        HangUpReporter.report(channelName);
    }

    private void onSwitchCameraClick(View v) {
        callManager.switchCamera();
    }

    /**
     * The gift dialog needs peerUser's id for its arguments, so taps before the profile lookup
     * returns are ignored.
     */
    private void onGiftClick(View v) {
        if (peerUser == null) {
            return;
        }
        showGiftDialog();
    }

    private void onCancelCallClick(View v) {
        cancelCall();
    }

    /**
     * Negative button of the hang-up dialog; it does nothing, so the dialog closes and the call
     * continues.
     */
    public static void onCancelDialogClick(DialogInterface dialog, int which) {

    }

    /**
     * Confirmed exit from the back-press dialog. Charging and the chronometer stop first, so no
     * further minute is billed while the signalling request is pending. An incoming call is hung
     * up and an outgoing one cancelled.
     */
    private void onExitConfirmed(DialogInterface dialog, int which) {
        stopTimers();
        RtcTraceLogger.log(LOG_TAG, "showExitDialog,stopConsume", 100000, "channelName:" + channelName + "----time:" + System.currentTimeMillis());
        CallSoundPlayer.getInstance().stop();
        if (incomingCall) {
            hangUp();
        } else {
            cancelCall();
        }
    }

    /**
     * Entry point for outgoing calls. It puts the callee's ChatParams and sets
     * invent_call_received false, so readIntentExtras sees incomingCall false and channelId,
     * requestId and channelName as null.
     */
    public static void start(Context context, ChatParams callOutUser) {
        Intent starter = new Intent(context, SocialContactVideoActivity.class);
        starter.putExtra("call_out_user", callOutUser);
        starter.putExtra("invent_call_received", false);
        context.startActivity(starter);
    }

    /**
     * Chosen once when the activity is built: on API 33 and above the media read permissions
     * replace the external storage ones, and microphone and camera are needed on both. initCall
     * and onPermissionsGranted both check the whole array.
     */
    public final String[] requiredPermissions = Build.VERSION.SDK_INT >= 33
            ? new String[]{"android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_AUDIO",
            "android.permission.READ_MEDIA_VIDEO", "android.permission.RECORD_AUDIO", "android.permission.CAMERA"}
            : new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.RECORD_AUDIO", "android.permission.CAMERA"};

    /**
     * Assigned only in initCall. It stays null when onCreate leaves early, which is why onDestroy
     * checks it.
     */
    public RtcCallManager callManager;

    /**
     * Engine uid of the peer, set in onUserEnter and used to bind the remote video canvas in the
     * main view, the float window and resumeRemoteVideo.
     */
    public int remoteUid;
    /**
     * Set once the peer joins. Together with peerUser it gates the gift button, and it decides
     * whether the float window and onResume show remote video.
     */
    public boolean remoteConnected = false;
    public boolean muted;
    /**
     * Built in setupIncomingCall from channelId, fromAccountId and requestId; both accept and
     * reject use it.
     */
    public InviteParamBuilder inviteParams;
    public long lastActionTime = 0;
    public SurfaceView remoteView;
    public SurfaceView localPreviewView;
    /**
     * Set by finish and onDestroy so that onPause stops moving the call to the background while
     * the activity is closing.
     */
    public boolean finishing = false;
    /**
     * Set when the small-window button finds no overlay permission and opens
     * SmallScreenPermissionActivity. The pause caused by that launch reaches moveToBackground,
     * which takes its first branch and clears the flag.
     */
    public boolean pendingSmallScreenPermission;

    /**
     * Guards startCallTimer so that a second onUserEnter does not reset the chronometer base.
     */
    public boolean timerStarted = false;
    public UserInfo peerUser;
    public GiftDialogFragment giftDialog;
    /**
     * Receives call and engine events from callManager; it is registered in initCall and removed
     * in onDestroy. Most handlers switch to the UI thread with runOnUiThread, show a toast, play
     * or stop a sound, and post finish through uiHandler so it runs after the current UI work.
     */
    public RtcEventAdapter rtcCallback = new RtcEventAdapter() {

        @Override
        public void onPeerBusy(String channelName) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!isDestroyed()) {
                        if (!incomingCall) {
                            ToastUtils.showShort(R.string.call_bill_other_busy);
                            uiHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    finish();
                                }
                            });
                            CallSoundPlayer.getInstance().play(CallSoundPlayer.Sound.PEER_BUSY);
                        }
                    }

                }
            });

        }

        @Override
        public void onJoinChannelSuccess(String channelName, int uid, int elapsed) {
        }

        @Override
        public void onPeerReject(String channelName) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!isDestroyed()) {
                        if (!incomingCall) {
                            ToastUtils.showShort(R.string.call_bill_reject);
                            uiHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    finish();
                                }
                            });
                            CallSoundPlayer.getInstance().play(CallSoundPlayer.Sound.PEER_REJECT);
                        }
                    }
                }
            });
        }

        @Override
        public void onCallCancelled(String channelName) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!isDestroyed()) {
                        if (incomingCall) {
                            ToastUtils.showShort(R.string.call_end);
                            uiHandler.post(() -> finishSelf());
                            CallSoundPlayer.getInstance().stop();
                        }
                    }

                }

                private void finishSelf() {
                    finish();
                }
            });
        }

        @Override
        public void onPeerOffline(String channelName) {
            RtcTraceLogger.log(LOG_TAG, "onCallEnd,!isDestroyed():" + !isDestroyed(), 100000, "channelName:" + SocialContactVideoActivity.this.channelName + "----time:" + System.currentTimeMillis());
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!isDestroyed()) {
                        ToastUtils.showShort(R.string.other_hung_up);
                        uiHandler.post(() -> finishSelf());
                        CallSoundPlayer.getInstance().stop();
                    }
                }

                private void finishSelf() {
                    finish();
                }
            });
        }

        @Override
        public void onUserEnter(int uid, int elapsed) {
            remoteUid = uid;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    remoteConnected = true;
                    hideCallingStatus();
                    startCallTimer();
                    attachRemoteView(uid);
                    if (!incomingCall) {
                        // Outgoing calls have no channel name from the intent, so it is taken from
                        // callManager here, before the charge task reads it.
                        SocialContactVideoActivity.this.channelName = callManager.getCurrentChannelName();
                    }
                    if (timerExecutor != null) {
                        timerExecutor.shutdownNow();
                        timerExecutor = null;
                    }
                    RtcTraceLogger.log(LOG_TAG, "onUserEnter", 100000, "channelName:" + SocialContactVideoActivity.this.channelName + "----time:" + System.currentTimeMillis());
                    timerExecutor = new ScheduledThreadPoolExecutor(2);
                    timerExecutor.scheduleAtFixedRate(new ReduceDiamondTask(uid), 0, 60000, TimeUnit.MILLISECONDS);
                    binding.ivCancel.setVisibility(View.GONE);
                    binding.layoutMatchButtons.setVisibility(View.VISIBLE);
                    binding.layoutConnected.setVisibility(View.VISIBLE);
                    binding.layoutIncoming.setVisibility(View.GONE);
                    binding.layoutWaiting.setVisibility(View.GONE);
                    binding.ivAvatar.setVisibility(View.GONE);
                    binding.ivSwitchCamera.setVisibility(View.VISIBLE);
                    binding.flLocalVideo.setVisibility(View.VISIBLE);
                    CallSoundPlayer.getInstance().stop();
                    // Called again here because the profile lookup may have finished first and
                    // found remoteConnected still false.
                    showMatchButton();
                }
            });
        }

        @Override
        public void onUserLeft(int uid) {
            RtcTraceLogger.log(LOG_TAG, "onUserLeave", 100000, "userId:" + uid + "----time:" + System.currentTimeMillis());
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.showShort(R.string.other_hung_up);
                    uiHandler.post(() -> finishSelf());
                    CallSoundPlayer.getInstance().stop();
                }

                private void finishSelf() {
                    finish();
                }
            });
        }

        @Override
        public void onUserDisconnect(int uid) {
            RtcTraceLogger.log(LOG_TAG, "onUserDisconnect", 100000, "userId:" + uid + "----time:" + System.currentTimeMillis());
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.showShort(R.string.other_hung_up);
                    uiHandler.post(() -> finishSelf());
                    CallSoundPlayer.getInstance().stop();
                }


                private void finishSelf() {
                    finish();
                }
            });
        }

        @Override
        public void onRtcStats(IRtcEngineEventHandler.RtcStats stats) {
            RtcTraceLogger.log(LOG_TAG, "onLeaveChannel", 100000, "----time:" + System.currentTimeMillis());
        }

        @Override
        public void onError(int err, String msg, boolean needFinish) {
            super.onError(err, msg, needFinish);
            if (needFinish) {
                RtcTraceLogger.log(LOG_TAG, "onError,needFinish", 100000, "errorCode:" + err + "------errorMsg:" + msg + "----time:" + System.currentTimeMillis());
                finish();
            }
        }

        @Override
        public void onChannelLeft() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (incomingCall) {
                        ToastUtils.showLong(R.string.call_bill_no_answer);
                    } else {
                        ToastUtils.showLong(R.string.call_timeout);
                    }
                    CallSoundPlayer.getInstance().play(CallSoundPlayer.Sound.NO_RESPONSE);
                    uiHandler.post(() -> finishSelf());
                }

                private void finishSelf() {
                    CallSoundPlayer.getInstance().stop();
                    finish();
                }
            });
        }
    };
    public boolean callEnded = false;
    public boolean smallWindowShown = false;

    @Override
    public ChatVideoActivityBinding createBinding() {
        return ChatVideoActivityBinding.inflate(getLayoutInflater());
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    /**
     * Without a ready engine the screen leaves at once through exitActivity rather than finish,
     * because the overridden finish dereferences callManager, which is not yet set. Otherwise the
     * order matters: extras must be read before initCall branches on them, and the message adapter
     * must exist before the profile callback in initCall hands it the peer.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!RtcCallManager.getInstance().isEngineReady()) {
            try {
                exitActivity();
            } catch (Exception ignored) {
                ignored.printStackTrace();
            }
            return;
        }
        initWindow();
        readIntentExtras();
        setupMessageList();
        loadGreetings();
        initCall();
        getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> onLifecycleChanged(source, event));
    }


    /**
     * Lets the call show over the lock screen and wake the display, extends into the display
     * cutout on API 28 and above, and goes fullscreen. It also resets RuntimeManager and clears
     * AppConfig.idle, which onDestroy sets back to true.
     */
    private void initWindow() {

        Window window = getWindow();
        int flags = WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON;
        window.addFlags(flags);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            window.setAttributes(attributes);
        }
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        RuntimeManager.getInstance().reset();
        AppConfig.idle = false;
    }

    /**
     * Logs every lifecycle event with the channel name for call tracing.
     */
    private void onLifecycleChanged(LifecycleOwner source,
                                    Lifecycle.Event event) {
        RtcTraceLogger.log(LOG_TAG, event + "", 100000, "channelName:" + channelName + "----time:" + System.currentTimeMillis());
    }

    /**
     * Any extra may be absent, in which case strings are null and booleans false. For an outgoing
     * call only call_out_user is set, so everything else here stays null.
     */
    public final void readIntentExtras() {
        channelId = getIntent().getStringExtra("invent_channelId");
        fromAccountId = getIntent().getStringExtra("invent_fromAccountId");
        requestId = getIntent().getStringExtra("invent_requestId");
        incomingCall = getIntent().getBooleanExtra("invent_call_received", false);
        channelName = getIntent().getStringExtra("rtc_channel_name");
        raccId = getIntent().getStringExtra("invent_from_raccid");
        callOutUser = (ChatParams) getIntent().getSerializableExtra("call_out_user");
        strategyMode = getIntent().getBooleanExtra("strategy", false);
    }

    /**
     * The adapter created here is shared by the event handlers, appendMessages, sendTextMessage
     * and the profile callback.
     */
    public void setupMessageList() {
        messageAdapter = new VideoTextMsgAdapter(this);
        LinearLayoutManager llm = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.rvMessages.setAdapter(messageAdapter);
        binding.rvMessages.setLayoutManager(llm);
    }

    /**
     * Fetches greeting texts and, when data is present, builds the greeting popup from them. If
     * this has not arrived by the time the like button is used, showGreetingPopup builds a popup
     * with a single hi item instead.
     */
    public final void loadGreetings() {
        ApiClient.getGreetings(this, new GreetingRequest(1), new DefaultCallback<ApiResponse<GreetingList>>(this) {
            @Override
            public void onSuccess(Response<ApiResponse<GreetingList>> response) {
                super.onSuccess(response);
                if (response.body().getData() != null) {
                    greetingPopup = new GreetingPopup(SocialContactVideoActivity.this);
                    greetingPopup.setItems(response.body().getData().greetings);
                    greetingPopup.setOnItemClickListener(text -> sendTextMessage(text));
                }
            }

            @Override
            public void onError(int code, String message) {
                super.onError(code, message);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    /**
     * Sets the front camera, registers rtcCallback and the call buttons, and picks the incoming or
     * outgoing layout. It starts ringing or calling only when every required permission is already
     * granted; otherwise it requests the missing ones and onPermissionsGranted continues later. It
     * ends by looking up the peer's profile and hiding the gift button until showMatchButton
     * allows it.
     */
    public final void initCall() {
        callManager = RtcCallManager.getInstance();
        // With no engine the screen exits before any listener or button is set up.
        if (!RtcCallManager.getInstance().isEngineReady() || callManager == null || callManager.getRtcEngine() == null) {
            try {
                exitActivity();
            } catch (Exception ignored) {
                ignored.printStackTrace();
            }
            return;
        }
        CameraCapturerConfiguration configuration = new CameraCapturerConfiguration(CameraCapturerConfiguration.CAPTURER_OUTPUT_PREFERENCE.CAPTURER_OUTPUT_PREFERENCE_AUTO
                , CameraCapturerConfiguration.CAMERA_DIRECTION.CAMERA_FRONT);
        callManager.getRtcEngine()
                .setCameraCapturerConfiguration(configuration);
        callManager.addCallEventListener(rtcCallback);
        binding.ivSwitchCamera.setOnClickListener(this::onSwitchCameraClick);
        binding.ivMute.setOnClickListener(this::onMuteClick);
        binding.ivHangUp.setOnClickListener(this::onHangUpClick);
        // The incoming layout is shown only when requestId, fromAccountId and channelId are all
        // present; if neither branch matches, the layout keeps its defaults.
        if (!incomingCall && callOutUser != null) {
            binding.tvName.setText(callOutUser.name);
            binding.ivCancel.setVisibility(View.VISIBLE);
            binding.layoutIncoming.setVisibility(View.GONE);
            binding.ivCancel.setOnClickListener(this::onCancelCallClick);
        } else if (!TextUtils.isEmpty(requestId) && !TextUtils.isEmpty(fromAccountId) && !TextUtils.isEmpty(channelId)) {
            binding.ivCancel.setVisibility(View.GONE);
            binding.layoutIncoming.setVisibility(View.VISIBLE);
        }


        // Collects only the permissions still missing. For example, with the camera granted and
        // the microphone denied, RECORD_AUDIO is requested along with any missing storage or media
        // ones, but not CAMERA.
        List<String> needRequestPermissionList = new ArrayList<>();
        for (int i = 0; i < requiredPermissions.length; i++) {
            if (!PermissionHelper.getInstance(this)
                    .isPermissionGranted(requiredPermissions[i])) {
                needRequestPermissionList.add(requiredPermissions[i]);
            }
        }
        if (needRequestPermissionList.size() != 0) {
            PermissionHelper.getInstance(this)
                    .request(needRequestPermissionList.toArray(new String[]{}));
        } else {
            if (incomingCall) {
                setupIncomingCall();
            } else {
                startOutgoingCall();
            }
        }
        if (incomingCall) {
            binding.tvCallStatus.setText(R.string.invite_you_video);
        } else {
            binding.tvCallStatus.setText(R.string.invite_for_answer);
        }

        // The peer id for the profile lookup prefers raccId over the plain account on both sides.
        // An outgoing call with account a and raccId r looks up r, and with raccId empty it looks
        // up a. An incoming call uses raccId and falls back to fromAccountId.
        String accountId;
        if (callOutUser != null && !TextUtils.isEmpty(callOutUser.account)) {
            if (!TextUtils.isEmpty(callOutUser.raccId)) {
                accountId = callOutUser.raccId;
            } else {
                accountId = callOutUser.account;
            }
        } else {
            if (!TextUtils.isEmpty(raccId)) {
                accountId = raccId;
            } else {
                accountId = fromAccountId;
            }
        }

        // The callback ignores a null profile and a destroyed screen. It fills in the name, age
        // and distance, and a description that prefers the signature over the location. It then
        // hands the profile to the message adapter and loads the avatar.
        SessionInfoFetcher.getInstance().fetch(accountId, this, this, new SessionInfoFetcher.Callback() {
            @Override
            public void onResult(UserInfo userInfo) {
                if (userInfo != null) {
                    if (!SocialContactVideoActivity.this.isDestroyed()) {
                        SocialContactVideoActivity.this.peerUser = userInfo;
                        binding.tvName.setText(peerUser.getName());
                        binding.tvAge.setText("" + peerUser.getAge());
                        if (!TextUtils.isEmpty(peerUser.getDistance())) {
                            binding.tvDistance.setVisibility(View.VISIBLE);
                            binding.tvDistance.setText(getString(R.string._km, peerUser.getDistance()));
                        } else {
                            binding.tvDistance.setVisibility(View.GONE);
                        }
                        if (!TextUtils.isEmpty(peerUser.getSignature())) {
                            binding.tvDescription.setVisibility(View.VISIBLE);
                            binding.tvDescription.setText(peerUser.getSignature());
                        } else if (!TextUtils.isEmpty(peerUser.getLocation())) {
                            binding.tvDescription.setVisibility(View.VISIBLE);
                            binding.tvDescription.setText(peerUser.getLocation());
                        } else {
                            binding.tvDescription.setVisibility(View.GONE);
                        }
                        messageAdapter.setCurrentUser(peerUser);
                        Glide.with(SocialContactVideoActivity.this)
                                .load(peerUser.getAvatar()).into(binding.ivAvatar);
                        showMatchButton();
                    }
                }
            }
        });

        // Stays hidden until showMatchButton sees both a profile and a connected peer.
        binding.ivGift.setVisibility(View.GONE);
        binding.ivGift.setOnClickListener(this::onGiftClick);
        binding.ivSmallWindow.setOnClickListener(this::onSmallWindowButtonClick);
    }

    /**
     * Needs two independent results, the profile and the peer joining, so both callbacks call it
     * and whichever arrives second shows the gift button.
     */
    public final void showMatchButton() {
        if (peerUser == null || !remoteConnected) {
            return;
        }
        binding.ivGift.setVisibility(View.VISIBLE);
    }

    /**
     * Reads callOutUser fields directly, so callOutUser must be non-null here. The display name is
     * the alias when set, otherwise the name. Success is left to the RTC events, while failure or
     * exception ends the screen with the call-end toast.
     */
    public final void startOutgoingCall() {
        CallSoundPlayer.getInstance().play(CallSoundPlayer.Sound.RING);
        String account = SessionManager.getInstance().getCurrentUser().getAccount();
        RtcCallManager.getInstance().setVideoExtraInfo(callOutUser.raccId);
        int uid = (int) SessionManager.getInstance().getCurrentUser().getUid();
        String displayName = !TextUtils.isEmpty(callOutUser.alias) ? callOutUser.alias : callOutUser.name;
        RtcTraceLogger.log(LOG_TAG, "callOut", 100000, "----time:" + System.currentTimeMillis());
        callManager.startCall(ChannelType.VIDEO, account, callOutUser.account, uid, callOutUser.customInfo, callOutUser.raccId, displayName, new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {


            }

            @Override
            public void onFailed(int code) {
                uiHandler.post(() -> endOutgoingCall());
            }

            @Override
            public void onException(Throwable exception) {
                uiHandler.post(() -> endOutgoingCall());
            }

            private void endOutgoingCall() {
                ToastUtils.showShort(R.string.call_end);
                CallSoundPlayer.getInstance().stop();
                finish();
            }
        });
    }

    /**
     * Builds the invite parameters that accept and reject both use, and only then wires the accept
     * and reject buttons, so neither handler runs before inviteParams exists.
     */
    public final void setupIncomingCall() {
        CallSoundPlayer.getInstance().play(CallSoundPlayer.Sound.RING);
        inviteParams = new InviteParamBuilder(channelId, fromAccountId, requestId);
        RtcCallManager.getInstance().setCallerExtraInfo(raccId);
        binding.ivAccept.setOnClickListener(v -> onAcceptClick(v));
        binding.ivReject.setOnClickListener(v -> onRejectClick(v));
    }

    public final void hideCallingStatus() {
        binding.layoutCallingStatus.setVisibility(View.GONE);
    }

    public final void showCallingStatus() {
        binding.layoutCallingStatus.setVisibility(View.VISIBLE);
    }

    /**
     * Withdraws an outgoing invite. Whatever the result, the ring stops and the screen finishes,
     * so a failed cancel still closes it.
     */
    public final void cancelCall() {
        RtcTraceLogger.log(LOG_TAG, "cancel", 100000, "channelName:" + channelName + "----time:" + System.currentTimeMillis());
        callManager.cancelCall(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                RtcTraceLogger.log(LOG_TAG, "cancel,onSuccess", 100000, "channelName:" + channelName + "----time:" + System.currentTimeMillis());
                CallSoundPlayer.getInstance().stop();
                finish();
            }

            @Override
            public void onFailed(int code) {
                RtcTraceLogger.log(LOG_TAG, "cancel,onFailed", 100000, "channelName:" + channelName + "----time:" + System.currentTimeMillis());
                CallSoundPlayer.getInstance().stop();
                finish();
            }

            @Override
            public void onException(Throwable exception) {
                RtcTraceLogger.log(LOG_TAG, "cancel,onException", 100000, "channelName:" + channelName + "----time:" + System.currentTimeMillis());
                CallSoundPlayer.getInstance().stop();
                finish();
            }
        });
    }


    /**
     * Ends the current call. Success, failure and exception all post finish to the main thread,
     * and failures are also written to the error log.
     */
    public final void hangUp() {
        RtcTraceLogger.log(LOG_TAG, "hungUpAndFinish", 100000, "channelName:" + channelName + "----time:" + System.currentTimeMillis());
        callManager.hangupCurrent(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                RtcTraceLogger.log(LOG_TAG, "hungUpAndFinish,onSuccess", 100000, "channelName:" + channelName + "----time:" + System.currentTimeMillis());
                uiHandler.post(() -> finishOnSuccess());
            }

            private void finishOnSuccess() {
                finish();
            }

            @Override
            public void onFailed(int code) {
                RtcTraceLogger.log(LOG_TAG, "hungUpAndFinish,onFailed", 100000, "channelName:" + channelName + "----time:" + System.currentTimeMillis());
                Log.e(LOG_TAG, "error when hangup code = " + code);
                uiHandler.post(() -> finishOnFailure());
            }

            private void finishOnFailure() {
                finish();
            }

            @Override
            public void onException(Throwable exception) {
                RtcTraceLogger.log(LOG_TAG, "hungUpAndFinish,onException", 100000, "channelName:" + channelName + "----time:" + System.currentTimeMillis());
                Log.e(LOG_TAG, "onException when hangup", exception);
                uiHandler.post(() -> finishOnException());
            }

            private void finishOnException() {
                finish();
            }
        });
    }

    /**
     * Used after a reject fails. The leave request is sent without waiting and finish runs
     * straight away. An exception thrown by leaveCall itself is caught, so the screen still
     * closes.
     */
    public final void leaveChannelAndFinish() {
        try {
            callManager.leaveCall(new RequestCallback<Void>() {
                @Override
                public void onSuccess(Void unused) {
                    Log.e(LOG_TAG, "finishOnFailed leave onSuccess");
                }

                @Override
                public void onFailed(int code) {
                    Log.e(LOG_TAG, "finishOnFailed leave onFailed code = " + code);

                }

                @Override
                public void onException(Throwable exception) {
                    Log.e(LOG_TAG, "finishOnFailed leave onException", exception);

                }
            });
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        finish();

    }

    /**
     * Declines the invite. The ring stops as soon as the request is sent, not when it returns, and
     * only success finishes directly. Code 408 shows the timeout toast and leaves the screen open.
     * Codes 10404, 10408, 10409 and 10201, and any exception, leave the channel and finish; other
     * failure codes are only logged.
     */
    public final void rejectCall() {
        RtcTraceLogger.log(LOG_TAG, "userReject", 100000, "channelName:" + channelName + "----time:" + System.currentTimeMillis());
        callManager.rejectCall(inviteParams, raccId, new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                finish();
            }

            @Override
            public void onFailed(int code) {
                Log.e(LOG_TAG, "reject failed error code = " + code);
                if (code == 408) {
                    //对方超时
                    ToastUtils.showShort(R.string.call_timeout);
                } else {
                    Log.e(LOG_TAG, "Reject failed:" + code);
                    if (code == 10404
                            || code == 10408
                            || code == 10409
                            || code == 10201) {
                        leaveChannelAndFinish();
                    }
                }
            }

            @Override
            public void onException(Throwable exception) {
                Log.e(LOG_TAG, "reject failed onException", exception);
                leaveChannelAndFinish();

            }
        });
        CallSoundPlayer.getInstance().stop();
    }


    /**
     * shutdownNow drops the pending periodic charge runs and interrupts one in progress. Nulling
     * the field lets onUserEnter start a fresh pool.
     */
    public final void stopTimers() {
        if (timerExecutor != null) {
            timerExecutor.shutdownNow();
            timerExecutor = null;
        }
        stopChronometer();
    }

    /**
     * One minute's charge for the video chat, run on the executor thread. It reads channelName
     * when it runs, not when it was built, so a later value is picked up. A failed charge is
     * handled on the main thread unless the screen is already going. Code 9 shows the balance
     * toast and opens recharge, and code 35 shows the VIP-expired toast. Any error code then stops
     * charging and hangs up.
     */
    public class ReduceDiamondTask implements Runnable {
        public long peerUid;

        public ReduceDiamondTask(long peerUid) {
            this.peerUid = peerUid;
        }

        @Override
        public void run() {
            ConsumeDiamondRequest consumeDiamondRequest = new ConsumeDiamondRequest();
            consumeDiamondRequest.chatType = "videoChat";
            consumeDiamondRequest.peerUid = peerUid;
            consumeDiamondRequest.channelName = channelName;
            RtcTraceLogger.log(LOG_TAG, "ReduceDiamondRunable,ApiChatImpl.costDiamonds----pre", 100000, "channelName:" + channelName + "---time:" + System.currentTimeMillis());
            ApiClient.costDiamonds(SocialContactVideoActivity.this, consumeDiamondRequest, new DefaultCallback<ApiResponse<SuccessBool>>(SocialContactVideoActivity.this) {
                @Override
                public void onSuccess(Response<ApiResponse<SuccessBool>> response) {
                    super.onSuccess(response);
                    RtcTraceLogger.log(LOG_TAG, "ReduceDiamondRunable,ApiChatImpl.costDiamonds---success", 100000, "channelName:" + channelName + "---time:" + System.currentTimeMillis());
                }

                @Override
                public void onError(int errorCode, String errorMsg) {
                    super.onError(errorCode, errorMsg);
                    uiHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            RtcTraceLogger.log(LOG_TAG, "ReduceDiamondRunable,stopConsume,pre", 100000, "channelName:" + channelName + "----->errorCode:" + errorCode + "------>errorMsg:" + errorMsg + "----time:" + System.currentTimeMillis());
                            if (!isFinishing() && !isDestroyed()) {
                                //余额不足
                                if (9 == errorCode) {
                                    ToastUtils.showLong(R.string.diamonds_not_enough);
                                    openDiamondRecharge();
                                } else if (35 == errorCode) {
                                    //过期
                                    ToastUtils.showLong(R.string.vip_expired);
                                }
                                stopTimers();
                                hangUp();
                            }
                        }
                    });
                }
            });
            RtcTraceLogger.log(LOG_TAG, "ReduceDiamondRunable,ApiChatImpl.costDiamonds----pro", 100000, "channelName:" + channelName + "---time:" + System.currentTimeMillis());

        }
    }

    /**
     * Bottom margin of the message list, saved while the input dialog is up and restored when it
     * hides.
     */
    public int savedBottomMargin;

    /**
     * Wraps the chosen gift in a GiftAttachment addressed to the peer's IM account; sendMessage
     * then both sends it and plays its animation locally.
     */
    private void sendGiftMessage(ChatMessage msg) {
        GiftAttachment attachment = new GiftAttachment(
                msg.animationUrl,
                msg.giftType,
                msg.giftId,
                msg.giftIcon,
                msg.senderAccount,
                msg.giftName,
                msg.price,
                msg.count, msg.receiverAccount);
        IMMessage gift = MessageBuilder
                .createCustomMessage(peerUser.getImAccount(), SessionTypeEnum.P2P, attachment);
        sendMessage(gift);
    }

    /**
     * Adds the remote surface only when the container is empty, so later calls keep the existing
     * view. The first time, it also shows the small-window button and sets up the local preview.
     */
    public final void attachRemoteView(int uid) {
        if (binding.flRemoteVideo.getChildCount() == 0) {
            remoteView = createVideoView(uid, false);
            binding.flRemoteVideo.addView(remoteView);
            binding.flRemoteVideo.setVisibility(View.VISIBLE);
            binding.ivSmallWindow.setVisibility(View.VISIBLE);
            attachLocalPreview();
        }
    }

    /**
     * Makes a fresh local surface each time and puts it on the media overlay layer so it draws
     * above the remote video. removeAllViews drops any earlier preview before the new one is
     * added.
     */
    public final void attachLocalPreview() {
        localPreviewView = createVideoView((int) SessionManager.getInstance().getCurrentUser().getUid(), true);
        localPreviewView.setZOrderMediaOverlay(true);
        binding.flLocalVideo.removeAllViews();
        binding.flLocalVideo.addView(localPreviewView);
    }

    /**
     * Any denied permission ends the call through hangUp instead of leaving the screen waiting.
     */
    @Override
    public void onPermissionsDenied(@NonNull String[] permissionsFailed) {
        super.onPermissionsDenied(permissionsFailed);
        hangUp();
    }

    /**
     * Creates a renderer surface and binds the engine's local or remote video for the given uid to
     * it in hidden render mode, which fills the view and crops the overflow. Binding a new remote
     * canvas moves that uid's video to the new surface.
     */
    public SurfaceView createVideoView(int uid, boolean local) {
        SurfaceView view = RtcEngine.CreateRendererView(getApplicationContext());
        if (local) {
            callManager.getRtcEngine()
                    .setupLocalVideo(new VideoCanvas(view, VideoCanvas.RENDER_MODE_HIDDEN, uid));
        } else {
            callManager.getRtcEngine()
                    .setupRemoteVideo(new VideoCanvas(view, VideoCanvas.RENDER_MODE_HIDDEN, uid));
        }
        return view;
    }

    public GreetingPopup greetingPopup;

    private void sendGreetingText(String text) {
        sendTextMessage(text);
    }

    /**
     * Positions the popup above the like icon. x is the icon's left edge plus the 21 dp offset,
     * shifted left by the popup width in right-to-left locales. y is the icon's top minus the
     * popup height and a 15 dp gap. With the icon at (500, 1800), a popup of 300 by 120, and
     * offsets of 63 and 45 px, the popup opens at (563, 1635), or at (263, 1635) right to left.
     */
    public final void showGreetingPopup() {
        if (greetingPopup == null) {
            greetingPopup = new GreetingPopup(this);
            List<String> greetings = Arrays.asList(getResources().getString(R.string.hi));
            greetingPopup.setItems(greetings);
            greetingPopup.setOnItemClickListener(text -> sendGreetingText(text));
        }
        int[] location = new int[2];
        binding.ivLike.getLocationOnScreen(location);
        View contentView = greetingPopup.getContentView();
        // measure(0, 0) passes unspecified specs, so the content reports its natural size before
        // it has ever been shown.
        contentView.measure(0, 0);
        int popupHeight = contentView.getMeasuredHeight();
        // 计算弹窗宽度
        int measuredWidth = contentView.getMeasuredWidth();
        // 检测语言方向
        Locale currentLocale = Locale.getDefault();
        int layoutDirection = TextUtilsCompat.getLayoutDirectionFromLocale(currentLocale);
        boolean isRtl = layoutDirection == View.LAYOUT_DIRECTION_RTL;
        // 计算x位置
        int xOffset = location[0] + DensityUtils.dp2px(21.0F) - (isRtl ? measuredWidth : 0);
        int yOffset = location[1] - popupHeight - DensityUtils.dp2px(15.0F);
        greetingPopup.showAtLocation(binding.getRoot(), Gravity.NO_GRAVITY, xOffset, yOffset);
    }

    /**
     * While the input is up, the message list is lifted by the input view's height and the match
     * buttons and gift icon are hidden. onInputHidden restores the saved margin and shows them
     * again.
     */
    public final void openSendMessageDialog() {
        VideoSendMsgDialog.show(getSupportFragmentManager(), new VideoSendMsgDialog.Listener() {
            @Override
            public void onInputHidden() {
                binding.ivGift.setVisibility(View.VISIBLE);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.rvMessages.getLayoutParams();
                params.bottomMargin = savedBottomMargin;
                binding.rvMessages.setLayoutParams(params);
                savedBottomMargin = 0;
                binding.layoutMatchButtons.setVisibility(View.VISIBLE);
            }

            @Override
            public void onInputShown(int msgViewHeight) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.rvMessages.getLayoutParams();
                savedBottomMargin = params.bottomMargin;
                params.bottomMargin = msgViewHeight;
                binding.rvMessages.setLayoutParams(params);
                binding.layoutMatchButtons.setVisibility(View.GONE);
                binding.ivGift.setVisibility(View.GONE);
            }

            @Override
            public void onSend(String msg) {
                if (peerUser == null) {
                    return;
                }
                sendTextMessage(msg);
            }
        });
    }

    /**
     * Its one caller here, sendGiftMessage, passes gift messages, which downloadGiftAnimation
     * needs because it casts the attachment to GiftAttachment. The animation therefore also plays
     * for the sender.
     */
    public final void sendMessage(IMMessage message) {
        MessageSender.getInstance()
                .send(message, peerUser.getImAccount(), false, this);
        downloadGiftAnimation(message);
    }

    /**
     * Plays at once if the screen is resumed. Otherwise it waits for the next ON_RESUME with a
     * one-shot observer, so a gift decoded while the screen is in the background still plays on
     * return; the observer is dropped on destroy.
     */
    public final void playGiftWhenResumed(SVGAVideoEntity videoItem) {
        if (getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
            playGiftAnimation(videoItem);
        } else {
            getLifecycle().addObserver(new LifecycleEventObserver() {
                @Override
                public void onStateChanged(@NonNull
                                                   LifecycleOwner owner, @NonNull Lifecycle.Event event) {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        getLifecycle().removeObserver(this);
                    } else if (event == Lifecycle.Event.ON_RESUME) {
                        playGiftAnimation(videoItem);
                        getLifecycle().removeObserver(this);
                    }
                }
            });
        }
    }

    /**
     * Parses the gift's SVGA animation from its URL. A malformed URL is only logged, so no
     * animation plays and no toast appears, while a parse error shows the sending-failed toast.
     */
    public final void downloadGiftAnimation(IMMessage message) {
        GiftAttachment attachment = (GiftAttachment) message.getAttachment();
        SVGAParser svgaParser = new SVGAParser(this);
        URL url;
        try {
            url = new URL(attachment.getAnimationUrl());
            svgaParser.decodeFromURL(url, new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(@NonNull SVGAVideoEntity videoItem) {
                    playGiftWhenResumed(videoItem);
                }

                @Override
                public void onError() {
                    ToastUtils.showLong(R.string.Sending_failed);
                }
            }, null);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Plays the animation once and hides the view in onFinished, so the gift overlay disappears
     * after a single run.
     */
    public final void playGiftAnimation(SVGAVideoEntity videoItem) {
        binding.svgaGift.setLoops(1);
        binding.svgaGift.setCallback(new SVGACallback() {
            @Override
            public void onFinished() {
                binding.svgaGift.setVisibility(View.GONE);
            }

            @Override
            public void onRepeat() {

            }

            @Override
            public void onPause() {

            }

            @Override
            public void onStep(int i, double v) {

            }
        });
        binding.svgaGift.setVisibility(View.VISIBLE);
        SVGADrawable drawable = new SVGADrawable(videoItem);
        binding.svgaGift.setImageDrawable(drawable);
        binding.svgaGift.startAnimation();
    }

    /**
     * Handles the three match buttons by view id. Chat hides the buttons and opens the input
     * dialog, like opens the greetings popup, and report opens the report page for the peer, which
     * needs the profile to be loaded.
     */
    public void onMatchBtnClick(View view) {
        if (view.getId() == R.id.iv_chat) {
            binding.layoutMatchButtons.setVisibility(View.GONE);
            openSendMessageDialog();
        } else if (view.getId() == R.id.iv_like) {
            showGreetingPopup();
        } else if (view.getId() == R.id.iv_report) {
            if (peerUser == null) {
                return;
            }
            Router.getInstance().build("/user/report/activity").withString("userStringId", peerUser.getUserStringId())
                    .withInt("position", ReportPosition.POSITION_CHAT.getValue()).navigation(this);
        }
    }

    /**
     * The dialog is built once, with the peer id from the first call fixed in its arguments; the
     * isAdded check keeps a second tap from showing the same fragment twice.
     */
    public final void showGiftDialog() {
        RtcTraceLogger.log(LOG_TAG, "showGiftDialog", 100000, "channelName:" + channelName + "----time:" + System.currentTimeMillis());
        if (giftDialog == null) {
            giftDialog = new GiftDialogFragment();
            giftDialog.setSendCallback(giftMessage -> sendGiftMessage(giftMessage));
            Bundle arg = new Bundle();
            arg.putInt("giftType", 2);
            arg.putString("send_someone", peerUser.getUserStringId());
            giftDialog.setArguments(arg);
        }
        if (!giftDialog.isAdded()) {
            giftDialog.show(getSupportFragmentManager(), giftDialog.toString());
        }
    }

    /**
     * A back press lands here; only the positive button acts, through onExitConfirmed.
     */
    public final void showHangUpDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.tips));
        builder.setMessage(getString(R.string.confirm_hung_up));
        builder.setPositiveButton(getString(R.string.Confirm), (v, i) -> {
            onExitConfirmed(v, i);
        });
        builder.setNegativeButton(getString(R.string.common_cancel), SocialContactVideoActivity::onCancelDialogClick);
        builder.show();
    }

    public final void openDiamondRecharge() {
        Router.getInstance().build("/user/login/diamond/activity").navigation(this);
    }

    /**
     * Called from onPause to keep the call going outside the app. After a pending permission
     * request, or when overlay permission is missing, FloatWindowManager shows its own float. With
     * permission, showFloatWindow puts up the EasyFloat window with live remote video. Each branch
     * moves the task to the back first.
     */
    public final void moveToBackground() {
        RtcTraceLogger.log(LOG_TAG, "toBack,isQuest" + pendingSmallScreenPermission, 100000, "channelName:" + channelName + "----time:" + System.currentTimeMillis());
        if (pendingSmallScreenPermission) {
            moveTaskToBack(true);
            FloatWindowManager.getInstance()
                    .showFloatWindow(SocialContactVideoActivity.class);
            pendingSmallScreenPermission = false;
        // 先看是否已经开启了跨应用浮窗权限
        } else if (PermissionUtils.checkPermission(this)) {
            // 退到后台
            moveTaskToBack(true);
            showFloatWindow();
        } else {
            moveTaskToBack(true);
            FloatWindowManager.getInstance()
                    .showFloatWindow(SocialContactVideoActivity.class);
        }
    }

    /**
     * With overlay permission the task goes to the back and the float shows now. Without it the
     * permission screen opens, and the flag makes the resulting pause use FloatWindowManager.
     */
    public final void onSmallWindowClick(View v) {
        RtcTraceLogger.log(LOG_TAG, "onSmallClick", 100000, "channelName:" + channelName + "----time:" + System.currentTimeMillis());
        if (PermissionUtils.checkPermission(this)) {
            moveTaskToBack(true);
            showFloatWindow();
        } else {
            pendingSmallScreenPermission = true;
            SmallScreenPermissionActivity.start(this);
        }
    }

    private void onSmallWindowButtonClick(View view) {
        onSmallWindowClick(view);
    }


    /**
     * Clears any FloatWindowManager float first, so only one of the two floats is up. The
     * videoFloat tag is what finish and onDestroy dismiss. When the float shows, and only if the
     * peer has joined, a new remote surface bound to remoteUid is placed inside it, which moves
     * the remote video there; onResume binds it back. Tapping the float brings this task to the
     * front.
     */
    public final void showFloatWindow() {
        FloatWindowManager.getInstance().removeFloatView();
        String tag = "videoFloat";
        EasyFloat.with(this)
                .setLayout(R.layout.chat_video_float_window, new OnInvokeView() {
                    @Override
                    public void invoke(View view) {
                        // 获取小窗口视频占位容器
                        ((FrameLayout) view.findViewById(R.id.fl_float_window_video))
                                .setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        SocialContactVideoActivity.this.bringToFront();
                                    }
                                });
                    }
                })
                .setShowPattern(ShowPattern.ALL_TIME)
                .setSidePattern(SidePattern.RESULT_HORIZONTAL)
                .setTag(tag)
                .setDragEnable(true)
                .hasEditText(false)
                .setLocation(0, 200)
                .setGravity(Gravity.END | Gravity.CENTER_VERTICAL, 0, 200)
                .setMatchParent(false, false)
                .setAnimator(new DefaultAnimator())
                .setDisplayHeight(new DefaultDisplayHeight())
                .setFilter(SocialContactVideoActivity.class, SocialContactAudioActivity.class)
                .registerCallbacks(new OnFloatCallbacks() {
                    @Override
                    public void touchEvent(View view, MotionEvent event) {

                    }

                    @Override
                    public void show(View view) {
                        ViewGroup container = view.findViewById(R.id.fl_float_window_video);
                        if (remoteConnected) {
                            floatWindowView = createVideoView(remoteUid, false);
                            container.removeAllViews();
                            container.addView(floatWindowView);
                        }
                    }

                    @Override
                    public void hide(View view) {

                    }

                    @Override
                    public void drag(View view, MotionEvent event) {

                    }


                    @Override
                    public void createdResult(boolean show, String reason, View relatedView) {

                    }

                    @Override
                    public void dismiss() {

                    }

                    @Override
                    public void dragEnd(View view) {

                    }
                })
                .show();
    }

    public SurfaceView floatWindowView;

    /**
     * Removes a view from its parent and returns that parent, or returns null when the view or its
     * parent is null; onDestroy uses it to release the video surfaces.
     */
    public final ViewGroup detachFromParent(View view) {
        if (view != null) {
            ViewParent parent = view.getParent();
            if (parent != null) {
                ViewGroup parentView = (ViewGroup) parent;
                parentView.removeView(view);
                return parentView;
            }
        }
        return null;
    }

    /**
     * Removes any FloatWindowManager float and closes the whole task. It does not touch
     * callManager, so it can be used before initCall.
     */
    public void exitActivity() {
        FloatWindowManager.getInstance().removeFloatView();
        finishAndRemoveTask();
    }


    /**
     * Finds the running task whose base activity is this class and moves it to the front without
     * counting as a user action; if no task list is returned, nothing happens.
     */
    public final void bringToFront() {
        RtcTraceLogger.log(LOG_TAG, "moveToFront", 100000, "channelName:" + channelName + "----time:" + System.currentTimeMillis());
        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> taskInfoList = null;
        if (am != null) {
            taskInfoList = am.getRunningTasks(Integer.MAX_VALUE); // 获取系统中所有正在运行的任务信息的列表
        }
        if (taskInfoList == null || taskInfoList.isEmpty()) {
            return;
        }
        for (ActivityManager.RunningTaskInfo rt : taskInfoList) {
            if (rt.baseActivity != null && TextUtils.equals(this.getClass()
                    .getName(), rt.baseActivity.getClassName())) {
                am.moveTaskToFront(rt.id, ActivityManager.MOVE_TASK_NO_USER_ACTION);
                break;
            }
        }
    }

    public VideoTextMsgAdapter messageAdapter;

    /**
     * Adds messages from the peer's session and keeps the list sorted by time. Whether to scroll
     * is decided before adding: with 10 items and the last one fully visible (position 9) the list
     * follows new messages, while a user scrolled up to position 6 is left in place. Custom
     * messages carrying a call attachment with a video URL are marked draft first. peerUser must
     * be set.
     */
    public final void appendMessages(List<IMMessage> m) {
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) binding.rvMessages.getLayoutManager();
        int findLastCompletelyVisibleItemPosition = linearLayoutManager.findLastCompletelyVisibleItemPosition();
        int dataLastIndex = messageAdapter.getItemCount() - 1;
        boolean scrollNeeded = findLastCompletelyVisibleItemPosition >= dataLastIndex;
        boolean newDataAdded = false;
        for (IMMessage message : m) {
            if (message.getMsgType().getValue() == MsgTypeEnum.custom.getValue() &&
                    message.getAttachment() instanceof CallAttachment && ((CallAttachment) message.getAttachment()).hasVideoUrl()
            ) {
                message.setStatus(MsgStatusEnum.draft);
            }
            if (message.getSessionId().equals(peerUser.getImAccount())) {
                messageAdapter.getData().add(message);
                newDataAdded = true;
            }
        }
        if (newDataAdded) {
            if (messageAdapter.getData().size() > 0) {
                Collections.sort(messageAdapter.getData(), (message1, message2) -> compareByTimestamp(message1, message2));
            }
            messageAdapter.notifyDataSetChanged();
        }
        if (newDataAdded && scrollNeeded) {
            scrollToLatestDelayed();
        }
    }

    /**
     * Sends a text that lives only for this call: the config turns off push, history, roaming,
     * self-sync, unread count, persistence and push nick. The message is added to the list and
     * scrolled to before sending, so it shows while the send is pending. Empty text is ignored.
     */
    public final void sendTextMessage(String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        IMMessage message = MessageBuilder
                .createTextMessage(peerUser.getImAccount(), SessionTypeEnum.P2P, msg);
        CustomMessageConfig config = new CustomMessageConfig();
        config.enablePush = false;
        config.enableHistory = false;
        config.enableRoaming = false;
        config.enableSelfSync = false;
        config.enableUnreadCount = false;
        config.enablePersist = false;
        config.enablePushNick = false;
        message.setConfig(config);
        messageAdapter.addData(message);
        scrollToLatestDelayed();
        MessageSender.sendText(this, message, peerUser.getImAccount(), msg);
    }

    /**
     * Shows the chronometer in place of the status text, counting from the moment the peer joined.
     */
    public final void startCallTimer() {
        if (timerStarted) {
            return;
        }
        timerStarted = true;
        binding.chronometer.setVisibility(View.VISIBLE);
        binding.tvCallStatus.setVisibility(View.GONE);
        binding.chronometer.setBase(SystemClock.elapsedRealtime());
        binding.chronometer.start();
    }

    /**
     * Stops only the display; the charge pool is stopped separately in stopTimers.
     */
    public final void stopChronometer() {
        binding.chronometer.stop();
    }


    /**
     * The 200 ms delay lets the adapter update first; onDestroy removes any scroll still pending.
     */
    public final void scrollToLatestDelayed() {
        uiHandler.postDelayed(() -> scrollMessagesToBottom(), 200);
    }

    private void scrollMessagesToBottom() {
        binding.rvMessages.scrollToPosition(messageAdapter.getItemCount() - 1);
    }

    /**
     * Becomes true the first time the window gains focus and never returns to false, so onPause
     * acts only once the screen has been shown with focus.
     */
    public boolean windowFocused;

    /**
     * A focused strategy screen is closed on pause. Otherwise a screen that has had focus moves to
     * the background with a float, unless finish or onDestroy has already set finishing.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (windowFocused && strategyMode) {
            CallSoundPlayer.getInstance().stop();
            finish();
            return;
        }
        if (!finishing && windowFocused) {
            moveToBackground();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (!windowFocused) {
            windowFocused = hasFocus;
        }
    }

    /**
     * Reached from the call buttons, events and callbacks in this class. It clears the calling
     * flags, marks finishing so onPause stops moving to the background, dismisses the EasyFloat
     * window, leaves the engine channel, and closes the task through exitActivity. It can run more
     * than once per call, since several callbacks finish, and it requires callManager to be set.
     */
    @Override
    public void finish() {
        callManager.setVideoCalling(false);
        callManager.setCalling(false);
        finishing = true;
        EasyFloat.dismiss("videoFloat");
        if (callManager.getRtcEngine() != null) {
            RtcTraceLogger.log(LOG_TAG, "finish,leaveChannel()", 100000, "channelName:" + channelName + "----time:" + System.currentTimeMillis());
            callManager.getRtcEngine()
                    .leaveChannel();
        }
        exitActivity();
    }

    /**
     * Returning from the float window: when the remote feed was moved into the float,
     * resumeRemoteVideo binds it back to the main view.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (remoteConnected) {
            resumeRemoteVideo();
        }
    }

    /**
     * 处理onResume时的远端view
     */
    public final void resumeRemoteVideo() {
        // Runs only after the float has shown remote video. The remote canvas is bound back to
        // remoteView, and a new local preview replaces the old one.
        if (floatWindowView != null && remoteView != null) {
            callManager.getRtcEngine()
                    .setupRemoteVideo(new VideoCanvas(remoteView, VideoCanvas.RENDER_MODE_HIDDEN, remoteUid));
            attachLocalPreview();
        }
    }

    /**
     * Releases everything the call held: the sound, runtime state, charge pool and chronometer,
     * queued UI callbacks, both floats and the video surfaces, and it sets AppConfig.idle back to
     * true. The listener is removed before leaving, so this activity gets no more call events.
     * callManager is null only when onCreate left before initCall.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        finishing = true;
        CallSoundPlayer.getInstance().stop();
        RuntimeManager.getInstance().reset();
        stopTimers();
        uiHandler.removeCallbacksAndMessages(null);
        EasyFloat.dismiss("videoFloat");
        FloatWindowManager.getInstance().removeFloatView();
        AppConfig.idle = true;
        detachFromParent(remoteView);
        detachFromParent(floatWindowView);
        if (callManager != null) {
            if (rtcCallback != null) {
                callManager.removeCallEventListener(rtcCallback);
            }
            callManager.leaveCall(null);
        }
    }

    /**
     * Called as permissions are granted. The call starts only once a recheck of the whole array
     * finds nothing missing, so a partial grant keeps waiting.
     */
    @Override
    public void onPermissionsGranted(@NonNull String[] permissionsGranted) {
        super.onPermissionsGranted(permissionsGranted);
        List<String> needRequestPermissionList = new ArrayList<>();
        for (int i = 0; i < requiredPermissions.length; i++) {
            if (!PermissionHelper.getInstance(this)
                    .isPermissionGranted(requiredPermissions[i])) {
                needRequestPermissionList.add(requiredPermissions[i]);
            }
        }
        if (needRequestPermissionList.size() == 0) {
            if (incomingCall) {
                setupIncomingCall();
            } else {
                startOutgoingCall();
            }
        }
    }


    @Override
    public void onBackPressed() {
        showHangUpDialog();
    }

    /**
     * Adds filtered text messages of the current session, re-sorts the list by time, and scrolls
     * to the end.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void videoMsgFilter(FilteredMessageEvent event) {
        IMMessage message = event.message;
        if (message.getMsgType().getValue() == MsgTypeEnum.text.getValue() && isCurrentSession(message)) {
            messageAdapter.getData().add(message);
            sortMessages(messageAdapter.getData());
            messageAdapter.notifyDataSetChanged();
            scrollToLatestDelayed();
        }
    }

    /**
     * The peer's session id is fromAccountId for incoming calls and the callee's account for
     * outgoing ones. Messages are refused until the profile has loaded.
     */
    public final boolean isCurrentSession(IMMessage msg) {
        String sessionId = incomingCall ? fromAccountId : callOutUser.account;
        return (peerUser != null && msg.getSessionId() != null && msg.getSessionId()
                .equals(sessionId));
    }

    public final void sortMessages(List<IMMessage> m) {
        if (0 == m.size()) {
            return;
        }
        Collections.sort(m, (o1, o2) -> compareByMessageTime(o1, o2));
    }

    /**
     * Compares by sign instead of returning the long difference cast to int, which could overflow:
     * two times 2^32 ms apart would cast to 0 and be treated as equal.
     */
    public static int compareByMessageTime(IMMessage o1, IMMessage o2) {
        long diff = o1.getTime() - o2.getTime();
        if (diff == 0) {
            return 0;
        }
        return diff < 0 ? -1 : 1;
    }

    /**
     * Gives the same ordering as compareByMessageTime; appendMessages sorts with it.
     */
    public static int compareByTimestamp(IMMessage o1, IMMessage o2) {
        long diff = o1.getTime() - o2.getTime();
        if (diff == 0) {
            return 0;
        }
        return diff < 0 ? -1 : 1;
    }


    /**
     * Stops the sound and charging before the hang-up request, so no minute is billed while it is
     * pending.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHangUpEvent(HangUpEvent event) {
        CallSoundPlayer.getInstance().stop();
        stopTimers();
        RtcTraceLogger.log(LOG_TAG, "onHangUpEvent,stopConsume", 100000, "channelName:" + channelName + "----time:" + System.currentTimeMillis());
        hangUp();
    }

    /**
     * Hangs up only when the event's channel id matches this invite, ignoring case. Calls opened
     * through start have no channelId, so they never match.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHangUpEvent(CallStatusEvent event) {
        if (channelId != null && channelId.equalsIgnoreCase(event.channelId)) {
            CallSoundPlayer.getInstance().stop();
            hangUp();
        }
    }

    /**
     * Finds the sent message by uuid and stores the warning under warnHintStr in its local
     * extension. Any existing map is reused so other keys stay, and then that row is updated.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTextMsgWarning(TextMsgWarningEvent event) {
        if (event.uuid != null && event.warnHint != null && messageAdapter != null) {
            List<IMMessage> data = messageAdapter.getData();
            for (int i = 0; i < data.size(); ++i) {
                IMMessage historyMessage = data.get(i);
                if (historyMessage != null && event.uuid.equals(historyMessage.getUuid())) {
                    Map<String, Object> localEx;
                    if (historyMessage.getLocalExtension() != null) {
                        localEx = historyMessage.getLocalExtension();
                    } else {
                        localEx = new HashMap<>();
                    }
                    localEx.put("warnHintStr", event.warnHint);
                    historyMessage.setLocalExtension(localEx);
                    messageAdapter.setData(i, historyMessage);
                    scrollToLatestDelayed();
                    break;
                }
            }
        }

    }

    /**
     * Replaces the first message with the same uuid by the event's version; the list scrolls to
     * the end even when nothing matched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageTranslateEvent(MessageUpdateEvent event) {
        if (event.message == null) return;
        int position = 0;
        for (IMMessage m : messageAdapter.getData()) {
            if (m.getUuid()
                    .equals(event.message.getUuid())) {
                messageAdapter.setData(position, event.message);
                break;
            }
            position++;
        }
        scrollToLatestDelayed();
    }
}
