/*
 * Player whose only controls are a cover and a start button. Touches on the player are swallowed,
 * and a click on the overlay or the start button runs clickStartIcon, which moves between play,
 * pause, resume and replay depending on mCurrentState. userPaused and the inherited
 * mPauseBeforePrepared record why playback stopped. onVideoResume uses them so it does not undo a
 * pause by the user, and it restarts a prepare that was interrupted. Before starting,
 * startPlayLogic asks VideoManagers to release by page key, or by context string when there is no
 * page key.
 */
package com.renmeza.module_common.view.video;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.shuyu.gsyvideoplayer.utils.Debuger;

import com.bumptech.glide.request.RequestOptions;

import com.renmeza.module_base.R;

import com.bumptech.glide.Glide;

import app.video.VideoManagers;

/**
 * 只有开始按钮的播放器
 */
public class OnlyPlayBtnVideoPlayer extends BaseVideoPlayer {
    /**
     * This is set by pauses from the start button and cleared when the playing UI is shown; while
     * it is true, onVideoResume does nothing.
     */
    public boolean userPaused;

    public ImageView coverImage;

    public OnlyPlayBtnVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public OnlyPlayBtnVideoPlayer(Context context) {
        super(context);
    }

    public OnlyPlayBtnVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Only this constructor assigns the cover and the overlay listener, so players built in
        // code keep a null cover.
        coverImage = findViewById(R.id.iv_cover_only);


