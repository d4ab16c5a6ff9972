/*
 * Binds TeamMessage items into cards with a relative timestamp, an image, an HTML title and
 * content, and a link, hiding each part whose source field is empty. Tapping the link hands its
 * URL to MessageLauncher and asks for external opening when linkType is "external". The static
 * helpers format epoch-millisecond times with SimpleDateFormat in the device's default locale and
 * time zone.
 */
package com.renmeza.module_chat.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renmeza.module_chat.databinding.ChatItemTeamMsgBinding;

import java.text.SimpleDateFormat;
import java.util.Date;

import model.TeamMessage;

import com.renmeza.module_base.R;

import com.bumptech.glide.Glide;
import util.MessageLauncher;

public class TeamMsgAdapter extends BaseQuickAdapter<TeamMessage, BaseViewHolder> {
    public TeamMsgAdapter() {
        super(R.layout.chat_item_team_msg);
    }

    /**
     * Builds a new SimpleDateFormat on each call, so no formatter instance is shared between
     * calls.
     */
    public static String formatDate(String format, long time) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        Date date = new Date(time);
        return sdf.format(date);
    }

    /**
     * Works from elapsed time, not calendar days. Under 24 hours counts as today, up to 48 hours
     * as yesterday, and anything older gets a full date. So a message sent at 23:00 and viewed at
     * 09:00 the next day is 10 hours old and labelled today, and a time in the future also lands
     * in today.
     */
    public static String formatRelativeTime(Context context, long time) {
        Date now = new Date();
        long diff = now.getTime() - time;

        long oneDay = 24 * 60 * 60 * 1000;
        long twoDay = oneDay * 2;

        if (diff < oneDay) {
            return context.getString(R.string.Today_time, formatDate("HH:mm", time));
        } else if (diff <= twoDay) {
            return context.getString(R.string.Yesterday_time, formatDate("HH:mm", time));
        } else {
            return formatDate("yyyy-MM-dd HH:mm", time);
        }
    }
    @Override
    public void convert(@NonNull BaseViewHolder holder, TeamMessage item) {
        ChatItemTeamMsgBinding binding = ChatItemTeamMsgBinding.bind(holder.itemView);
        holder.setText(R.id.tv_time, formatRelativeTime(getContext(), item.time));
        Glide.with(getContext())
                .load(item.imageUrl)
                .into(binding.ivImage);

        binding.tvTitle.setHtmlText(item.title, true);

        binding.tvContent.setHtmlText(item.content, true);
        binding.tvLink.setOnClickListener(v->onItemClick(item, v));
        binding.tvLink.setText(item.linkText);

        // Visibility is set for every part on each bind, so recycled cards lose any earlier shown
        // or hidden state. The link is shown based on linkUrl, while its text comes from linkText.
        binding.ivImage.setVisibility(TextUtils.isEmpty(item.imageUrl) ? View.GONE : View.VISIBLE);
        binding.tvTitle.setVisibility(TextUtils.isEmpty(item.title) ? View.GONE : View.VISIBLE);
        binding.tvContent.setVisibility(TextUtils.isEmpty(item.content) ? View.GONE : View.VISIBLE);
        binding.tvLink.setVisibility(TextUtils.isEmpty(item.linkUrl) ? View.GONE : View.VISIBLE);
    }

    private void onItemClick(TeamMessage item, View view) {
        // Only the exact string "external" asks for external opening; any other value, null
        // included, passes false.
        MessageLauncher.open(getContext(), item.linkUrl, TextUtils.equals("external", item.linkType));
    }
}
