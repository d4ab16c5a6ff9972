/*
 * Spaces a grid of items so the horizontal gap is split evenly between neighbouring columns,
 * mirrored for right-to-left locales, and adds the same bottom gap under every item.
 */
package com.renmeza.module_user.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.core.text.TextUtilsCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Locale;

public class ReportReasonSpaceItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * 是否为从右向左布局
     */
    public boolean isRtl;
    /**
     * 跨度数量
     */
    public int spanCount;
    /**
     * 间距
     */
    public int spacing;
    /**
     * 底部间距
     */
    public int bottomSpacing;

    public ReportReasonSpaceItemDecoration(int spanCount, int spacing, int bottomSpacing) {
        // The direction is read once from the default locale here, so later locale changes are not
        // picked up by this instance.
        isRtl = TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.bottomSpacing = bottomSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Assumes every item takes one span, so the column is simply the adapter position modulo
        // spanCount.
        int column = position % spanCount;

        if (isRtl) {
            // Right-to-left swaps the two sides: with spanCount 3 and spacing 30, column 0 gets
            // left 20 and right 0.
            outRect.left = spacing - (column + 1) * spacing / spanCount;
            outRect.right = (column) * spacing / spanCount;
        } else {
            // With spanCount 3 and spacing 30, columns 0, 1, 2 get left 0, 10, 20 and right 20,
            // 10, 0, so each pair of neighbours adds up to 30 and the outer edges get 0.
            outRect.left = (column) * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
        }

        outRect.bottom = this.bottomSpacing;
    }

}
