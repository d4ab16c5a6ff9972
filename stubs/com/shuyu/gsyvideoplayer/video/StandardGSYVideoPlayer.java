/* Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer, written for this project: finds the standard controls of its
   layout (start, thumb, layout_top, surface_container) by name and shows them per play state. No decoding. */
package com.shuyu.gsyvideoplayer.video;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

import moe.codeest.enviews.ENPlayView;

public class StandardGSYVideoPlayer extends GSYVideoView implements View.OnClickListener, View.OnTouchListener {
    protected View mStartButton, mThumbImageView;
    protected RelativeLayout mThumbImageViewLayout;
    protected ViewGroup mTopContainer, mTextureViewContainer;
    protected boolean mChangePosition, mChangeVolume, mBrightness;
    protected int mThreshold = 80;
    private float downX, downY;

    public StandardGSYVideoPlayer(Context context) { super(context); }

    public StandardGSYVideoPlayer(Context context, Boolean fullFlag) { super(context, fullFlag); }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) { super(context, attrs); }

    @Override
    public int getLayoutId() {
        // Looked up by name, unlike the library, which ships this layout; an id of 0 makes
        // inflation throw.
        return getResources().getIdentifier("video_layout_standard", "layout", getContext().getPackageName());
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        mStartButton = find("start");
        mThumbImageViewLayout = find("thumb");
        mTopContainer = find("layout_top");
        mTextureViewContainer = find("surface_container");
        if (mStartButton != null) mStartButton.setOnClickListener(this);
        if (mTextureViewContainer != null) mTextureViewContainer.setOnTouchListener(this);
    }

    @SuppressWarnings("unchecked")
    private <T extends View> T find(String name) {
        int id = getResources().getIdentifier(name, "id", getContext().getPackageName());
        return id == 0 ? null : (T) findViewById(id);
    }

    @Override
    public void onClick(View v) {
        if (v == mStartButton) clickStartIcon();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
            mChangePosition = mChangeVolume = mBrightness = false;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            touchSurfaceMoveFullLogic(Math.abs(event.getX() - downX), Math.abs(event.getY() - downY));
        }
        return false;
    }

    /** Decides whether a drag seeks (horizontal) or changes brightness/volume (vertical, left/right half). */
    protected void touchSurfaceMoveFullLogic(float absDeltaX, float absDeltaY) {
        if (absDeltaX < mThreshold && absDeltaY < mThreshold) return;
        // Only flags the gesture; GSYVideoPlayer then seeks or sets brightness or volume as the
        // finger moves.
        if (absDeltaX >= mThreshold) mChangePosition = true;
        else if (downX < getWidth() * 0.5f) mBrightness = true;
        else mChangeVolume = true;
    }

    protected void clickStartIcon() {
        if (TextUtils.isEmpty(mUrl)) {
            Debuger.printfError("no url to play");
            return;
        }
        if (mCurrentState == CURRENT_STATE_NORMAL || mCurrentState == CURRENT_STATE_ERROR) {
            if (isShowNetConfirm()) showWifiDialog();
            else startButtonLogic();
        } else if (mCurrentState == CURRENT_STATE_PLAYING) {
            onVideoPause();
            setStateAndUi(CURRENT_STATE_PAUSE);
        } else if (mCurrentState == CURRENT_STATE_PAUSE) {
            if (!mHadPrepared) startAfterPrepared();
            else {
                getGSYVideoManager().start();
                setStateAndUi(CURRENT_STATE_PLAYING);
            }
        } else if (mCurrentState == CURRENT_STATE_AUTO_COMPLETE) {
            startButtonLogic();
        }
    }

    protected void startButtonLogic() {
        prepareVideo();
    }

    protected void showWifiDialog() {
        new AlertDialog.Builder(getContext())
                .setMessage("Not on Wi-Fi. Play with mobile data?")
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    dialog.dismiss();
                    startPlayLogic();
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    protected void resolveThumbImage(View thumb) {
        if (mThumbImageViewLayout == null || thumb == null) return;
        if (thumb.getParent() instanceof ViewGroup) ((ViewGroup) thumb.getParent()).removeView(thumb);
        mThumbImageViewLayout.removeAllViews();
        mThumbImageViewLayout.addView(thumb, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    protected void setViewShowState(View view, int visibility) {
        if (view != null) view.setVisibility(visibility);
    }

    protected void updateStartImage() {
        if (mStartButton instanceof ENPlayView) {
            if (mCurrentState == CURRENT_STATE_PLAYING) ((ENPlayView) mStartButton).play();
            else ((ENPlayView) mStartButton).pause();
        }
    }

    private void showUi(int start, int thumb) {
        setViewShowState(mStartButton, start);
        setViewShowState(mThumbImageViewLayout, thumb);
        updateStartImage();
    }

    @Override protected void changeUiToNormal() { showUi(VISIBLE, VISIBLE); }
    @Override protected void changeUiToPreparingShow() { showUi(INVISIBLE, VISIBLE); }
    @Override protected void changeUiToPlayingShow() { showUi(VISIBLE, INVISIBLE); }
    @Override protected void changeUiToPlayingBufferingShow() { showUi(INVISIBLE, INVISIBLE); }
    @Override protected void changeUiToPauseShow() { showUi(VISIBLE, INVISIBLE); }
    @Override protected void changeUiToCompleteShow() { showUi(VISIBLE, VISIBLE); }
    @Override protected void changeUiToError() { showUi(VISIBLE, INVISIBLE); }
}
