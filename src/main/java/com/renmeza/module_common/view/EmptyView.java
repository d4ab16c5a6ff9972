/*
 * Placeholder view showing one of three states over an inflated layout: loading with an animated
 * image, no data, or error, each with prompt text and an icon. The status field records the state;
 * the status methods set visibility, text, icon and animation together. Taps reach an
 * OnStatusClickListener with the current status, except while loading. initView can also make it a
 * list's empty view.
 */
package com.renmeza.module_common.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.renmeza.module_base.R;

/**
 *
 * 自定义无数据显示空布局
 */

public class EmptyView extends RelativeLayout {
    public Context context;
    public ImageView loadingImage;
    public ImageView statusImage;
    public TextView promptText;
    /**
     * Drawable of loadingImage; the layout must give it an animation-list drawable or the cast in
     * initView fails.
     */
    public AnimationDrawable loadingAnimation;
    /**
     * Starts as noData in every constructor; changed by showLoadingWithPrompt,
     * showNoDataWithPrompt and showError.
     */
    public EmptyView.Status status;
    public OnStatusClickListener statusListener;
    /**
     * Set from inflate, which returns the root, so this refers to the EmptyView itself.
     */
    public RelativeLayout contentView;

    public EmptyView(Context context) {
        super(context);
        this.status = EmptyView.Status.noData;
        this.initView(context, null, false ,null);
    }

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.status = EmptyView.Status.noData;
        this.initView(context, null, false,null);
    }

    public EmptyView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.status = EmptyView.Status.noData;
        this.initView(context, null, false,null);
    }

    public EmptyView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.status = EmptyView.Status.noData;
        this.initView(context, null, false,null);
    }

    /**
     * With show true the view opens loading: status goes from noData to loading, and a null
     * loadingText falls back to the default loading string.
     */
    public EmptyView(Context context, boolean show, String loadingText) {
        super(context);
        this.status = EmptyView.Status.noData;
        this.initView(context, null, show,loadingText);
    }

    /**
     * Every constructor passes a null listView; a caller passing one gets this view set as that
     * list's empty view.
     */
    public final void initView(Context context, AbsListView listView, boolean show, String loadingText) {
        this.context = context;
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.contentView = (RelativeLayout) inflater.inflate(R.layout.common_empty_view, this);
        this.loadingImage = this.findViewById(R.id.empty_view_iv_loading_anim);
        this.statusImage = this.findViewById(R.id.empty_view_iv_image);
        this.promptText = this.findViewById(R.id.empty_view_tv_prompt);
        this.loadingAnimation = (AnimationDrawable)this.loadingImage.getDrawable();
        if (loadingText != null) {
            this.promptText.setText(loadingText);
        }
        if (show) {
            this.showLoadingWithPrompt(loadingText, 0);
        }

        if (listView != null) {
            listView.setEmptyView(this);
        }

        // Goes to super because the override below discards listeners; every tap routes through
        // dispatchClick.
        super.setOnClickListener(v -> dispatchClick(v));
    }

    private void dispatchClick(View view) {
        // While loading, or with no listener set, taps do nothing.
        if (this.statusListener != null && this.status != EmptyView.Status.loading) {
            this.statusListener.onStatusClick(view, this.status);
        }
    }

    public void setPromptTextColor(@ColorInt int color) {
        promptText.setTextColor(color);
    }

    public void hide() {
        this.setVisibility(View.GONE);
    }

    public void showLoading() {
        showLoadingWithPrompt(null, 0);
    }

    public EmptyView.Status getCurrentStatus() {
        return this.status;
    }

    public void showError() {
        this.status = EmptyView.Status.error;
        // showPrompt does not set status, so the assignment above is what marks error.
        showPrompt(context.getString(R.string.common_data_error), R.drawable.common_data_error);
    }

    public void showNoData() {
        showNoDataWithPrompt(null, 0);
    }

    /**
     * Shared by no-data and error. Null text falls back to the no-data string and icon 0 to the
     * no-data drawable; e.g. showNoData() gives both defaults.
     */
    public final void showPrompt(String text, @DrawableRes int iconRes) {
        this.setVisibility(VISIBLE);
        this.promptText.setVisibility(VISIBLE);
        this.statusImage.setVisibility(VISIBLE);
        // Text, animation and icon change only when both loading pieces exist; the visibility
        // changes above apply regardless.
        if (this.loadingImage != null && this.loadingAnimation != null) {
            if (text != null) {
                this.promptText.setText(text);
            } else {
                this.promptText.setText(context.getString(R.string.common_data_no));
            }

            this.loadingImage.setVisibility(View.GONE);
            this.loadingAnimation.stop();
            this.statusImage.setImageDrawable(ContextCompat.getDrawable(context, iconRes == 0 ? R.drawable.common_data_no : iconRes));
        }
    }

    /**
     * Same steps as showPrompt, but shows and starts the animation; defaults are the loading
     * string and drawable, and the status image stays visible too.
     */
    public void showLoadingWithPrompt(String text, @DrawableRes int iconRes) {
        this.status = EmptyView.Status.loading;
        this.setVisibility(VISIBLE);
        this.promptText.setVisibility(VISIBLE);
        this.statusImage.setVisibility(VISIBLE);
        if (this.loadingImage != null && this.loadingAnimation != null) {
            if (text != null) {
                this.promptText.setText(text);
            } else {
                this.promptText.setText(context.getString(R.string.common_data_loading));
            }

            this.loadingImage.setVisibility(View.VISIBLE);
            this.loadingAnimation.start();
            this.statusImage.setImageDrawable(ContextCompat.getDrawable(context, iconRes == 0 ? R.drawable.common_data_loading : iconRes));
        }
    }

    public void showNoDataWithPrompt(String text, @DrawableRes int iconRes) {
        this.status = EmptyView.Status.noData;

        showPrompt(text, iconRes);
    }

    /**
     * Listeners passed here are dropped, since taps must carry a status; setOnClickStatusListener
     * takes their place.
     */
    @Deprecated
    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
    }

    public void setOnClickStatusListener(OnStatusClickListener listener) {
        this.statusListener = listener;
    }

    public interface OnStatusClickListener {
        void onStatusClick(View view, EmptyView.Status status);
    }

    public enum Status {
        loading,
        noData,
        error
    }
}
