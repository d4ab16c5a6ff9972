/*
 * Lists the apps found by a package query as ResolveInfo items, showing each app's label and icon
 * as read from the PackageManager.
 */
package com.renmeza.module_common.adapter;

import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renmeza.module_common.databinding.CommonItemRvUpiBinding;

import com.renmeza.module_base.R;

import androidx.annotation.NonNull;

public class UpiAdapter extends BaseQuickAdapter<ResolveInfo, BaseViewHolder> {

    public UpiAdapter() {
        super(R.layout.common_item_rv_upi);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, ResolveInfo item) {
        CommonItemRvUpiBinding viewBinding = CommonItemRvUpiBinding.bind(holder.itemView);
        // Label and icon are loaded through the PackageManager on every bind rather than being
        // stored with the item.
        PackageManager pm = getContext().getPackageManager();

        // 使用 ResolveInfo 来获取应用名称
        viewBinding.appName.setText(item.loadLabel(pm).toString());
        // 获取应用图标
        viewBinding.appIcon.setImageDrawable(item.loadIcon(pm));
    }
}
