/*
 * Feeds a banner carousel with one image page per list item. onCreateHolder inflates
 * user_item_banner and caches its image view in GoodBannerHolder, and onBindView loads the item's
 * image URL into that view with Glide under the default image options. Glide requests are tied to
 * the activity passed to the constructor, not to the page's own context.
 */
package com.renmeza.module_user.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.adapter.BannerAdapter;

import entity.ListItem;

import app.session.ImageOptions;

import com.renmeza.module_base.R;

import com.bumptech.glide.Glide;

import java.util.List;

public class GoodBannerAdapter extends BannerAdapter<ListItem, GoodBannerAdapter.GoodBannerHolder> {
    /**
     * Lifecycle owner for the Glide loads in onBindView, so it must be set before the first page
     * is bound.
     */
    public FragmentActivity activity;

    public GoodBannerAdapter(List<ListItem> list, FragmentActivity activity) {
        super(list);
        this.activity = activity;
    }

    @Override
    public GoodBannerHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.user_item_banner, parent, false);
        return new GoodBannerHolder(view);
    }

    @Override
    public void onBindView(GoodBannerHolder holder, ListItem bannerModel, int position, int size) {
        Glide.with(activity)
                .load(bannerModel.imageUrl)
                .apply(ImageOptions.defaultOptions())
                .into(holder.imageView);
    }

    public static class GoodBannerHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public GoodBannerHolder(@NonNull View itemView) {
            super(itemView);
            // Looked up once per holder so that each bind reuses the view.
            imageView = itemView.findViewById(R.id.iv_banner);
        }
    }

}
