/*
 * A GSY video player view that plays looped video with a cover image and swallows every touch, so
 * it works as a display-only video. Each view inflated from XML gets an identity made of its
 * context's string and a random UUID. getGSYVideoManager uses that key to fetch the view's own
 * player manager from VideoManagers and pushes the current mute flag into it on each call.
 */
package com.renmeza.module_chat.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge;

import player.PlayerManager;

import java.util.UUID;

import com.bumptech.glide.Glide;

import app.video.VideoManagers;

import com.renmeza.module_base.R;

public class FakeVideoPlayerView extends StandardGSYVideoPlayer {

    public ImageView coverView;
    public String ownerKey;
    public String instanceId;
    public boolean mute = false;

    public FakeVideoPlayerView(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public boolean isMute() {
        return mute;
    }

    public void setMute(boolean mute) {
        // The flag is only stored here; the manager picks it up the next time getGSYVideoManager
        // runs.
        this.mute = mute;
    }

    @Override
    public void changeUiToCompleteShow() {
        super.changeUiToCompleteShow();
    }

    @Override
    public void changeUiToError() {
        super.changeUiToError();
    }

    @Override
    public void changeUiToNormal() {
        super.changeUiToNormal();
    }

    @Override
    public void changeUiToPauseShow() {
        super.changeUiToPauseShow();
    }

    @Override
    public void changeUiToPlayingBufferingShow() {
        super.changeUiToPlayingBufferingShow();
    }

    @Override
    public void changeUiToPlayingShow() {
        super.changeUiToPlayingShow();
    }

    @Override
    public void changeUiToPreparingShow() {
        super.changeUiToPreparingShow();
    }


    @Override
    public int getLayoutId() {
        return R.layout.chat_fake_video_view;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning true consumes every touch, so the player's tap and drag controls never react.
        return true;
    }

    public FakeVideoPlayerView(Context context) {
        super(context);
    }

    /**
     * Two views in the same activity share ownerKey but get distinct UUIDs, so their keys of the
     * form ownerKey$uuid differ.
     */
    public void initIdentity(Context context, AttributeSet attrs) {
        ownerKey = context.toString();
        instanceId = UUID.randomUUID().toString();
    }

    public FakeVideoPlayerView(Context context, AttributeSet attrs) {
        // Only this constructor sets the identity, the cover view and looping; the other two
        // constructors leave ownerKey, instanceId and coverView null.
        super(context, attrs);
        initIdentity(context, attrs);
        coverView = findViewById(R.id.iv_cover);
        setLooping(true);
    }

    public String getCurrentKey() {
        return ownerKey + "$" + instanceId;
    }


    @Override
    public GSYVideoViewBridge getGSYVideoManager() {
        // The base result is discarded. The manager returned is the one VideoManagers keeps for
        // this view's key, set up with the application context.
        super.getGSYVideoManager();
        PlayerManager manager = VideoManagers.get(getCurrentKey());
        manager.setContext(getContext().getApplicationContext());
        manager.setMute(mute);
        return manager;
    }

    @Override
    public void touchSurfaceMoveFullLogic(float absDeltaX, float absDeltaY) {
        // The flags are cleared after the base logic runs, which overrides whatever it decided for
        // this move.
        super.touchSurfaceMoveFullLogic(absDeltaX, absDeltaY);
        //不给触摸快进，如果需要，屏蔽下方代码即可
        mChangePosition = false;
        //不给触摸音量，如果需要，屏蔽下方代码即可
        mChangeVolume = false;
        //不给触摸亮度，如果需要，屏蔽下方代码即可
        mBrightness = false;
    }

    public void setVideoUrl(String videoUrl, String coverUrl) {
        Glide.with(coverView).load(coverUrl).into(coverView);
        // The true flag caches while playing, and the title is empty.
        setUp(videoUrl, true, "");
    }

}
