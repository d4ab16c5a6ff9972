/*
 * Runs the pages of an emoji keyboard. Each item is one page: a list of integer codes shown in a
 * seven-column grid by its own ExpressionPagerItemRVAdapter. Taps on a cell become strings passed
 * to the single OnExpressionSelectedListener. The code scheme matches the one
 * ExpressionPagerItemRVAdapter uses to draw the cells.
 */
package com.renmeza.module_chat.adapter;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renmeza.module_chat.databinding.ChatItemVp2ExpressionBinding;

import java.util.List;

import com.renmeza.module_base.R;

public class ExpressionAdapter extends BaseQuickAdapter<List<Integer>, BaseViewHolder> {

    public interface OnExpressionSelectedListener {
        void onExpressionSelected(String expression);
    }

    /**
     * Read when a cell is tapped, so it can be set after pages are bound; while it is null, taps
     * are ignored.
     */
    public OnExpressionSelectedListener listener;

    public ExpressionAdapter(@Nullable List<List<Integer>> data) {
        super(R.layout.chat_item_vp2_expression, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, List<Integer> item) {

        ChatItemVp2ExpressionBinding binding = ChatItemVp2ExpressionBinding.bind(holder.itemView);

        // A new layout manager and inner adapter are made on every convert, so rebinding a
        // recycled page replaces its whole grid.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 7);
        binding.recyclerView.setLayoutManager(gridLayoutManager);
        ExpressionPagerItemRVAdapter expressionPagerItemRVAdapter = new ExpressionPagerItemRVAdapter(item);

        binding.recyclerView.setAdapter(expressionPagerItemRVAdapter);

        // -1 is the delete key, 0 an empty cell, anything else a code point
        expressionPagerItemRVAdapter.setOnItemClickListener(((adapter, view, position) -> {
            if(this.listener!=null){
                int code = expressionPagerItemRVAdapter.getItem(position);
                // The delete key is reported as the literal string "/delete", which the listener
                // has to tell apart from emoji text. An empty cell with code 0 makes no callback.
                if(code == -1){
                    this.listener.onExpressionSelected("/delete");
                }else if(code>0){
                    // Character.toChars also handles code points above U+FFFF by returning a
                    // surrogate pair, so 0x1F600 becomes a string of two chars.
                    this.listener.onExpressionSelected(new String(Character.toChars(code)));
                }
            }
        }));

    }

    public void setOnExpressionSelectedListener(OnExpressionSelectedListener listener) {
        this.listener = listener;
    }
}
