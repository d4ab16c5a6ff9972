/* Stand-in for BaseRecyclerViewAdapterHelper 3.x's BaseMultiTypeDelegate, written for this project: maps view types to layouts. */
package com.chad.library.adapter.base.delegate;

import android.util.SparseIntArray;
import java.util.List;

public abstract class BaseMultiTypeDelegate<T> {
    private final SparseIntArray layouts = new SparseIntArray();

    public abstract int getItemType(List<? extends T> data, int position);

    public BaseMultiTypeDelegate<T> addItemType(int type, int layoutResId) {
        layouts.put(type, layoutResId);
        return this;
    }

    public int getLayoutId(int viewType) {
        int id = layouts.get(viewType);
        if (id == 0) throw new IllegalArgumentException("no layout for view type " + viewType);
        return id;
    }
}
