/*
 * Shows each GiftItem as a row with its price, name and icon. The icon is loaded with Glide scoped
 * to the image view itself.
 */
package com.renmeza.module_chat.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.model.GiftItem;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renmeza.module_chat.databinding.ChatItemAskForTributeBinding;

import java.util.List;

import com.renmeza.module_base.R;

import com.bumptech.glide.Glide;

public class AskForTributeAdapter extends BaseQuickAdapter<GiftItem, BaseViewHolder> {

    public AskForTributeAdapter(@Nullable List<GiftItem> data) {
        super(R.layout.chat_item_ask_for_tribute, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, GiftItem item) {
        ChatItemAskForTributeBinding binding = ChatItemAskForTributeBinding.bind(holder.itemView);
        // Joining the price to an empty string gives its text. Passing a bare int to setText would
        // instead look up a string resource with that id.
        binding.tvAmount.setText(""+item.price);
        binding.tvName.setText(item.name);
        Glide.with(binding.ivIcon).load(item.icon).into(binding.ivIcon);
    }
}
