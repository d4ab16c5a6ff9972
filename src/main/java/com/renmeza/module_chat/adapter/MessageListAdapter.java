/*
 * Renders recent chat sessions. Each RecentSession pairs a user (avatar, name, online and busy
 * flags) with a contact record that holds the last message, its time and the unread count. The
 * preview text comes from NimMessageUtils, built from the message type, attachment and content,
 * and TimeFormatter formats the time. getHeaderViewCount exposes the base adapter's header count
 * under a public name.
 */
package com.renmeza.module_chat.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import bean.RecentSession;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renmeza.module_chat.databinding.ChatItemMessageListBinding;

import app.im.NimMessageUtils;

import com.renmeza.module_base.R;

import util.TimeFormatter;

import com.bumptech.glide.Glide;
import app.session.ImageOptions;

public class MessageListAdapter extends BaseQuickAdapter<RecentSession, BaseViewHolder> {
    public MessageListAdapter() {
        super(R.layout.chat_item_message_list);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, RecentSession item) {
        ChatItemMessageListBinding binding = ChatItemMessageListBinding.bind(holder.itemView);
        Glide.with(binding.ivAvatar).load(item.user.getAvatarUrl()).apply(ImageOptions.avatar(item.user.getAvatarType())).into(binding.ivAvatar);
        // Each branch sets the status row's visibility, text and dot, so a recycled row never
        // keeps another user's status. Offline users hide the whole row.
        if(item.user.online){
            binding.statusLayout.setVisibility(View.VISIBLE);
            if(item.user.busy){
                binding.tvStatus.setText(R.string.home_item_hot_busy);
                binding.statusDot.setBackgroundResource(R.drawable.chat_shape_ff0000_c90);
            }else{
                binding.tvStatus.setText(R.string.home_item_hot_online);
                binding.statusDot.setBackgroundResource(R.drawable.chat_shape_22e126_c90);

            }
        }else{
            binding.statusLayout.setVisibility(View.GONE);

        }

        binding.tvName.setText(item.user.getName());



        binding.tvContent.setText(NimMessageUtils.getNotificationText(item.contact.getMsgType(), item.contact.getAttachment(), item.contact.getContent()));
        binding.tvTime.setText(TimeFormatter.format(item.contact.getTime(), true));
        int unreadCount = item.contact.getUnreadCount();
        // Hidden when the count is zero or below. Above 99 it is capped for display, so 150 shows
        // "99+" while 7 shows "7".
        binding.tvUnread.setVisibility(unreadCount<=0?View.GONE:View.VISIBLE);


        binding.tvUnread.setText(unreadCount>99?"99+":(""+unreadCount));
    }

    public int getHeaderViewCount(){
        return super.getHeaderLayoutCount();
    }
}
