/*
 * Shows the extra input options as cells with an icon and a title, where each InputMoreItem
 * supplies a drawable resource id and a title. The constructor passes no data, so the items must
 * be handed to the base adapter later.
 */
package com.renmeza.module_chat.adapter;

import androidx.annotation.NonNull;

import bean.InputMoreItem;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renmeza.module_chat.databinding.ChatItemRvInputMoreBinding;

import com.renmeza.module_base.R;

public class InputMoreAdapter extends BaseQuickAdapter<InputMoreItem, BaseViewHolder> {

    public InputMoreAdapter() {
        super(R.layout.chat_item_rv_input_more);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, InputMoreItem item) {
        ChatItemRvInputMoreBinding binding = ChatItemRvInputMoreBinding.bind(holder.itemView);
        binding.ivIcon.setImageResource(item.iconRes);
        binding.tvTitle.setText(item.title);
    }
}
