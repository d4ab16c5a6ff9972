/*
 * Plays the video attached to a chat message. Callers launch the activity through start, which
 * puts the message into the intent. onCreate reads it back and either plays the local file at once
 * or asks the message service to download the attachment. While that download runs, a progress
 * dialog shows until the callback plays the video or dismisses the dialog on failure. The player
 * key read from the bound view links onResume, onStop and onDestroy to VideoManagers, which
 * resume, pause and release that player; onDestroy also aborts any pending download.
 */
package com.renmeza.module_chat.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.attachment.VideoAttachment;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.renmeza.module_base.activity.BaseActivity;
import com.renmeza.module_common.databinding.CommonActivityVideoPlayerBinding;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;

import app.video.VideoManagers;
import com.renmeza.module_base.R;

public class ChatVideoPlayerActivity extends BaseActivity<CommonActivityVideoPlayerBinding> {

    /**
     * Intent key under which start stores the serialized message and onCreate reads it back.
     */
    public static final String EXTRA_MESSAGE = "message";

    public IMMessage message;

    /**
     * Pending attachment download, kept so onDestroy can abort it; it stays null when the video
     * was already downloaded or the attachment is not a file attachment.
     */
    public AbortableFuture downloadFuture;

    public String videoPath;

    /**
     * Identifier of this screen's player in VideoManagers, which the lifecycle callbacks pass to
     * pause, resume and release.
     */
    public String videoKey;

    public static void start(Context context, IMMessage message) {
        Intent intent = new Intent(context, ChatVideoPlayerActivity.class);
        intent.putExtra(EXTRA_MESSAGE, message);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast assumes the extra was put there by start; any other launch leaves this null or
        // fails.
        message = (IMMessage) getIntent().getSerializableExtra(EXTRA_MESSAGE);
        //播放视频
        if (isDownloaded(message)) {
            // 已下载直接播放
            playVideo(message);
        } else {
            //下载视频
            downloadFuture = downloadVideo(message, new RequestCallback<Void>() {
                @Override
                public void onSuccess(Void param) {
                    Activity activity = ChatVideoPlayerActivity.this;
                    // The download finishes asynchronously, so playback starts only if the
                    // activity is not finishing or destroyed when the callback fires.
                    if (activity != null && !activity.isFinishing()
                            && !ChatVideoPlayerActivity.this.isDestroyed()) {
                        playVideo(message);
                    }
                }

                @Override
                public void onFailed(int code) {
                    handleDownloadFailure();
                }

                @Override
                public void onException(Throwable exception) {
                    handleDownloadFailure();
                }
            });
            //显示弹窗
            showDefaultProgressDialog();
        }

        findViewById(R.id.back).setOnClickListener(this::onBackClick);

        // Read at the end of onCreate, so the onResume that follows already sees the key.
        videoKey = binding.videoView.getVideoKey();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        VideoManagers.release(videoKey);
        if (downloadFuture != null) {
            // Cancels a download that is still in progress when the screen closes.
            downloadFuture.abort();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // 默认比例显示
        GSYVideoType.setShowType(0);
        if (videoKey != null) {
            VideoManagers.resume(videoKey);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (videoKey != null) {
            VideoManagers.pause(videoKey);
        }
    }

    /**
     * Starts the attachment download through the message service and attaches the callback; when
     * the message has no file attachment it returns null and nothing downloads.
     */
    public AbortableFuture downloadVideo(final IMMessage message, RequestCallback<Void> callback) {
        AbortableFuture future = null;
        if (message.getAttachment() != null && message.getAttachment() instanceof FileAttachment) {
            future = NIMClient.getService(MsgService.class).downloadAttachment(message, false);
            future.setCallback(callback);
        }
        return future;
    }

    public final void playVideo(IMMessage message) {
        // Expects a video attachment; its path is the local file, which the player receives as its
        // URL.
        VideoAttachment attachment = (VideoAttachment) message.getAttachment();
        videoPath = attachment.getPath();
        binding.videoView.setVideoUrl(videoPath, null);
        binding.videoView.startPlayLogic();
        dismissProgressDialog();
    }

    public final boolean isDownloaded(IMMessage message) {
        // Both checks must hold. For example, a transferred status with an empty path still counts
        // as not downloaded and starts a download.
        return message.getAttachStatus() == AttachStatusEnum.transferred
                && !TextUtils.isEmpty(((VideoAttachment) message.getAttachment()).getPath());
    }

    private void onBackClick(View view) {
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Only hides the progress dialog; the activity stays open with no video playing.
     */
    public final void handleDownloadFailure() {
        dismissProgressDialog();
    }

    @Override
    public CommonActivityVideoPlayerBinding createBinding() {
        return CommonActivityVideoPlayerBinding.inflate(getLayoutInflater());
    }
}
