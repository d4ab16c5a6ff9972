package com.renmeza.module_base.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renmeza.module_base.R;

/**
 * The title bar: a back button, a middle title and a right text or icon button.
 */
public class SuperActionBar extends LinearLayout {

    private final ImageView leftImgBtn;
    private final FrameLayout middleContainer;
    private final TextView middleTitle;
    private final TextView rightTxtBtn;
    private final ImageView rightImgBtn;

    public SuperActionBar(Context context) {
        this(context, null);
    }

    public SuperActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(Color.WHITE);
        // 48 dp in pixels; for example, density 3.0 gives 144 px. This is the bar's height and the
        // side of each square button.
        int size = (int) (48 * getResources().getDisplayMetrics().density);
        leftImgBtn = new ImageView(context);
        leftImgBtn.setImageResource(R.drawable.super_action_bar_back_black_bg);
        leftImgBtn.setContentDescription(context.getString(R.string.common_back));
        // The default back works only when the bar's context is the activity itself; inside a
        // wrapped context a click does nothing.
        leftImgBtn.setOnClickListener(v -> {
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).onBackPressed();
            }
        });
        addView(leftImgBtn, new LayoutParams(size, size));
        middleContainer = new FrameLayout(context);
        middleTitle = new TextView(context);
        middleTitle.setTextColor(Color.BLACK);
        middleTitle.setTextSize(18);
        middleTitle.setGravity(Gravity.CENTER);
        middleContainer.addView(middleTitle, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        // Width 0 with weight 1 gives the title all the width the buttons leave.
        addView(middleContainer, new LayoutParams(0, size, 1));
        rightTxtBtn = new TextView(context);
        rightTxtBtn.setGravity(Gravity.CENTER);
        // The right buttons take no room until they are set.
        rightTxtBtn.setVisibility(GONE);
        addView(rightTxtBtn, new LayoutParams(LayoutParams.WRAP_CONTENT, size));
        rightImgBtn = new ImageView(context);
        rightImgBtn.setVisibility(GONE);
        addView(rightImgBtn, new LayoutParams(size, size));
    }

    public void setTitle(String title) {
        middleTitle.setText(title);
    }

    public void updateTitle(String title) {
        setTitle(title);
    }

    public void setTitleText(String title) {
        setTitle(title);
    }

    public void setTitleWithBack(String title, int backIcon, OnClickListener onBack) {
        setTitle(title);
        setNavigation(backIcon, onBack);
    }

    public void setTitleWithRightText(String title, int rightText, boolean clickable,
                                      OnRightClickListener listener) {
        setTitle(title);
        // rightText is a string resource id.
        rightTxtBtn.setText(rightText);
        rightTxtBtn.setClickable(clickable);
        rightTxtBtn.setVisibility(VISIBLE);
        // listener must not be null, since the method reference on it is taken here.
        rightTxtBtn.setOnClickListener(listener::onClick);
    }

    public void setRightIcon(String text, int icon, OnClickListener listener) {
        rightImgBtn.setImageResource(icon);
        // The text is used only as the button's content description.
        rightImgBtn.setContentDescription(text);
        rightImgBtn.setVisibility(VISIBLE);
        rightImgBtn.setOnClickListener(listener);
    }

    public void setNavigationIcon(Drawable icon) {
        leftImgBtn.setImageDrawable(icon);
        // INVISIBLE, not GONE, so the title keeps its place.
        leftImgBtn.setVisibility(icon == null ? INVISIBLE : VISIBLE);
    }

    public void setActions(String title, int backIcon, Style style, int rightIcon, OnClickListener onRight) {
        setTitle(title);
        // style must not be null.
        middleTitle.setTextColor(style.titleColor);
        // null keeps the current back handler.
        setNavigation(backIcon, null);
        // The title doubles as the right icon's description.
        setRightIcon(title, rightIcon, onRight);
    }

    private void setNavigation(int backIcon, OnClickListener onBack) {
        // 0 keeps the current back icon.
        if (backIcon != 0) {
            leftImgBtn.setImageResource(backIcon);
        }
        if (onBack != null) {
            leftImgBtn.setOnClickListener(onBack);
        }
    }

    public ImageView getLeftImgBtn() {
        return leftImgBtn;
    }

    public FrameLayout getMiddleContainer() {
        return middleContainer;
    }

    public TextView getMiddleTitle() {
        return middleTitle;
    }

    public TextView getRightTxtBtn() {
        return rightTxtBtn;
    }

    public ImageView getRightImgBtn() {
        return rightImgBtn;
    }

    public static class Style {
        /**
         * Black, the bar's default title colour.
         */
        public int titleColor = Color.BLACK;
    }

    public interface OnRightClickListener {
        void onClick(View v);
    }
}
