/*
 * Lists report reasons from a string array resource as single-choice rows. A tap stores the row's
 * position and redraws the whole list, so only the tapped row shows as selected.
 */
package com.renmeza.module_user.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renmeza.module_base.MyApplication;
import com.renmeza.module_user.databinding.UserItemReportReasonBinding;

import java.util.Arrays;

import androidx.annotation.NonNull;

import com.renmeza.module_base.R;

public class ReportReasonAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Starts at 0, so the first reason is selected before any tap.
     */
    public int selectedPosition;

    public ReportReasonAdapter() {
        // The reasons are read through the application instance once, when the adapter is built.
        super(R.layout.user_item_report_reason,
                Arrays.asList(MyApplication.getInstance().getResources().getStringArray(R.array.user_report_reason_list)));
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, String s) {
        UserItemReportReasonBinding bind = UserItemReportReasonBinding.bind(helper.itemView);
        bind.getRoot().setSelected(selectedPosition == helper.getAdapterPosition());
        bind.getRoot().setText(s);
        helper.itemView.setOnClickListener(view -> {
            setSelectedPosition(helper.getAdapterPosition());
        });
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }
}
