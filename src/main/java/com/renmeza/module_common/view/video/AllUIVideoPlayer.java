/*
 * Full-controls player with a cover image. The AttributeSet constructor creates a standalone
 * ImageView, installs it as the inherited thumbnail view and shifts the top controls below the
 * status bar. setVideoUrl loads the cover with Glide, optionally with placeholder and error
 * drawables, and then hands the URL to setUp.
 */
package com.renmeza.module_common.view.video;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.renmeza.module_base.R;

import com.bumptech.glide.Glide;

import com.bumptech.glide.request.RequestOptions;

import screen.ScreenUtils;

//全UI播放器，带封面
public class AllUIVideoPlayer extends BaseVideoPlayer {

    /**
     * Only the AttributeSet constructor assigns this, so players built in code keep it null, and
     * setVideoUrl then skips the cover load.
     */
    public ImageView coverImage;

    public AllUIVideoPlayer(Context context) {
        super(context);
    }

    public AllUIVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public AllUIVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);

        coverImage = new ImageView(context);
        mThumbImageView = coverImage;
        resolveThumbImage(mThumbImageView);
        // Top padding equal to the status bar height keeps the top controls clear of the status
        // bar.
        mTopContainer.setPadding(0, ScreenUtils.getStatusBarHeight(context), 0, 0);
    }

    public void setVideoUrl(String url, String coverUrl) {
        if (!TextUtils.isEmpty(coverUrl) && coverImage != null) {
            Glide.with(getContext()).load(coverUrl).into(coverImage);
        }

        // setUp runs even when an empty coverUrl skipped the cover; the video is cached while
        // playing and the title is empty.
        setUp(url, true, "");
    }

    public void setVideoUrl(String url, String coverUrl, int placeholderResourceId, int errorResourceId) {
        if (!TextUtils.isEmpty(coverUrl) && coverImage != null) {
            // The placeholder shows while the cover loads, and the error drawable shows if the
            // load fails.
            Glide.with(getContext()).load(coverUrl).apply(new RequestOptions().placeholder(placeholderResourceId).error(errorResourceId)).into(coverImage);
        }

        setUp(url, true, "");
    }


    @Override
    public int getLayoutId() {
        return R.layout.common_all_ui_player;
    }
}
