/*
 * Shows each AnswerOption as one row of the answer layout with only its answer text; the list
 * given to the constructor goes straight to BaseQuickAdapter.
 */
package com.renmeza.module_chat.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.model.AnswerOption;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renmeza.module_chat.databinding.ChatItemAnswerBinding;

import java.util.List;

import com.renmeza.module_base.R;

public class AnswerAdapter extends BaseQuickAdapter<AnswerOption, BaseViewHolder> {
    public AnswerAdapter(@Nullable List<AnswerOption> data) {
        super(R.layout.chat_item_answer, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, AnswerOption item) {

        // A binding is made over the recycled row view on each convert instead of being kept in
        // the holder.
        ChatItemAnswerBinding binding = ChatItemAnswerBinding.bind(holder.itemView);
        binding.tvAnswer.setText(item.answer);
    }
}
