/*
 * Renders a five-icon rating row whose selection fills up to a chosen index, so every icon at or
 * before selectedPosition is drawn selected. Callers set the position and must refresh the adapter
 * themselves, because the setter does not notify.
 */
package com.renmeza.module_user.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.renmeza.module_base.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RateUSAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    /**
     * -1 means no rating; with 2, the icons at positions 0 to 2 are selected.
     */
    public int selectedPosition = -1;

    public static final List<Integer> defaultRates = new ArrayList<>(Arrays.asList(
            R.drawable.user_rate_1,
            R.drawable.user_rate_1,
            R.drawable.user_rate_1,
            R.drawable.user_rate_1,
            R.drawable.user_rate_1));

    public RateUSAdapter() {
        super(R.layout.user_item_rate_us, defaultRates);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, Integer resRate) {
        helper.setImageResource(R.id.iv_rate, resRate);
        helper.itemView.setSelected(selectedPosition >= helper.getAdapterPosition());
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
