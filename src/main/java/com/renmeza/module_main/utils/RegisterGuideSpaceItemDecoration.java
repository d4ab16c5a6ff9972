/*
 * Sets the offsets for grid items so that columns get even spacing, mirrored for right-to-left
 * locales, with a fixed gap below every item.
 */
package com.renmeza.module_main.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.core.text.TextUtilsCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Locale;

public class RegisterGuideSpaceItemDecoration extends RecyclerView.ItemDecoration {

    public int spanCount;
    public int spacing;
    public boolean includeEdge;
    public boolean isRtl;
    public int verticalSpacing;

    public RegisterGuideSpaceItemDecoration(int spanCount, int spacing, int verticalSpacing, boolean includeEdge) {
        // The layout direction is read once from the default locale when the decoration is built.
        this.isRtl = TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.verticalSpacing = verticalSpacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view); // item position
        // The column comes from the adapter position modulo the span count. For example, position
        // 4 in a 3-column grid falls in column 1.
        int column = position % spanCount; // item column
        // With edges and spacing 24 over 3 columns (LTR), left offsets are 24, 16, 8 and right
        // offsets are 8, 16, 24. Every gap, outer edges included, adds up to 24.
        if (includeEdge) {
            if (isRtl) {
                outRect.left = (column + 1) * spacing / spanCount;
                outRect.right = spacing - column * spacing / spanCount;
            } else {
                outRect.left = spacing - column * spacing / spanCount;
                outRect.right = (column + 1) * spacing / spanCount;
            }
            outRect.bottom = verticalSpacing;
        } else {
            // Without edges and spacing 24 over 3 columns (LTR), left offsets are 0, 8, 16 and
            // right offsets are 16, 8, 0. The inner gaps total 24 and the outer edges are 0. RTL
            // swaps the sides.
            if (isRtl) {
                outRect.left = spacing - (column + 1) * spacing / spanCount;
                outRect.right = column * spacing / spanCount;
            } else {
                outRect.left = column * spacing / spanCount;
                outRect.right = spacing - (column + 1) * spacing / spanCount;
            }
            outRect.bottom = verticalSpacing;
        }
    }
}
