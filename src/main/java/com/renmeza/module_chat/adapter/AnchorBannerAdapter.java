/*
 * Shows UserInfo entries as banner pages with a name, an avatar and two buttons, and forwards
 * button taps to one OnAnchorClickListener set through setClickListener. Each tap passes the user,
 * the bound position and the tapped button view, so a single callback can tell the two buttons
 * apart by the view. Pages are made to fill the banner, and avatar loads are tied to the given
 * fragment through Glide.
 */
package com.renmeza.module_chat.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.renmeza.module_chat.databinding.ChatItemBannerAnchorBinding;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

import com.renmeza.module_base.R;

import model.UserInfo;

import com.bumptech.glide.Glide;
import app.session.ImageOptions;

public class AnchorBannerAdapter extends BannerAdapter<UserInfo, AnchorBannerAdapter.Holder> {
    public Fragment fragment;
    /**
     * May be null, in which case taps are dropped. The click lambdas read it when tapped, so a
     * listener set after binding still gets the taps.
     */
    public OnAnchorClickListener listener;

    public AnchorBannerAdapter(List<UserInfo> mDatas, Fragment fragment) {
        super(mDatas);
        this.fragment = fragment;
    }

    @Override
    public void onBindView(Holder holder, UserInfo data, int position, int size) {
        ChatItemBannerAnchorBinding binding = ChatItemBannerAnchorBinding.bind(holder.itemView);
        binding.tvName.setText(data.getName());
        Glide.with(fragment).load(data.getAvatar())
                .apply(ImageOptions.banner())
                .into(binding.ivAvatar);
        // Both click listeners are replaced on every bind, so a recycled page reports the data and
        // position of its most recent bind.
        binding.primaryButton.setOnClickListener(v -> {
            if(listener!=null){
                listener.onClick(data, position, binding.primaryButton);
            }
        });

        binding.secondaryButton.setOnClickListener(v ->{
            if(listener!=null){
                listener.onClick(data,position, binding.secondaryButton);
            }
        });
    }

    @Override
    public Holder onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.chat_item_banner_anchor, parent, false);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new Holder(view);
    }

    public class Holder extends RecyclerView.ViewHolder{

        public Holder(@NonNull View itemView) {
            super(itemView);
        }
    }


    public void setClickListener(OnAnchorClickListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the bound user, its position as given to onBindView, and the button view that was
     * tapped (primaryButton or secondaryButton).
     */
    public interface OnAnchorClickListener {
        void onClick(UserInfo bannerItem, int position, View v);
    }
}
