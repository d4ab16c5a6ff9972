/*
 * Shows or hides one item's indicator view from a Boolean in the adapter's list, so a list such as
 * [false, true, false] marks just the second dot.
 */
package com.renmeza.module_common.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renmeza.module_common.databinding.CommonItemGiftIndicatorBinding;

import com.renmeza.module_base.R;

import androidx.annotation.NonNull;

public class GiftIndicatorAdapter extends BaseQuickAdapter<Boolean, BaseViewHolder> {

    public GiftIndicatorAdapter() {
        super(R.layout.common_item_gift_indicator);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, Boolean selected) {
        CommonItemGiftIndicatorBinding viewBinding = CommonItemGiftIndicatorBinding.bind(holder.itemView);
        // GONE rather than INVISIBLE, so an unselected item keeps no space for the indicator.
        viewBinding.indicator.setVisibility(selected ? View.VISIBLE : View.GONE);
    }

}
