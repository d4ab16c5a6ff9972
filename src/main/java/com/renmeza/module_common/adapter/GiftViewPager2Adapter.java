/*
 * Binds each page of gifts into a four-column grid with its own GiftRVAdapter. Those adapters are
 * cached by page position, so one page's selection survives rebinding. A click on any page goes
 * through onGiftClick, which reports the gift to the listener. It then moves the border so only
 * the clicked cell in the clicked page shows it.
 */
package com.renmeza.module_common.adapter;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renmeza.module_common.databinding.CommonVp2ItemGiftListBinding;

import com.renmeza.module_base.R;

import listener.OnSelectListener;

import model.GiftInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import androidx.annotation.NonNull;

public class GiftViewPager2Adapter extends BaseQuickAdapter<List<GiftInfo>, BaseViewHolder> {

    /**
     * Holds the adapter of the page bound most recently, which is reassigned on every convert
     * call.
     */
    public GiftRVAdapter currentAdapter;
    public Fragment fragment;

    public GiftViewPager2Adapter(Fragment fragment) {
        super(R.layout.common_vp2_item_gift_list);
        this.fragment = fragment;
    }

    /**
     * Keyed by page position; filled lazily in convert and never cleared here.
     */
    public Map<Integer, GiftRVAdapter> adapterCache = new HashMap<>();


    @Override
    public void convert(@NonNull BaseViewHolder holder, List<GiftInfo> item) {
        CommonVp2ItemGiftListBinding viewBinding = CommonVp2ItemGiftListBinding.bind(holder.itemView);
        // The page position is the cache key, so page 2 always gets the same GiftRVAdapter and
        // keeps its selectedPosition.
        currentAdapter = adapterCache.get(getItemPosition(item));
        if(currentAdapter ==null){
            currentAdapter =new GiftRVAdapter(fragment);
            adapterCache.put(getItemPosition(item),currentAdapter);
        }
        viewBinding.giftList.setLayoutManager(new GridLayoutManager(getContext(), 4));
        viewBinding.giftList.setAdapter(currentAdapter);
        // Replaces the page adapter's data with this page's gifts on every bind.
        currentAdapter.setList(item);
        currentAdapter.setOnItemClickListener(this::onGiftClick);
    }

    public OnSelectListener<GiftInfo> listener;

    private void onGiftClick(BaseQuickAdapter adapter, View view, int position) {
        if (listener != null) {
            listener.onSelect((GiftInfo) adapter.getItem(position));
        }
        // Every cached page is refreshed: the clicked adapter gets the clicked position and all
        // others get -1, so a selection on page 1 clears page 0's border.
        for (GiftRVAdapter rvAdapter : adapterCache.values()) {
            rvAdapter.setSelectedPosition(rvAdapter==adapter?position:-1);
        }
    }

    public void setOnGiftSelectListener(OnSelectListener<GiftInfo> listener) {
        this.listener = listener;
    }
}
