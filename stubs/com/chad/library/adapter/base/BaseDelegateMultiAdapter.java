/* Stand-in for BaseRecyclerViewAdapterHelper 3.x's BaseDelegateMultiAdapter, written for this project: view type and layout come from a delegate. */
package com.chad.library.adapter.base;

import android.view.ViewGroup;
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import java.util.List;

public abstract class BaseDelegateMultiAdapter<T, VH extends BaseViewHolder> extends BaseQuickAdapter<T, VH> {
    private BaseMultiTypeDelegate<T> delegate;

    public BaseDelegateMultiAdapter() { this(null); }
    public BaseDelegateMultiAdapter(List<T> data) { super(0, data); }

    public void setMultiTypeDelegate(BaseMultiTypeDelegate<T> d) { delegate = d; }

    @Override protected int getDefItemViewType(int position) { return delegate.getItemType(getData(), position); }

    @Override protected VH onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(parent, delegate.getLayoutId(viewType));
    }
}
