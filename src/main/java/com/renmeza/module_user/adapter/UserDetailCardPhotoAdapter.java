/*
 * Drives a user's photo carousel and gates it on UserInfoManager's info flag. With the flag on,
 * photos load sharp, and a tap opens a gallery of all full-size photos at the tapped index. With
 * it off, only the first photo is sharp and viewable alone, while later ones load blurred with a
 * badge, and a tap goes to the VIP page. Binding tags each page with its position for
 * onViewAttachedToWindow, and setDatas keeps the photos field in step with the banner data.
 */
package com.renmeza.module_user.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renmeza.module_common.view.ShapedImageView;
import com.youth.banner.adapter.BannerAdapter;

import viewer.ViewerItem;

import model.UserPhoto;

import com.renmeza.module_base.R;

import java.util.ArrayList;
import java.util.List;

import photo.PhotoCoverHelper;
import photo.PhotoItem;
import photo.PhotoLoader;

import app.session.ImageOptions;

import router.Router;

import com.bumptech.glide.Glide;
import app.session.UserInfoManager;

public class UserDetailCardPhotoAdapter extends BannerAdapter<UserPhoto, UserDetailCardPhotoAdapter.MyViewHolder> {

    /**
     * Read by the click listener to build the gallery, so it must hold the same list the banner
     * shows.
     */
    public List<UserPhoto> photos;
    public String userStringId;

    public UserDetailCardPhotoAdapter(List<UserPhoto> photos, String userStringId) {
        super(photos);
        this.photos = photos;
        this.userStringId = userStringId;
    }


    @Override
    public void onBindView(MyViewHolder holder, UserPhoto bannerModel, int position, int size) {

        // Stored for onViewAttachedToWindow, which gets no position of its own.
        holder.itemView.setTag(position);

        if (UserInfoManager.getInstance().isInfoEnabled()) {
            Glide.with(holder.coverImage.getContext())
                    .load(bannerModel.getThumbUrl())
                    .apply(ImageOptions.normalOptions())
                    .into(holder.coverImage);

            holder.vipBadge.setVisibility(View.GONE);
        } else {
            //第一张图全显示，其余的模糊
            if (position > 0) {

                Glide.with(holder.coverImage.getContext())
                        .load(bannerModel.getThumbUrl())
                        .apply(ImageOptions.blurOptions())
                        .into(holder.coverImage);

                // The badge marks a locked photo; the first photo never shows it.
                holder.vipBadge.setVisibility(View.VISIBLE);

            } else {

                Glide.with(holder.coverImage.getContext())
                        .load(bannerModel.getThumbUrl())
                        .apply(ImageOptions.normalOptions())
                        .into(holder.coverImage);

                holder.vipBadge.setVisibility(View.GONE);
            }
        }


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The flag is read again at tap time, so a change after binding takes effect on
                // the next tap.
                if (UserInfoManager.getInstance().isInfoEnabled()) {

                    List<ViewerItem> list = new ArrayList<>();
                    // Built from the photos field, not the bound item: a tap on position 2 of five
                    // photos opens a five-photo gallery at index 2.
                    for (int i = 0; i < photos.size(); i++) {
                        list.add(new PhotoItem(i, photos.get(i).getFullUrl()));
                    }
                    PhotoLoader.showGallery(holder.itemView.getContext(), list, position, userStringId);
                } else {

                    if (position == 0) {
                        PhotoLoader.showSingle(holder.itemView.getContext(), photos.get(0).getFullUrl(), userStringId);
                    } else {
                        Router.getInstance()
                                .build("/user/login/vip/activity")
                                .navigation(holder.itemView.getContext());
                    }
                }
            }
        });

    }

    @Override
    public MyViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.user_item_user_detail_photo, parent, false);
        return new MyViewHolder(view);
    }


    @Override
    public void onViewAttachedToWindow(@NonNull MyViewHolder holder) {
        super.onViewAttachedToWindow(holder);

        // Re-applies the cover each time a page re-enters the window, using the position tagged at
        // bind time.
        PhotoCoverHelper.Loader.applyCover((Integer) holder.itemView.getTag(), holder.itemView.findViewById(R.id.iv_cover));
    }

    @Override
    public void setDatas(List<UserPhoto> datas) {
        // Keeps photos equal to the new data so clicks index the same list the banner displays.
        super.setDatas(datas);
        this.photos = datas;
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        public ShapedImageView coverImage;
        public ImageView vipBadge;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            coverImage = itemView.findViewById(R.id.iv_cover);
            vipBadge = itemView.findViewById(R.id.iv_vip);
        }
    }
}
