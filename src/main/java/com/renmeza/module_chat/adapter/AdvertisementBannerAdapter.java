/*
 * Feeds ListItem entries into a banner; each page shows the item's title and an image loaded by
 * Glide with the banner image options. onCreateHolder inflates one page layout and makes it fill
 * the banner, and onBindView fills it for each position. Passing the Fragment to Glide ties image
 * loads to that fragment's lifecycle.
 */
package com.renmeza.module_chat.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.renmeza.module_chat.databinding.ChatItemBannerAdvertisementBinding;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

import entity.ListItem;

import com.renmeza.module_base.R;

import com.bumptech.glide.Glide;
import app.session.ImageOptions;

public class AdvertisementBannerAdapter extends BannerAdapter<ListItem, AdvertisementBannerAdapter.Holder> {
    public Fragment fragment;
    public AdvertisementBannerAdapter(List<ListItem> mDatas, Fragment fragment) {
        super(mDatas);
        this.fragment = fragment;
    }

    @Override
    public void onBindView(Holder holder, ListItem data, int position, int size) {
        // The view binding is created over the holder's view on every bind instead of being
        // stored, because Holder keeps no fields.
        ChatItemBannerAdvertisementBinding binding = ChatItemBannerAdvertisementBinding.bind(holder.itemView);
        binding.tvTitle.setText(data.title);
        Glide.with(fragment).load(data.imageUrl)
                .apply(ImageOptions.banner())
                .into(binding.ivImage);
    }

    @Override
    public Holder onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.chat_item_banner_advertisement, parent, false);
        // Replaces the inflated layout params with MATCH_PARENT in both directions so each page
        // fills the whole banner.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new Holder(view);
    }

    public class Holder extends RecyclerView.ViewHolder{

        public Holder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