        // Clicks on the overlay go to this view's onClick and act like the start button.
        findViewById(R.id.fl_click).setOnClickListener(this);
    }

    public void setVideoUrl(String url, String coverUrl) {
        if (coverImage != null) {
            Glide.with(getContext()).load(coverUrl).into(coverImage);
        }

        setUp(url, true, "");
    }

    public void setVideoUrl(String url, String coverUrl, int placeholderResourceId, int errorResourceId) {
        if (coverImage != null) {
            Glide.with(getContext()).load(coverUrl).apply(new RequestOptions().placeholder(placeholderResourceId).error(errorResourceId)).into(coverImage);
        }

        setUp(url, true, "");
    }

    /**
     * Returning true consumes every touch, so the inherited touch handling never runs for the
     * views this listener is attached to.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        //不执行touch事件
        return true;
    }


    @Override
    public void clickStartIcon() {
        // Without a URL the click is only logged.
        if (TextUtils.isEmpty(mUrl)) {
            Debuger.printfError("********" + getResources().getString(R.string.no_url));
            return;
        }
        if (mCurrentState == CURRENT_STATE_NORMAL || mCurrentState == CURRENT_STATE_ERROR) {
            // When the network confirmation applies, the Wi-Fi dialog is shown instead of starting
            // playback.
            if (isShowNetConfirm()) {
                showWifiDialog();
                return;
            }
            startButtonLogic();
        } else if (mCurrentState == CURRENT_STATE_PLAYING) {
            // Marking the pause as the user's before pausing stops a later onVideoResume from
            // restarting playback.
            userPaused = true;
            try {
                onVideoPause();
            } catch (Exception e) {
                e.printStackTrace();
            }
            setStateAndUi(CURRENT_STATE_PAUSE);
            // Callbacks fire only while this player is the manager's current listener;
            // mIfCurrentIsFullscreen selects the fullscreen variant.
            if (mVideoAllCallBack != null && isCurrentMediaListener()) {
                if (mIfCurrentIsFullscreen) {
                    Debuger.printfLog("onClickStopFullscreen");
                    mVideoAllCallBack.onClickStopFullscreen(mOriginUrl, mTitle, this);
                } else {
                    Debuger.printfLog("onClickStop");
                    mVideoAllCallBack.onClickStop(mOriginUrl, mTitle, this);
                }
            }

        } else if (mCurrentState == CURRENT_STATE_PAUSE) {
            if (mVideoAllCallBack != null && isCurrentMediaListener()) {
                if (mIfCurrentIsFullscreen) {
                    Debuger.printfLog("onClickResumeFullscreen");
                    mVideoAllCallBack.onClickResumeFullscreen(mOriginUrl, mTitle, this);
                } else {
                    Debuger.printfLog("onClickResume");
                    mVideoAllCallBack.onClickResume(mOriginUrl, mTitle, this);
                }
            }
            // A video that has never played is flagged to start as soon as it is prepared.
            if (!mHadPlay && !mStartAfterPrepared) {
                startAfterPrepared();
            }
            // If the pause came during preparation, preparing was cut short, so playback restarts
            // through startButtonLogic instead of calling start on the manager.
            if (mPauseBeforePrepared) {
                mPauseBeforePrepared = false;
                startButtonLogic();
            } else {
                try {
                    getGSYVideoManager().start();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                setStateAndUi(CURRENT_STATE_PLAYING);
            }
        } else if (mCurrentState == CURRENT_STATE_AUTO_COMPLETE) {
            // After completion, the click replays the video from the start logic.
            startButtonLogic();
        } else if (mCurrentState == CURRENT_STATE_PREPAREING
                || mCurrentState == CURRENT_STATE_PLAYING_BUFFERING_START) {
            // Pausing while preparing or buffering goes through onVideoPause, which sets
            // mPauseBeforePrepared for these two states.
            userPaused = true;
            try {
                onVideoPause();
            } catch (Exception e) {
                e.printStackTrace();
            }
            setStateAndUi(CURRENT_STATE_PAUSE);
        }
    }


    @Override
    public void onVideoPause() {
        // This check runs first, so the flag is recorded even though the manager is not yet
        // playing and the pause block below is skipped.
        if (mCurrentState == CURRENT_STATE_PREPAREING || mCurrentState == CURRENT_STATE_PLAYING_BUFFERING_START) {
            //准备阶段被暂停，记录下来以便恢复
            mPauseBeforePrepared = true;
        }
        try {
            // Only a manager that is actually playing gets paused, and mCurrentPosition is saved
            // before the pause.
            if (getGSYVideoManager() != null && getGSYVideoManager().isPlaying()) {
                setStateAndUi(CURRENT_STATE_PAUSE);
                mCurrentPosition = getGSYVideoManager().getCurrentPosition();
                if (getGSYVideoManager() != null) {
                    getGSYVideoManager().pause();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onVideoResume(boolean seek) {
        //用户主动暂停时不恢复播放
        if (userPaused) {
            return;
        }
        if (mPauseBeforePrepared) {
            mPauseBeforePrepared = false;
            // If an interrupted prepare left the state short of PLAYING, playback starts over;
            // otherwise only the manager is restarted.
            if (mCurrentState != CURRENT_STATE_PLAYING) {
                startButtonLogic();
            } else {
                try {
                    getGSYVideoManager().start();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            // Otherwise the inherited resume runs with the caller's seek flag.
            super.onVideoResume(seek);
        }
    }

    @Override
    public void startPlayLogic() {
        // Clearing the flag stops a fresh start from being treated as an interrupted prepare.
        mPauseBeforePrepared = false;
        // TextUtils.isEmpty treats both null and "" as missing, so code-built players fall back to
        // the context string, the same value contextName is built from.
        if (!TextUtils.isEmpty(pageKey)) {
            VideoManagers.releaseByPageKey(pageKey);
        } else {
            VideoManagers.releaseByContext(getContext().toString());
        }


        // The release happens before the inherited start logic runs.
        super.startPlayLogic();
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        // Only the overlay and the start button are handled; because super is not called,
        // inherited click handling for other views never runs.
        if (i == R.id.fl_click || i == R.id.start) {
            clickStartIcon();
        }
    }


    @Override
    public void changeUiToPlayingShow() {
        super.changeUiToPlayingShow();
        // The start button is hidden while playing, and clearing userPaused lets onVideoResume
        // restart playback again.
        setViewShowState(mStartButton, GONE);
        userPaused = false;
    }

    @Override
    public void changeUiToNormal() {
        super.changeUiToNormal();
    }

    @Override
    public void changeUiToCompleteShow() {
        super.changeUiToCompleteShow();
    }

    @Override
    public int getLayoutId() {
        return R.layout.common_only_play_btn_player;
    }
}
