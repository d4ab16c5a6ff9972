package com.renmeza.module_chat.rtc_features.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.avsignalling.builder.InviteParamBuilder;
import com.netease.nimlib.sdk.avsignalling.constant.ChannelType;
import com.renmeza.module_base.R;
import com.renmeza.module_base.activity.BaseActivity;
import com.renmeza.module_chat.databinding.ChatAudioActivityBinding;
import com.renmeza.module_common.api.DefaultCallback;

import api.ApiClient;
import app.common.SessionInfoFetcher;
import app.rtc.RtcCallManager;
import app.session.ImageOptions;
import app.session.SessionManager;
import bean.ChatSession;
import bean.SuccessBool;
import config.AppConfig;
import helper.HangUpReporter;
import model.ChatParams;
import model.UserInfo;
import request.ChatRequest;
import request.ConsumeDiamondRequest;
import response.ApiResponse;
import retrofit2.Response;
import router.Router;
import rtc.CallSoundPlayer;
import rtc.RtcEventAdapter;
import toast.ToastUtils;

/**
 * The voice call: an outgoing call rings the callee until it answers; an incoming one is answered
 * after the server allows it. Connected, the timer runs and each started minute is billed; the
 * call ends on hang-up, on the peer's answer (busy, reject, cancel, hang-up) or when nobody
 * answers.
 */
@Route(path = "/chat/social_contact_audio/activity")
public class SocialContactAudioActivity extends BaseActivity<ChatAudioActivityBinding> {
    /**
     * Sent both when asking the server to allow an incoming call and with every billing request.
     */
    public static final String CHAT_TYPE = "voiceChat";
    /**
     * The first charge is made at connect, then one per period: a call of 2 min 5 s is charged at
     * 0, 60 and 120 s, three times.
     */
    public static final long BILLING_PERIOD_MS = 60_000;

    public ChatParams callOutUser;
    public boolean incomingCall;
    public String channelId, fromAccountId, requestId, channelName, raccId;
    public InviteParamBuilder inviteParams;
    public UserInfo peerUser;
    /**
     * finishing makes the cleanup in finish() run once, however many paths call it.
     */
    public boolean connected, muted, finishing;
    public final Handler uiHandler = new Handler(Looper.getMainLooper());
    private final RtcCallManager callManager = RtcCallManager.getInstance();

