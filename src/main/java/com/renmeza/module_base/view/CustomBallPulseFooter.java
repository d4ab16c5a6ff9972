/*
 * A load-more footer for SmartRefreshLayout: it inflates a layout holding a ball-pulse indicator,
 * an image and a text into itself, then shows either the indicator or the text depending on
 * whether more data exists. The refresh layout drives it through the callbacks: onStartAnimator
 * starts the ball animation, onFinish stops it, and setNoMoreData swaps visibility, while most
 * other callbacks do nothing. The chainable setters at the end forward colors to the ball view or
 * change the spinner style. All view fields are filled in initView, which the constructor calls,
 * so it runs before any callback.
 */
package com.renmeza.module_base.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.core.graphics.ColorUtils;

import com.renmeza.module_base.R;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ballpulse.BallPulseView;

public class CustomBallPulseFooter extends RelativeLayout implements RefreshFooter {

    /**
     * Defaults to Translate; getSpinnerStyle hands this value to the refresh layout, and
     * setSpinnerStyle replaces it.
     */
    public SpinnerStyle spinnerStyle = SpinnerStyle.Translate;

    public BallPulseView ballPulseView;
    public RelativeLayout rootLayout;
    public ImageView completeImage;
    public TextView completeText;


    public CustomBallPulseFooter(@NonNull Context context) {
        super(context);
        initView(context);
    }


    public final void initView(Context context){
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Because this footer is passed as the root, the layout's views are attached to it and
        // inflate returns the root itself, so rootLayout refers to this footer rather than to the
        // XML's top element.
        rootLayout = (RelativeLayout) layoutInflater.inflate(R.layout.listview_ball_footer_view, this);

        // These ids must exist in the inflated layout; otherwise the fields stay null and the
        // first callback that touches them throws.
        ballPulseView = findViewById(R.id.bpv_view);
        completeImage = findViewById(R.id.iv_complete);
        completeText = findViewById(R.id.tv_complete);
    }


    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        // The indicator and the text are always toggled together, so exactly one of them is shown;
        // returning true reports that the footer handles the no-more-data state itself.
        if (noMoreData) {
            completeText.setVisibility(View.VISIBLE);
            ballPulseView.setVisibility(View.GONE);
        } else {
            completeText.setVisibility(View.GONE);
            ballPulseView.setVisibility(View.VISIBLE);
        }
        return true;
    }

    @Override
    @Deprecated
    public void setPrimaryColors(@ColorInt int... colors) {
        // With two or more colors, colors[0] animates and colors[1] is the resting color, and any
        // further entries are ignored; an empty array leaves both colors unchanged.
        if (colors.length > 1) {
            ballPulseView.setNormalColor(colors[1]);
            ballPulseView.setAnimatingColor(colors[0]);
        } else if (colors.length > 0) {
            // normal color is a translucent white laid over the primary color
            ballPulseView.setNormalColor(ColorUtils.compositeColors(0x99ffffff, colors[0]));
            ballPulseView.setAnimatingColor(colors[0]);
        }
    }



    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {

    }

    @Override
    public void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight) {
        ballPulseView.startAnim();
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        return spinnerStyle;
    }

    @Override
    @NonNull
    public View getView() {
        return this;
    }

    @Override
    public void onInitialized(RefreshKernel kernel, int height, int maxDragHeight) {

    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    /**
     * Horizontal drag is not supported, which is why onHorizontalDrag is left empty.
     */
    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        // Returning 0 asks the layout to finish without any extra delay.
        ballPulseView.stopAnim();
        return 0;
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {

    }


    //<editor-fold desc="API">
    public CustomBallPulseFooter setAnimatingColor(@ColorInt int color) {
        ballPulseView.setAnimatingColor(color);
        return this;
    }

    public CustomBallPulseFooter setIndicatorColor(@ColorInt int color) {
        ballPulseView.setIndicatorColor(color);
        return this;
    }

    public CustomBallPulseFooter setNormalColor(@ColorInt int color) {
        ballPulseView.setNormalColor(color);
        return this;
    }

    public CustomBallPulseFooter setSpinnerStyle(SpinnerStyle mode) {
        this.spinnerStyle = mode;
        return this;
    }

}
