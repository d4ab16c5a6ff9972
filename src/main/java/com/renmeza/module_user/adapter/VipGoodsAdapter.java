package com.renmeza.module_user.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import model.SearchItem;

import res.AppResources;

/**
 * Selectable list of VIP plans. Type 0 hides both price fields, type 1 shows them, and any other
 * type leaves the visibility the recycled view already had.
 */
public class VipGoodsAdapter extends BaseQuickAdapter<SearchItem, BaseViewHolder> {

    /**
     * Defaults to 0, so the first plan starts out selected.
     */
    public int selectedPosition;

    public VipGoodsAdapter() {
        super(AppResources.layout.user_item_vip);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, SearchItem item) {
        helper.setText(AppResources.id.tv_good_name, item.name)
                .setVisible(AppResources.id.tv_label, !TextUtils.isEmpty(item.label))
                .setText(AppResources.id.tv_label, item.label);

        switch (item.type) {
            case 0:
                helper.setGone(AppResources.id.tv_show_price, true);
                helper.setGone(AppResources.id.tv_good_price, true);
                break;

            case 1:
                helper.setGone(AppResources.id.tv_show_price, false);
                helper.setGone(AppResources.id.tv_good_price, false)
                        .setText(AppResources.id.tv_good_price, item.goodPrice);
                helper.setText(AppResources.id.tv_show_price, item.showPriceNum + item.showPriceUnit);

                break;
        }

        // Uses the binding position so the selection matches this adapter's own index.
        helper.itemView.setSelected(selectedPosition == helper.getBindingAdapterPosition());

    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Does not refresh the list; the caller must notify the adapter for the change to show.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
