/*
 * Binds each diamond package item into a row of user_item_diamond: the diamond count, a price
 * built from number and unit, and a label that is shown only when its text is non-empty.
 */
package com.renmeza.module_user.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import model.SearchItem;

import com.renmeza.module_base.R;

public class DiamondGoodsAdapter extends BaseQuickAdapter<SearchItem, BaseViewHolder> {

    public DiamondGoodsAdapter() {
        super(R.layout.user_item_diamond);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, SearchItem item) {
        TextView priceView = helper.getView(R.id.tv_good_price);
        // Type 0 hides the price; any other type value shows it.
        priceView.setVisibility(item.type == 0 ? View.GONE : View.VISIBLE);
        helper.setText(R.id.tv_diamond_num, "" + item.diamondNum)
                .setText(R.id.tv_good_price, item.showPriceNum + item.showPriceUnit)
                .setVisible(R.id.tv_label, !TextUtils.isEmpty(item.label))
                .setText(R.id.tv_label, item.label);
    }
}
