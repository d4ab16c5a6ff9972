/* Stand-in for BaseRecyclerViewAdapterHelper 3.x's BaseQuickAdapter, written for this project: inflates, binds, header, item/child clicks. */
package com.chad.library.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;

public abstract class BaseQuickAdapter<T, VH extends BaseViewHolder> extends RecyclerView.Adapter<VH> {
    public static final int HEADER_VIEW = 0x10000111;
    private final int layoutResId;
    private List<T> data;
    private LinearLayout header;
    private Context context;
    private OnItemClickListener itemClick;
    private OnItemChildClickListener childClick;
    private final LinkedHashSet<Integer> childIds = new LinkedHashSet<>();

    public BaseQuickAdapter(int layoutResId) { this(layoutResId, null); }

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        this.data = data == null ? new ArrayList<T>() : data;
    }

    protected abstract void convert(VH holder, T item);

    /** Partial bind with the payloads given to notifyItemChanged. */
    protected void convert(VH holder, T item, List<?> payloads) {}

    public Context getContext() { return context; }
    public List<T> getData() { return data; }
    public T getItem(int position) { return data.get(position); }
    public T getItemOrNull(int position) { return position >= 0 && position < data.size() ? data.get(position) : null; }
    public int getItemPosition(T item) { return item == null ? -1 : data.indexOf(item); }
    public int getHeaderLayoutCount() { return header != null && header.getChildCount() > 0 ? 1 : 0; }

    @Override public int getItemCount() { return data.size() + getHeaderLayoutCount(); }

    @Override public final int getItemViewType(int position) {
        int h = getHeaderLayoutCount();
        return position < h ? HEADER_VIEW : getDefItemViewType(position - h);
    }

    protected int getDefItemViewType(int position) { return 0; }

    @SuppressWarnings("unchecked")
    protected VH createBaseViewHolder(View view) { return (VH) new BaseViewHolder(view); }

    protected VH createBaseViewHolder(ViewGroup parent, int layoutResId) {
        return createBaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false));
    }

    protected VH onCreateDefViewHolder(ViewGroup parent, int viewType) { return createBaseViewHolder(parent, layoutResId); }

    @Override public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        if (viewType == HEADER_VIEW) {
            if (header.getParent() instanceof ViewGroup) ((ViewGroup) header.getParent()).removeView(header);
            return createBaseViewHolder(header);
        }
        final VH vh = onCreateDefViewHolder(parent, viewType);
        if (itemClick != null) vh.itemView.setOnClickListener(v -> {
            int p = position(vh);
            if (p >= 0) itemClick.onItemClick(this, v, p);
        });
        if (childClick != null) for (int id : childIds) {
            View c = vh.itemView.findViewById(id);
            if (c == null) continue;
            c.setClickable(true);
            c.setOnClickListener(v -> {
                int p = position(vh);
                if (p >= 0) childClick.onItemChildClick(this, v, p);
            });
        }
        return vh;
    }

    private int position(VH vh) {
        int p = vh.getAdapterPosition();
        return p == RecyclerView.NO_POSITION ? -1 : p - getHeaderLayoutCount();
    }

    @Override public void onBindViewHolder(VH holder, int position) {
        if (holder.getItemViewType() != HEADER_VIEW) convert(holder, getItem(position - getHeaderLayoutCount()));
    }

    @Override public void onBindViewHolder(VH holder, int position, List<Object> payloads) {
        if (payloads.isEmpty()) onBindViewHolder(holder, position);
        else if (holder.getItemViewType() != HEADER_VIEW) convert(holder, getItem(position - getHeaderLayoutCount()), payloads);
    }

    @Override public void onAttachedToRecyclerView(RecyclerView rv) {
        super.onAttachedToRecyclerView(rv);
        context = rv.getContext();
        RecyclerView.LayoutManager lm = rv.getLayoutManager();
        if (lm instanceof GridLayoutManager) {
            final GridLayoutManager g = (GridLayoutManager) lm;
            final GridLayoutManager.SpanSizeLookup old = g.getSpanSizeLookup();
            g.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override public int getSpanSize(int p) { return getItemViewType(p) == HEADER_VIEW ? g.getSpanCount() : old.getSpanSize(p); }
            });
        }
    }

    /**
     * Unlike the library, which refills its own list, this stub swaps in a new copy. A list taken
     * from getData earlier no longer follows the adapter.
     */
    public void setList(Collection<? extends T> list) {
        data = list == null ? new ArrayList<T>() : new ArrayList<T>(list);
        notifyDataSetChanged();
    }

    public void setData(int index, T item) {
        if (index >= data.size()) return;
        data.set(index, item);
        notifyItemChanged(index + getHeaderLayoutCount());
    }

    public void addData(T item) {
        data.add(item);
        notifyItemInserted(data.size() - 1 + getHeaderLayoutCount());
    }

    public void addData(int position, T item) {
        data.add(position, item);
        notifyItemInserted(position + getHeaderLayoutCount());
    }

    public void addData(Collection<? extends T> items) { addData(data.size(), items); }

    public void addData(int position, Collection<? extends T> items) {
        data.addAll(position, items);
        notifyItemRangeInserted(position + getHeaderLayoutCount(), items.size());
    }

    public void remove(T item) {
        int i = data.indexOf(item);
        if (i < 0) return;
        data.remove(i);
        notifyItemRemoved(i + getHeaderLayoutCount());
    }

    public int addHeaderView(View view) {
        if (header == null) {
            header = new LinearLayout(view.getContext());
            header.setOrientation(LinearLayout.VERTICAL);
            header.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        header.addView(view);
        if (header.getChildCount() == 1) notifyItemInserted(0);
        return header.getChildCount() - 1;
    }

    public void setOnItemClickListener(OnItemClickListener l) { itemClick = l; }
    public void setOnItemChildClickListener(OnItemChildClickListener l) { childClick = l; }
    public void addChildClickViewIds(int... ids) { for (int id : ids) childIds.add(id); }
}
