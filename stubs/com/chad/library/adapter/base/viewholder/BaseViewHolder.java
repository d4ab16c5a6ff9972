/* Stand-in for BaseRecyclerViewAdapterHelper 3.x's BaseViewHolder, written for this project: view lookup and chained setters. */
package com.chad.library.adapter.base.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    public BaseViewHolder(View view) { super(view); }

    @SuppressWarnings("unchecked")
    public <T extends View> T getViewOrNull(int id) { return (T) itemView.findViewById(id); }

    public <T extends View> T getView(int id) {
        T v = getViewOrNull(id);
        if (v == null) throw new IllegalStateException("No view found with id " + id);
        return v;
    }

    public BaseViewHolder setText(int id, CharSequence text) { this.<TextView>getView(id).setText(text); return this; }
    public BaseViewHolder setText(int id, int strRes) { this.<TextView>getView(id).setText(strRes); return this; }
    public BaseViewHolder setImageResource(int id, int res) { this.<ImageView>getView(id).setImageResource(res); return this; }
    public BaseViewHolder setVisible(int id, boolean visible) { getView(id).setVisibility(visible ? View.VISIBLE : View.INVISIBLE); return this; }
    public BaseViewHolder setGone(int id, boolean gone) { getView(id).setVisibility(gone ? View.GONE : View.VISIBLE); return this; }
}
