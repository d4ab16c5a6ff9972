/*
 * Binds each UserInfo into a row that shows the user's avatar, cropped to a circle, and the user's
 * name; every bind reloads the avatar.
 */
package com.renmeza.module_home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renmeza.module_home.databinding.HomeItemTodayBinding;

import com.bumptech.glide.Glide;
import app.session.ImageOptions;

import model.UserInfo;

import com.renmeza.module_base.R;

import androidx.annotation.NonNull;

public class TodayAdapter extends BaseQuickAdapter<UserInfo, BaseViewHolder> {

    public TodayAdapter() {
        super(R.layout.home_item_today);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, UserInfo item) {
        HomeItemTodayBinding binding = HomeItemTodayBinding.bind(holder.itemView);
        {
            Glide.with(getContext())
                    .load(item.getAvatarUrl())
                    .apply(ImageOptions.circleOptions())
                    .into(binding.ivAvatar);
        }
        {
            binding.tvName.setText(item.getName());
        }
    }
}
