/*
 * Binds GiftInfo items into gift cells: icon loaded through Glide, name and price as text, and a
 * border on the one cell whose position matches selectedPosition. The owning pager adapter sets or
 * clears that position on each page's adapter.
 */
package com.renmeza.module_common.adapter;

import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renmeza.module_common.databinding.CommonItemRvGiftBinding;

import com.renmeza.module_base.R;

import com.bumptech.glide.Glide;

import model.GiftInfo;

import androidx.annotation.NonNull;

/**
 *  文件描述：礼物列表
 *
 */
public class GiftRVAdapter extends BaseQuickAdapter<GiftInfo, BaseViewHolder> {
    /**
     * Glide ties image loading to this fragment's lifecycle.
     */
    public Fragment fragment;

    public GiftRVAdapter(Fragment fragment) {
        super(R.layout.common_item_rv_gift);
        this.fragment = fragment;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, GiftInfo item) {
        CommonItemRvGiftBinding viewBinding = CommonItemRvGiftBinding.bind(holder.itemView);
        Glide.with(fragment)
                .load(item.icon)
                .into(viewBinding.giftIcon);

        viewBinding.giftName.setText(item.name);

        viewBinding.giftPrice.setText(item.price+"");


        // With the default of -1 no cell matches, so no border is drawn until a selection is made.
        if (selectedPosition == getItemPosition(item)) {
            viewBinding.giftContainer.setBackgroundResource(R.drawable.common_shape_stroke_ffffff_c15);
        } else {
            // A resource id of 0 removes the border left behind when a recycled view was the
            // selected one.
            viewBinding.giftContainer.setBackgroundResource(0);
        }
    }

    /**
     * Index within this page's list; -1 means no gift on this page is selected.
     */
    public int selectedPosition = -1;

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        // Rebinds every cell, because both the old and the new selected cells must change their
        // background.
        notifyDataSetChanged(); // 刷新以更新边框
    }
}
