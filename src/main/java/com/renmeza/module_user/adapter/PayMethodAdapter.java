/*
 * Shows payment methods as a list of images, one per item: each row binds user_item_pay, and Glide
 * loads the item's image URL into its icon view, with no text or click handling here.
 */
package com.renmeza.module_user.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renmeza.module_user.databinding.UserItemPayBinding;

import model.BannerItem;

import com.renmeza.module_base.R;

import com.bumptech.glide.Glide;

public class PayMethodAdapter extends BaseQuickAdapter<BannerItem, BaseViewHolder> {

    public PayMethodAdapter() {
        super(R.layout.user_item_pay);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, BannerItem bannerModel) {
        UserItemPayBinding bind = UserItemPayBinding.bind(holder.itemView);
        Glide.with(getContext())
                .load(bannerModel.imageUrl)
                .into(bind.ivPayMethod);

    }
}
