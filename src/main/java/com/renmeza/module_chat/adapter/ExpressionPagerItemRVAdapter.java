/*
 * Draws one cell per integer code on an emoji page. A code of -1 shows the delete icon as the
 * background, 0 leaves the cell empty, and any other value shows the character for that code
 * point. ExpressionAdapter creates one of these for each page and turns taps on the same codes
 * into strings.
 */
package com.renmeza.module_chat.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renmeza.module_chat.databinding.ChatItemExpressionPagerItemRvBinding;

import java.util.List;

import com.renmeza.module_base.R;

public class ExpressionPagerItemRVAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
    public ExpressionPagerItemRVAdapter(@Nullable List<Integer> data) {
        super(R.layout.chat_item_expression_pager_item_rv, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, Integer item) {
        ChatItemExpressionPagerItemRvBinding binding = ChatItemExpressionPagerItemRvBinding.bind(holder.itemView);
        if (item == -1) {
            // Every branch sets both the text and the background, so a recycled cell never keeps
            // an earlier cell's icon or emoji.
            binding.tvExpression.setText("");
            binding.tvExpression.setBackgroundResource(R.drawable.chat_delete_icon);
        } else if (item == 0) {
            binding.tvExpression.setText("");
            binding.tvExpression.setBackgroundResource(0);
        } else {
            String emoji = new String(Character.toChars(item));
            binding.tvExpression.setText(emoji);
            binding.tvExpression.setBackgroundResource(0);
        }
    }
}
