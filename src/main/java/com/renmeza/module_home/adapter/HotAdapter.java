/*
 * Binds each UserInfo into a card in a two-column grid: cover image, name, country icon, an online
 * or busy badge, and either a say-hi icon or a message icon. A full bind runs convert(holder,
 * item). A partial bind that carries SAY_HI_PAYLOAD only toggles the two greeting icons, so the
 * images are not reloaded. Card margins alternate by position parity so neighbouring columns share
 * a balanced gap. The root's layout params are cast to GridLayoutManager.LayoutParams, so the list
 * must be laid out by a GridLayoutManager.
 */
package com.renmeza.module_home.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renmeza.module_home.databinding.HomeItemHotBinding;

import com.bumptech.glide.Glide;
import app.session.ImageOptions;

import model.UserInfo;

import java.util.List;

import utils.DensityUtils;

import com.renmeza.module_base.R;


import androidx.annotation.NonNull;

public class HotAdapter extends BaseQuickAdapter<UserInfo, BaseViewHolder> {

    /**
     * Payload tag for a partial rebind; convert(holder, item, payloads) matches it and refreshes
     * only the say-hi and message icons.
     */
    public static final String SAY_HI_PAYLOAD = "sayHi";
    /**
     * Pixel sizes are converted from dp once per adapter instance and then reused on every bind.
     */
    public int wideMargin = DensityUtils.dp(10f);
    public int narrowMargin = DensityUtils.dp(5f);
    /**
     * End margin kept on the title row while the status badge is visible, so the name does not run
     * under the badge.
     */
    public int statusMarginEnd = DensityUtils.dp(60f);

    public HotAdapter() {
        super(R.layout.home_item_hot);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, UserInfo item) {
        HomeItemHotBinding binding = HomeItemHotBinding.bind(holder.itemView);
        GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) binding.getRoot().getLayoutParams();
        // Odd positions get a wide start and a narrow end margin, and even positions the reverse.
        // For example, position 1 gets 10dp start and 5dp end, and position 0 gets 5dp start and
        // 10dp end.
        if (holder.getAdapterPosition() % 2 != 0) {

            layoutParams.setMarginStart(wideMargin);
            layoutParams.setMarginEnd(narrowMargin);
        } else {
            layoutParams.setMarginStart(narrowMargin);
            layoutParams.setMarginEnd(wideMargin);
        }
        // Setting the modified params back triggers a new layout pass with the new margins.
        binding.getRoot().setLayoutParams(layoutParams);


        {
            Glide.with(getContext())
                    .load(item.getCoverUrl())
                    .apply(ImageOptions.defaultOptions())
                    .into(binding.ivBg);
        }
        {
            binding.tvName.setText(item.getName());
        }
        {
            Glide.with(getContext())
                    .load(item.getCountryIconUrl())
                    .apply(ImageOptions.defaultOptions())
                    .into(binding.ivCountry);
        }
        {
            // Both branches set the badge visibility and the title margin, because a recycled card
            // would otherwise keep the values from its previous user.
            if (item.isOnline()) {
                // Busy is checked only for online users; an offline user shows no badge, whatever
                // its busy flag.
                if (item.isBusy()) {
                    binding.tvOnline.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.home_item_hot_busy_oval, 0, 0, 0);
                    binding.tvOnline.setText(R.string.home_item_hot_busy);
                } else {
                    binding.tvOnline.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.home_item_hot_online_oval, 0, 0, 0);
                    binding.tvOnline.setText(R.string.home_item_hot_online);
                }
                binding.tvOnline.setVisibility(View.VISIBLE);
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) binding.llTitle.getLayoutParams();
                lp.setMarginEnd(statusMarginEnd);
                binding.llTitle.setLayoutParams(lp);
            } else {
                // Offline users get no badge, so the title margin drops to 0 and the name can use
                // the full width.
                binding.tvOnline.setVisibility(View.GONE);
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) binding.llTitle.getLayoutParams();
                lp.setMarginEnd(0);
                binding.llTitle.setLayoutParams(lp);
            }
        }
        {
            // Exactly one of the two icons is visible: the say-hi icon until a greeting has been
            // sent, and the message icon after that.
            binding.ivHi.setVisibility(item.hasSayHi() ? View.GONE : View.VISIBLE);
            binding.ivMsg.setVisibility(item.hasSayHi() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, UserInfo item, @NonNull List<?> payloads) {
        // Empty payloads mean a full rebind. Otherwise only the first payload is read and cast to
        // String, so a non-String payload throws ClassCastException and an unknown tag changes
        // nothing.
        super.convert(holder, item, payloads);
        if (payloads.isEmpty()) {
            convert(holder, item);
        } else {
            HomeItemHotBinding binding = HomeItemHotBinding.bind(holder.itemView);
            String tag = (String) payloads.get(0);
            switch (tag) {
                case SAY_HI_PAYLOAD:
                    binding.ivHi.setVisibility(item.hasSayHi() ? View.GONE : View.VISIBLE);
                    binding.ivMsg.setVisibility(item.hasSayHi() ? View.VISIBLE : View.GONE);
                    break;
            }
        }
    }
}
