/*
 * Binds a list of Region items into selectable rows, each with an icon and a name. The row whose
 * code equals selectedCode is marked as selected on both its root and its name. setSelectedCode
 * stores the new code and rebinds every row. The icon view's tag holds the URL last loaded into
 * it, so a rebind that only changes selection does not reload the image.
 */
package com.renmeza.module_home.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renmeza.module_home.databinding.HomeItemRegionChooseBinding;

import com.bumptech.glide.Glide;
import app.session.ImageOptions;

import bean.Region;

import com.renmeza.module_base.R;

import androidx.annotation.NonNull;

public class RegionChooseAdapter extends BaseQuickAdapter<Region, BaseViewHolder> {

    /**
     * Public field; assigning it directly does not refresh the rows, unlike setSelectedCode.
     */
    public String selectedCode;

    public RegionChooseAdapter() {
        super(R.layout.home_item_region_choose);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, Region item) {
        HomeItemRegionChooseBinding binding = HomeItemRegionChooseBinding.bind(holder.itemView);
        // TextUtils.equals treats two nulls as equal, so a region with a null code is selected
        // while selectedCode is also null.
        binding.getRoot().setSelected(TextUtils.equals(item.getCode(), selectedCode));
        binding.tvName.setSelected(TextUtils.equals(item.getCode(), selectedCode));
        {
            try {
                String url = item.getIconUrl();
                // A null URL throws a NullPointerException here, which sends the row to the
                // placeholder branch.
                if (!url.equals(binding.ivIcon.getTag())) {
                    Glide.with(getContext())
                            .load(url)
                            .apply(ImageOptions.defaultOptions())
                            .into(binding.ivIcon);
                    binding.ivIcon.setTag(url);
                }
            } catch (Exception exception) {
                Glide.with(getContext())
                        .load(R.mipmap.common_icon_region_placeholder)
                        .into(binding.ivIcon);
                // Clearing the tag to an empty string makes the next bind with a real URL differ
                // from the tag, so that URL is loaded.
                binding.ivIcon.setTag("");
            }
        }
        {
            binding.tvName.setText(item.getName());
        }
    }

    public String getSelectedCode() {
        return selectedCode;
    }

    public void setSelectedCode(String selectedCode) {
        this.selectedCode = selectedCode;
        // The whole list is refreshed because the adapter does not track which row was selected
        // before.
        notifyDataSetChanged();
    }
}
