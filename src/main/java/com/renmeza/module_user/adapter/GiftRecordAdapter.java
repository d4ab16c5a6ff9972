/*
 * Binds gift records into rows through view binding, with each gift icon loaded asynchronously by
 * Glide from the record's image URL.
 */
package com.renmeza.module_user.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renmeza.module_user.databinding.UserItemMyGiftBinding;

import model.GiftRecord;

import com.renmeza.module_base.R;

import com.bumptech.glide.Glide;

/**
 * Row in either gift list, received or sent: icon, count, name and diamond value of one gift record.
 */
public class GiftRecordAdapter extends BaseQuickAdapter<GiftRecord, BaseViewHolder> {

    public GiftRecordAdapter() {
        super(R.layout.user_item_my_gift);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, GiftRecord item) {
        // The binding is rebuilt from the recycled item view on every bind, so the row keeps no
        // per-item state between binds.
        UserItemMyGiftBinding bind = UserItemMyGiftBinding.bind(helper.itemView);
        Glide.with(getContext())
                .load(item.imageUrl)
                .into(bind.ivGiftIcon);

        // A count of 3 shows as x3.
        bind.tvGiftNum.setText("x" + item.count);
        bind.tvGiftName.setText(item.name);
        bind.tvGiftDiamond.setText(item.diamond+"");
    }
}
