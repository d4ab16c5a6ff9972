/* Stand-in for the xiaofeng FlowLayoutManager, written for this project: lays items left to right, wraps rows, scrolls vertically. */
package com.xiaofeng.flowlayoutmanager;

import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import java.util.ArrayList;
import java.util.List;

public class FlowLayoutManager extends RecyclerView.LayoutManager {
    private Alignment alignment = Alignment.LEFT;
    private int scroll, contentHeight;

    public FlowLayoutManager setAlignment(Alignment a) {
        alignment = a;
        requestLayout();
        return this;
    }

    @Override public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override public boolean isAutoMeasureEnabled() { return true; }
    @Override public boolean canScrollVertically() { return true; }

    private int w(View v) { RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) v.getLayoutParams(); return getDecoratedMeasuredWidth(v) + p.leftMargin + p.rightMargin; }
    private int h(View v) { RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) v.getLayoutParams(); return getDecoratedMeasuredHeight(v) + p.topMargin + p.bottomMargin; }

    @Override public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int left = getPaddingLeft(), avail = getWidth() - left - getPaddingRight(), y = getPaddingTop(), rowW = 0, rowH = 0;
        List<View> row = new ArrayList<>();
        for (int i = 0; i < getItemCount(); i++) {
            View v = recycler.getViewForPosition(i);
            addView(v);
            measureChildWithMargins(v, 0, 0);
            if (!row.isEmpty() && rowW + w(v) > avail) {
                placeRow(row, left, avail, rowW, y);
                y += rowH;
                row.clear();
                rowW = rowH = 0;
            }
            row.add(v);
            rowW += w(v);
            rowH = Math.max(rowH, h(v));
        }
        placeRow(row, left, avail, rowW, y);
        contentHeight = y + rowH + getPaddingBottom();
        scroll = Math.max(0, Math.min(scroll, contentHeight - getHeight()));
        offsetChildrenVertical(-scroll);
    }

    private void placeRow(List<View> row, int x, int avail, int rowW, int y) {
        if (alignment == Alignment.CENTER) x += (avail - rowW) / 2;
        else if (alignment == Alignment.RIGHT) x += avail - rowW;
        for (View v : row) {
            layoutDecoratedWithMargins(v, x, y, x + w(v), y + h(v));
            x += w(v);
        }
    }

    @Override public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int d = Math.max(-scroll, Math.min(dy, Math.max(0, contentHeight - getHeight()) - scroll));
        scroll += d;
        offsetChildrenVertical(-d);
        return d;
    }
}
