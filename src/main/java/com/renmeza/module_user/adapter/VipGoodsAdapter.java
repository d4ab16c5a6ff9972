/*
 * Shows VIP purchase options as selectable rows with a name, an optional label and, for priced
 * types, two price texts. The item type chooses what is shown: type 0 hides both prices, and type
 * 1 shows the good price and a display price built from number and unit. Selection is an index
 * compared with each row's binding position, and the setter does not notify.
 */
package com.renmeza.module_user.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import model.SearchItem;

import com.renmeza.module_base.R;

public class VipGoodsAdapter extends BaseQuickAdapter<SearchItem, BaseViewHolder> {

    public int selectedPosition;

    public VipGoodsAdapter() {
        super(R.layout.user_item_vip);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, SearchItem item) {
        helper.setText(R.id.tv_good_name, item.name)
                .setVisible(R.id.tv_label, !TextUtils.isEmpty(item.label))
                .setText(R.id.tv_label, item.label);

        // Types other than 0 and 1 leave the price views as the recycled row last had them.
        switch (item.type) {
            case 0:
                helper.setGone(R.id.tv_show_price, true);
                helper.setGone(R.id.tv_good_price, true);
                break;

            case 1:
                helper.setGone(R.id.tv_show_price, false);
                helper.setGone(R.id.tv_good_price, false)
                        .setText(R.id.tv_good_price, item.goodPrice);
                helper.setText(R.id.tv_show_price, item.showPriceNum + item.showPriceUnit);

                break;
        }

        helper.itemView.setSelected(selectedPosition == helper.getBindingAdapterPosition());

    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
