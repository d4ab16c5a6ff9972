package com.renmeza.module_chat.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.renmeza.module_base.MyApplication;
import com.renmeza.module_base.activity.BaseActivity;
import com.renmeza.module_chat.databinding.ChatFakeVideoActivityBinding;
import com.renmeza.module_common.api.DefaultCallback;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.Collections;
import java.util.List;

import api.ApiClient;
import bean.ChatSession;
import com.bumptech.glide.Glide;
import config.AppConfig;
import event.CallStatusEvent;
import event.HangUpEvent;
import model.UserInfo;
import request.ChatRequest;
import request.UserIdsRequest;
import response.ApiResponse;
import retrofit2.Response;
import router.Router;
import rtc.CallSoundPlayer;
import app.session.ImageOptions;

/**
 * A strategy video call from a user, played from its video: the caller's video rings; answering
 * asks the server and leads to the VIP or diamond page (never a real call); rejecting closes.
 */
public class FakeVideoActivity extends BaseActivity<ChatFakeVideoActivityBinding> {
    public static final String KEY_USER = "fake_video_user";
    public static final String KEY_VIDEO_URL = "fake_video_url";
    public static final String KEY_VIDEO_DURATION = "fake_video_duration";

    /** Gets the launch intent once the caller's profile is in it. */
    public interface IntentCallback {
        void onIntentReady(Intent intent);
    }

    public UserInfo user;
    public String channelId;
    public boolean answered;

    /** Loads the caller's profile from the server, puts it and the video in the intent, hands it on. */
    public static void fetchUserAndStart(String uid, String videoUrl, int duration, Intent intent, IntentCallback callback) {
        ApiClient.getUsers(null, new UserIdsRequest(Collections.singletonList(uid)),
                new DefaultCallback<ApiResponse<List<UserInfo>>>(MyApplication.getInstance()) {
                    @Override
                    public void onSuccess(Response<ApiResponse<List<UserInfo>>> response) {
                        super.onSuccess(response);
                        List<UserInfo> users = response.body() == null ? null : response.body().getData();
                        if (users != null && !users.isEmpty()) {
                            intent.putExtra(KEY_USER, users.get(0));
                            intent.putExtra(KEY_VIDEO_URL, videoUrl);
                            intent.putExtra(KEY_VIDEO_DURATION, duration);
                            callback.onIntentReady(intent);
                        }
                    }
                });
    }

    @Override
    public ChatFakeVideoActivityBinding createBinding() {
        return ChatFakeVideoActivityBinding.inflate(getLayoutInflater());
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        user = (UserInfo) getIntent().getSerializableExtra(KEY_USER);
        channelId = getIntent().getStringExtra("invent_channelId");
        String videoUrl = getIntent().getStringExtra(KEY_VIDEO_URL);
        AppConfig.incomingCallEnabled = false;
        if (user != null) {
            binding.tvName.setText(user.getName());
            binding.tvLocation.setText(user.getLocation());
            binding.tvGender.setText(String.valueOf(user.getAge()));
            binding.tvDistance.setText(user.getDistance());
            Glide.with(this).load(user.getAvatar()).apply(ImageOptions.avatar(user.getGender())).into(binding.ivAvatar);
        }
        binding.llVideoControl.setVisibility(View.GONE);
        binding.llTimer.setVisibility(View.GONE);
        binding.ivAccept.setOnClickListener(v -> answer());
        binding.ivReject.setOnClickListener(v -> finish());
        binding.ivHangup.setOnClickListener(v -> finish());
        binding.player.setMute(true);
        binding.player.setLooping(false);
        binding.player.setGSYStateUiListener(state -> {
            if (state == GSYVideoView.CURRENT_STATE_AUTO_COMPLETE || state == GSYVideoView.CURRENT_STATE_ERROR) {
                finish();
            }
        });
        if (!TextUtils.isEmpty(videoUrl)) {
            binding.player.setVideoUrl(videoUrl, "");
            binding.player.startPlayLogic();
        }
        CallSoundPlayer.getInstance().play(CallSoundPlayer.Sound.RING);
    }

    /** Asks the server: a VIP short of diamonds goes to recharge, a non-VIP to the VIP page. */
    private void answer() {
        answered = true;
        CallSoundPlayer.getInstance().stop();
        String userId = user == null ? null : user.getUserId();
        ApiClient.requestVideoChat(this, new ChatRequest(userId, "videoChat"), new DefaultCallback<ApiResponse<ChatSession>>(this) {
            @Override
            public void onSuccess(Response<ApiResponse<ChatSession>> response) {
                super.onSuccess(response);
                ChatSession session = response.body().getData();
                if (session != null && session.vip) {
                    if (!session.diamondEnough) {
                        Router.getInstance().build("/user/login/diamond/activity").navigation(FakeVideoActivity.this);
                    }
                } else {
                    Router.getInstance().build("/user/login/vip/activity").navigation(FakeVideoActivity.this);
                }
                finish();
            }

            @Override
            public void onError(int code, String message) {
                super.onError(code, message);
                Router.getInstance().build("/user/login/vip/activity").navigation(FakeVideoActivity.this);
                finish();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCallStatus(CallStatusEvent event) {
        if (!answered && channelId != null && channelId.equalsIgnoreCase(event.channelId)) {
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHangUp(HangUpEvent event) {
        finish();
    }

    @Override
    public void onDestroy() {
        CallSoundPlayer.getInstance().stop();
        AppConfig.incomingCallEnabled = true;
        AppConfig.callReady = true;
        super.onDestroy();
    }
}
