/*
 * Shows up to six user avatars for the register guide, loading each user's avatar URL through
 * Glide into the row's image view.
 */
package com.renmeza.module_main.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renmeza.module_main.databinding.MainItemRegisterGuideBinding;

import com.renmeza.module_base.R;

import com.bumptech.glide.Glide;
import app.session.ImageOptions;

import model.UserInfo;

import androidx.annotation.NonNull;

public class RegisterGuideAdapter extends BaseQuickAdapter<UserInfo, BaseViewHolder> {

    public RegisterGuideAdapter() {
        super(R.layout.main_item_register_guide);
    }

    @Override
    public int getItemCount() {
        // Caps the list at six: ten users show six items, while six or fewer fall back to the base
        // count.
        return (getData() != null && getData().size() > 6) ? 6 : super.getItemCount();
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, UserInfo item) {
        // The item layout's root is itself the image, so Glide loads straight into getRoot().
        MainItemRegisterGuideBinding binding = MainItemRegisterGuideBinding.bind(holder.itemView);
        Glide.with(getContext())
                .load(item.getAvatarUrl())
                .apply(ImageOptions.defaultOptions())
                .into(binding.getRoot());
    }
}
