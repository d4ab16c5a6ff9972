/*
 * A pager tab title that, on top of the colour fade its parent class provides, scales between
 * minScale and full size as the tab is selected or deselected.
 */
package com.renmeza.module_user.view;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class ScaleTransitionPagerTitleView extends ColorTransitionPagerTitleView {
    /**
     * Smallest scale of an unselected title; 1.0 would turn the scaling off.
     */
    public float minScale = 0.88F;

    public ScaleTransitionPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onEnter(int index, int totalCount, float leavePercent, boolean leftToRight) {
        super.onEnter(index, totalCount, leavePercent, leftToRight);
        // Scale rises from minScale to 1 as leavePercent goes from 0 to 1; with 0.88, a
        // leavePercent of 0.5 gives 0.94.
        setScaleX(minScale + (1.0f - minScale) * leavePercent);
        setScaleY(minScale + (1.0f - minScale) * leavePercent);
    }

    @Override
    public void onLeave(int index, int totalCount, float enterPercent, boolean leftToRight) {
        // As enterPercent goes from 0 to 1 the scale shrinks from 1 to minScale, the reverse of
        // the curve in onEnter.
        super.onLeave(index, totalCount, enterPercent, leftToRight);
        setScaleX(1.0f + (minScale - 1.0f) * enterPercent);
        setScaleY(1.0f + (minScale - 1.0f) * enterPercent);
    }

    public float getMinScale() {
        return minScale;
    }

    public void setMinScale(float minScale) {
        // Takes effect on the next onEnter or onLeave call; the current scale is not changed here.
        this.minScale = minScale;
    }
}
