package com.renmeza.module_chat.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.alibaba.android.arouter.launcher.ARouter;
import com.renmeza.module_base.MyApplication;
import com.renmeza.module_base.activity.BaseActivity;
import com.renmeza.module_chat.databinding.ChatFakeVideoCoverPlayActivityBinding;
import com.renmeza.module_common.api.DefaultCallback;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

import model.UserInfo;

import retrofit2.Response;

import com.shuyu.gsyvideoplayer.listener.GSYStateUiListener;

import app.rtc.RuntimeManager;

import config.AppConfig;
import config.CoverCacheManager;

import rtc.CallSoundPlayer;

import log.LogUtils;

import api.ApiClient;

import bean.ChatSession;

import response.ApiResponse;

import app.im.FileDownloader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import request.ChatRequest;
import request.UserIdsRequest;

import event.CallStatusEvent;
import event.HangUpEvent;

import com.renmeza.module_base.R;

/**
 * 假视频播放页面
 */
public class FakeVideoCoverPlayActivity extends BaseActivity<ChatFakeVideoCoverPlayActivityBinding> {

    /**
     * 用户key
     */
    public static final String KEY_USER = "intent_key_user";

    /**
     * 视频播放url
     */
    public static final String KEY_VIDEO_URL = "intent_key_video_url";

    public static final String KEY_VIDEO_DURATION = "intent_key_video_duration";

    public UserInfo user;
    public String channelId;

    public String videoUrl = "";

    @Override
    public boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    public void finish() {
        CallSoundPlayer.getInstance().stop();
        super.finish();
    }

    public interface OnIntentReadyListener {
        void onIntentReady(Intent intent);
    }