    /**
     * Opens the screen for an outgoing call. A context that is not an Activity has no task to
     * start into, so NEW_TASK is added.
     */
    public static void startAudioChat(Context context, ChatParams params) {
        Intent intent = new Intent(context, SocialContactAudioActivity.class);
        intent.putExtra("call_out_user", params);
        intent.putExtra("invent_call_received", false);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public ChatAudioActivityBinding createBinding() {
        return ChatAudioActivityBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cleared while this screen exists and set back in onDestroy.
        AppConfig.idle = false;
        incomingCall = getIntent().getBooleanExtra("invent_call_received", false);
        channelName = getIntent().getStringExtra("rtc_channel_name");
        channelId = getIntent().getStringExtra("invent_channelId");
        fromAccountId = getIntent().getStringExtra("invent_fromAccountId");
        requestId = getIntent().getStringExtra("invent_requestId");
        raccId = getIntent().getStringExtra("invent_from_raccid");
        callOutUser = (ChatParams) getIntent().getSerializableExtra("call_out_user");
        // Removed in onDestroy; events arrive only while this screen is alive.
        callManager.addCallEventListener(callEvents);

        binding.hangupButton.setOnClickListener(v -> hangUp());
        binding.cancelButton.setOnClickListener(v -> cancelCall());
        binding.acceptButton.setOnClickListener(v -> accept());
        binding.rejectButton.setOnClickListener(v -> reject());
        binding.audioSwitch.setOnClickListener(v -> toggleMute());
        // Hang-up, timer and spinner stay hidden until the call connects or an accept is pending.
        binding.hangupLayout.setVisibility(View.GONE);
        binding.callTimer.setVisibility(View.GONE);
        binding.loadingProgress.setVisibility(View.GONE);

        String peer;
        if (incomingCall) {
            binding.acceptRejectLayout.setVisibility(View.VISIBLE);
            binding.notAcceptLayout.setVisibility(View.GONE);
            binding.inviteText.setText(R.string.invite_you_audio);
            inviteParams = new InviteParamBuilder(channelId, fromAccountId, requestId);
            callManager.setCallerExtraInfo(raccId);
            // The profile is looked up by raccId when there is one, else by the caller's account.
            peer = !TextUtils.isEmpty(raccId) ? raccId : fromAccountId;
            CallSoundPlayer.getInstance().play(CallSoundPlayer.Sound.RING);
        } else {
            binding.acceptRejectLayout.setVisibility(View.GONE);
            binding.notAcceptLayout.setVisibility(View.VISIBLE);
            binding.inviteText.setText(R.string.invite_for_answer);
            // With no callOutUser, peer stays null and startOutgoingCall closes the screen.
            peer = callOutUser == null ? null : (!TextUtils.isEmpty(callOutUser.raccId) ? callOutUser.raccId : callOutUser.account);
            if (callOutUser != null) {
                binding.nicknameText.setText(callOutUser.name);
            }
            startOutgoingCall();
        }
        SessionInfoFetcher.getInstance().fetch(peer, this, this, this::showPeer);
    }

    private void showPeer(UserInfo user) {
        // The profile may arrive after the screen is gone; it is dropped then.
        if (user == null || isDestroyed()) {
            return;
        }
        peerUser = user;
        binding.nicknameText.setText(user.getName());
        binding.locationText.setText(user.getLocation());
        binding.distanceText.setText(TextUtils.isEmpty(user.getDistance()) ? "" : getString(R.string._km, user.getDistance()));
        binding.genderText.setText(String.valueOf(user.getAge()));
        Glide.with(this).load(user.getAvatar()).apply(ImageOptions.avatar(user.getGender())).into(binding.avatar);
    }

    public void startOutgoingCall() {
        // Without a callee account no call is placed and the screen closes.
        if (callOutUser == null || TextUtils.isEmpty(callOutUser.account)) {
            finish();
            return;
        }
        CallSoundPlayer.getInstance().play(CallSoundPlayer.Sound.RING);
        UserInfo self = SessionManager.getInstance().getUser();
        callManager.setAudioExtraInfo(callOutUser.raccId);
        String displayName = !TextUtils.isEmpty(callOutUser.alias) ? callOutUser.alias : callOutUser.name;
        // onSuccess does nothing; the call counts as connected only when onUserEnter fires.
        callManager.startCall(ChannelType.AUDIO, self.getAccount(), callOutUser.account, (int) self.getUid(),
                callOutUser.customInfo, callOutUser.raccId, displayName, new RequestCallback<Void>() {
                    @Override
                    public void onSuccess(Void param) {
                    }

                    @Override
                    public void onFailed(int code) {
                        ToastUtils.show(R.string.call_end);
                        finish();
                    }

                    @Override
                    public void onException(Throwable exception) {
                        finish();
                    }
                });
    }

    /** The server decides: allowed joins the call; a VIP short of diamonds recharges; others become VIP. */
    public void accept() {
        // Every branch below ends in finish(), so the button is never enabled again.
        binding.acceptButton.setEnabled(false);
        CallSoundPlayer.getInstance().stop();
        binding.loadingProgress.setVisibility(View.VISIBLE);
        ApiClient.allowCall(this, new ChatRequest(fromAccountId, CHAT_TYPE), new DefaultCallback<ApiResponse<ChatSession>>(this) {
            @Override
            public void onSuccess(Response<ApiResponse<ChatSession>> response) {
                super.onSuccess(response);
                ChatSession session = response.body().getData();
                // A missing session is handled like a refusal.
                if (session != null && session.canCall) {
                    joinInvite();
                } else {
                    // The invite is rejected before leaving for the purchase screen; a VIP goes to
                    // diamond recharge, anyone else to the VIP screen.
                    reject();
                    Router.getInstance().build(session != null && session.vip ? "/user/login/diamond/activity" : "/user/login/vip/activity")
                            .navigation(SocialContactAudioActivity.this);
                }
            }

            @Override
            public void onError(int code, String message) {
                super.onError(code, message);
                reject();
            }
        });
    }

    private void joinInvite() {
        UserInfo self = SessionManager.getInstance().getUser();
        callManager.acceptInvite(inviteParams, channelId, channelName, "", (int) self.getUid(), raccId, new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                finish();
            }

            @Override
            public void onFailed(int code) {
                // On -10 no end event and no toast are sent; the screen just closes.
                if (code != -10) {
                    callManager.getCallListener().onCallEnded(ChannelType.AUDIO, fromAccountId, 0, raccId);
                    ToastUtils.show(R.string.call_end);
                }
                finish();
            }

            @Override
            public void onException(Throwable exception) {
                finish();
            }
        });
    }

    public void reject() {
        CallSoundPlayer.getInstance().stop();
        // inviteParams is set only for incoming calls; otherwise this only stops the ring and
        // closes.
        if (inviteParams != null) {
            callManager.rejectCall(inviteParams, raccId, null);
        }
        finish();
    }

    public void cancelCall() {
        CallSoundPlayer.getInstance().stop();
        callManager.cancelCall(null);
        finish();
    }

    public void hangUp() {
        // Billing stops first so no charge is sent after the hang-up.
        stopBilling();
        callManager.hangupCurrent(null);
        // channelName comes from the intent only for incoming calls; outgoing ones use the
        // manager's current channel.
        HangUpReporter.report(channelName != null ? channelName : callManager.getCurrentChannelName());
        finish();
    }

    private void toggleMute() {
        // Without an RTC engine only the flag and icon change; no audio is muted.
        muted = !muted;
        if (callManager.getRtcEngine() != null) {
            callManager.getRtcEngine().muteLocalAudioStream(muted);
        }
        binding.audioSwitch.setImageResource(muted ? R.drawable.chat_icon_mute : R.drawable.chat_icon_unmute);
    }

    /**
     * Charges one period, then schedules itself again. It stops only through removeCallbacks.
     */
    private final Runnable billing = new Runnable() {
        @Override
        public void run() {
            ConsumeDiamondRequest request = new ConsumeDiamondRequest();
            request.chatType = CHAT_TYPE;
            // 0 is sent while the peer profile has not loaded.
            request.peerUid = peerUser == null ? 0 : peerUser.getUid();
            request.channelName = channelName != null ? channelName : callManager.getCurrentChannelName();
            ApiClient.costDiamonds(SocialContactAudioActivity.this, request, new DefaultCallback<ApiResponse<SuccessBool>>(SocialContactAudioActivity.this) {
                @Override
                public void onError(int code, String message) {
                    super.onError(code, message);
                    // A reply that comes after the screen began closing changes nothing.
                    if (isFinishing()) {
                        return;
                    }
                    // Every billing error ends the call; 9 and 35 only add a message, and 9 also
                    // opens diamond recharge.
                    if (code == 9) {
                        ToastUtils.showLong(R.string.diamonds_not_enough);
                        Router.getInstance().build("/user/login/diamond/activity").navigation(SocialContactAudioActivity.this);
                    } else if (code == 35) {
                        ToastUtils.showLong(R.string.vip_expired);
                    }
                    hangUp();
                }
            });
            // Rescheduled when the request is sent, not when it is answered, so periods run from
            // send to send.
            uiHandler.postDelayed(this, BILLING_PERIOD_MS);
        }
    };

    private void onConnected() {
        // The peer can enter more than once; without this the timer would restart and a second
        // billing loop would double the charges.
        if (connected) {
            return;
        }
        connected = true;
        CallSoundPlayer.getInstance().stop();
        binding.loadingProgress.setVisibility(View.GONE);
        binding.acceptRejectLayout.setVisibility(View.GONE);
        binding.notAcceptLayout.setVisibility(View.GONE);
        binding.hangupLayout.setVisibility(View.VISIBLE);
        binding.callTimer.setVisibility(View.VISIBLE);
        binding.callTimer.setBase(SystemClock.elapsedRealtime());
        binding.callTimer.start();
        // post, not postDelayed: the first period is charged at the moment of connecting.
        uiHandler.post(billing);
    }

    private void stopBilling() {
        uiHandler.removeCallbacks(billing);
        binding.callTimer.stop();
    }

    /**
     * A null sound silences the ringing instead of playing an end tone.
     */
    private void endWith(int message, CallSoundPlayer.Sound sound) {
        stopBilling();
        if (sound != null) {
            CallSoundPlayer.getInstance().play(sound);
        } else {
            CallSoundPlayer.getInstance().stop();
        }
        ToastUtils.show(message);
        finish();
    }

    /**
     * Each event is posted to the main looper, so views and state are only touched on the UI
     * thread.
     */
    public final RtcEventAdapter callEvents = new RtcEventAdapter() {
        @Override
        public void onUserEnter(int uid, int elapsed) {
            uiHandler.post(() -> onConnected());
        }

        @Override
        public void onPeerBusy(String account) {
            uiHandler.post(() -> endWith(R.string.call_bill_other_busy, CallSoundPlayer.Sound.PEER_BUSY));
        }

        @Override
        public void onPeerReject(String account) {
            uiHandler.post(() -> endWith(R.string.call_bill_reject, CallSoundPlayer.Sound.PEER_REJECT));
        }

        @Override
        public void onCallCancelled(String account) {
            uiHandler.post(() -> endWith(R.string.call_end, null));
        }

        @Override
        public void onPeerOffline(String account) {
            uiHandler.post(() -> endWith(R.string.other_hung_up, null));
        }

        @Override
        public void onUserLeft(int uid) {
            uiHandler.post(() -> endWith(R.string.other_hung_up, null));
        }

        @Override
        public void onUserDisconnect(int uid) {
            uiHandler.post(() -> endWith(R.string.call_end, null));
        }

        @Override
        public void onChannelLeft() {
            // Leaving the channel is reported to the user as nobody answering.
            uiHandler.post(() -> endWith(R.string.call_timeout, CallSoundPlayer.Sound.NO_RESPONSE));
        }

        @Override
        public void onError(int code, String message, boolean fatal) {
            if (fatal) {
                uiHandler.post(() -> endWith(R.string.call_end, null));
            }
        }
    };

    @Override
    public void onBackPressed() {
        // Back does what the visible button for the current state does.
        if (connected) {
            hangUp();
        } else if (incomingCall) {
            reject();
        } else {
            cancelCall();
        }
    }

    @Override
    public void finish() {
        // super.finish() still runs on every call; only billing and the calling flag are handled
        // once.
        if (!finishing) {
            finishing = true;
            stopBilling();
            callManager.setCalling(false);
        }
        super.finish();
    }

    @Override
    public void onDestroy() {
        // Drops the pending billing run and queued events so none run after destroy.
        uiHandler.removeCallbacksAndMessages(null);
        callManager.removeCallEventListener(callEvents);
        AppConfig.idle = true;
        AppConfig.callReady = true;
        super.onDestroy();
    }
}