    public static void loadUserAndLaunch(String uid, String url, int duration,  Intent intent, OnIntentReadyListener listener) {
        List<String> list = new ArrayList<>();
        list.add(uid);
        ApiClient.getUsers(null, new UserIdsRequest(list), new DefaultCallback<ApiResponse<List<UserInfo>>>(MyApplication.getInstance()) {
            @Override
            public void onSuccess(Response<ApiResponse<List<UserInfo>>> response) {
                super.onSuccess(response);
                if (response.body() != null && response.body().getData().size() > 0) {
                    startWithUser(response.body().getData().get(0), intent, url, duration, listener);
                }
            }

            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
            }
        });
    }

    public static void resolveVideoAndLaunch(String uid, String url, String videoKey, int duration, Intent intent, OnIntentReadyListener listener) {
        List<String> list = new ArrayList<>();
        list.add(uid);
        ApiClient.getUsers(null, new UserIdsRequest(list), new UserVideoLoadCallback(MyApplication.getInstance(), videoKey, intent, duration ,listener, url));
    }

    public static void fillLaunchIntent(UserInfo user, Intent intent, String videoUrl, int duration, OnIntentReadyListener listener) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_USER, user);
        intent.putExtras(bundle);
        intent.putExtra(KEY_VIDEO_URL, videoUrl);
        intent.putExtra(KEY_VIDEO_DURATION, duration);
        listener.onIntentReady(intent);
    }

    public static void startWithUser(UserInfo user, Intent intent, String videoUrl, int duration, OnIntentReadyListener listener) {
        fillLaunchIntent(user, intent, videoUrl, duration, listener);
    }

    @Override
    public ChatFakeVideoCoverPlayActivityBinding createBinding() {
        return ChatFakeVideoCoverPlayActivityBinding.inflate(getLayoutInflater());
    }

    public final Handler handler = new Handler(Looper.getMainLooper());

    public boolean clicked = false;

    private void checkVipAndProceed(View view) {
        clicked = true;
        CallSoundPlayer.getInstance().stop();
        ApiClient.requestVideoChat(FakeVideoCoverPlayActivity.this, new ChatRequest(user.getUserId(), "videoChat"), new DefaultCallback<ApiResponse<ChatSession>>(this) {
            @Override
            public void onSuccess(Response<ApiResponse<ChatSession>> response) {
                super.onSuccess(response);
                if (response.body().getData().vip) {
                    if (!response.body().getData().diamondEnough) {
                        ARouter.getInstance().build("/user/login/diamond/activity").navigation(FakeVideoCoverPlayActivity.this);
                    }
                } else {//如果不具备和女神通话的权限，则打开VIP升级页面
                    ARouter.getInstance().build("/user/login/vip/activity").navigation(FakeVideoCoverPlayActivity.this);
                }
                FakeVideoCoverPlayActivity.this.finish();
            }

            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
                //拨打失败则打开VIP升级页面
                ARouter.getInstance().build("/user/login/vip/activity").navigation(FakeVideoCoverPlayActivity.this);
                FakeVideoCoverPlayActivity.this.finish();
            }
        });
    }

    private void onHangUpClick(View view) {
        //拒接
        CallSoundPlayer.getInstance().stop();
        FakeVideoCoverPlayActivity.this.finish();
    }

    public static void onHangUpCancelled(DialogInterface dialog, int which) {

    }

    @Override
    public void onBackPressed() {
        showHangUpDialog();
    }

    private void onHangUpConfirmed(DialogInterface dialog, int which) {
        this.finish();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //到党锁屏情况下显示
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(params);
        }

        RuntimeManager.getInstance().reset();

        //设置全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        clicked = false;

        user = (UserInfo) getIntent().getSerializableExtra(KEY_USER);
        videoUrl = getIntent().getStringExtra(KEY_VIDEO_URL);
        channelId = getIntent().getStringExtra("invent_channelId");

        AppConfig.incomingCallEnabled = false;
        binding.videoPlayer.setMute(true);
        binding.videoPlayer.setLooping(false);

        this.setupPlayer();
        this.bindUserInfo(user);

        EventBus.getDefault().register(this);
    }

    public final void bindUserInfo(UserInfo userInfo) {
        if (userInfo == null) {
            finish();
            return;
        }
        binding.tvName.setText(userInfo.getName());
        binding.tvGender.setText(userInfo.getAge() + "");
        if (!TextUtils.isEmpty(userInfo.getDistance())) {
            binding.tvDistance.setVisibility(View.VISIBLE);
            binding.tvDistance.setText(getString(R.string._km, userInfo.getDistance()));
        } else {//占位
            binding.tvDistance.setVisibility(View.VISIBLE);
        }

        if (!TextUtils.isEmpty(userInfo.getLocation())) {
            binding.tvLocation.setVisibility(View.VISIBLE);
            binding.tvLocation.setText(userInfo.getLocation());
        } else if (!TextUtils.isEmpty(userInfo.getCountry())) {
            binding.tvLocation.setVisibility(View.VISIBLE);
            binding.tvLocation.setText(userInfo.getCountry());
        } else {
            binding.tvLocation.setVisibility(View.GONE);
        }
    }

    public final void setupPlayer() {
        if (this.user == null) {
            finish();
            return;
        }

        binding.ivAccept.setOnClickListener(this::checkVipAndProceed);
        binding.ivReject.setOnClickListener(this::onHangUpClick);
        binding.videoPlayer.setGSYStateUiListener(new GSYStateUiListener() {
            @Override
            public void onStateChanged(int state) {
                if (state == GSYVideoView.CURRENT_STATE_AUTO_COMPLETE || state == GSYVideoView.CURRENT_STATE_ERROR) {
                    finish();
                }
            }
        });
        binding.videoPlayer.setVideoUrl(videoUrl, "");
        binding.videoPlayer.startPlayLogic();
        CallSoundPlayer.getInstance().play(CallSoundPlayer.Sound.RING);
    }

    public final void showHangUpDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.tips));
        builder.setMessage(getString(R.string.confirm_hung_up));
        builder.setPositiveButton(getString(R.string.Confirm), (dialog, which) -> onHangUpConfirmed(dialog, which));
        builder.setNegativeButton(getString(R.string.common_cancel), (dialog, which) -> onHangUpCancelled(dialog, which));
        builder.show();
    }

    @Override
    public void onDestroy() {
        RuntimeManager.getInstance().reset();
        AppConfig.incomingCallEnabled = true;
        CallSoundPlayer.getInstance().stop();

        LogUtils.log(this.toString());

        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHangUpNertcEvent(CallStatusEvent event) {
        if (clicked) return;
        if (channelId != null && channelId.equalsIgnoreCase(event.channelId))
            finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHangUpEvent(HangUpEvent event) {
        finish();
    }

    private static class UserVideoLoadCallback extends DefaultCallback<ApiResponse<List<UserInfo>>> {
        private final OnIntentReadyListener listener;
        private final String url;
        private final Intent intent;
        private final int duration;
        private final String fileName;

        public UserVideoLoadCallback(Context context, String fileName, Intent intent, int duration, OnIntentReadyListener listener, String url) {
            super(context);
            this.fileName = fileName;
            this.intent = intent;
            this.duration = duration;
            this.listener = listener;
            this.url = url;
        }

        @Override
        public void onSuccess(Response<ApiResponse<List<UserInfo>>> response) {
            super.onSuccess(response);
            if (response.body() != null && response.body().getData().size() > 0) {
                UserInfo user = response.body().getData().get(0);
                File file = new File(CoverCacheManager.getInstance().getCacheDir(), fileName);
                Object token = new Object();
                VideoDownloadCallback callback = new VideoDownloadCallback(this, token, user, file);
                // 已缓存则直接使用本地文件，否则等待下载完成
                if (file.exists()) {
                    startWithUser(user, intent, file.getAbsolutePath(), duration, listener);
                } else {
                    if (FileDownloader.getInstance().isDownloading(fileName)) {
                        FileDownloader.getInstance().addListener(fileName, token, callback);
                    } else {
                        FileDownloader.getInstance().addListener(fileName, token, callback);
                        FileDownloader.getInstance().download(this.url, fileName);
                    }
                }
            }
        }

        @Override
        public void onError(int code, String msg) {
            super.onError(code, msg);
        }
    }

    private static class VideoDownloadCallback implements FileDownloader.DownloadCallback {
        private final UserVideoLoadCallback userCallback;
        private final Object token;
        private final UserInfo user;
        private final File file;

        VideoDownloadCallback(UserVideoLoadCallback userCallback, Object token, UserInfo user, File file) {
            this.userCallback = userCallback;
            this.token = token;
            this.user = user;
            this.file = file;
        }

        @Override
        public void onSuccess() {
            FileDownloader.getInstance().removeListener(userCallback.fileName, token);
            startWithUser(user, userCallback.intent, file.getAbsolutePath(), userCallback.duration, userCallback.listener);
        }

        @Override
        public void onFailure() {
            // 下载失败时回退到在线地址
            FileDownloader.getInstance().removeListener(userCallback.fileName, token);
            startWithUser(user, userCallback.intent, userCallback.url, userCallback.duration, userCallback.listener);
        }
    }
}
