/*
 * Drives a user's video carousel, gated like the photo card on UserInfoManager's info flag. With
 * the flag on, every cover loads sharp with a play icon, and a tap opens the video player. With it
 * off, only the first video is sharp and playable, while later covers load blurred with a VIP
 * badge and no play icon, and a tap goes to the VIP page. The player receives the video URL, the
 * cover URL and the user id as string extras.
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

import model.UserVideo;

import com.renmeza.module_base.R;

import java.util.List;

import app.session.ImageOptions;

import router.Router;

import com.bumptech.glide.Glide;
import app.session.UserInfoManager;

public class UserDetailCardVideoAdapter extends BannerAdapter<UserVideo, UserDetailCardVideoAdapter.MyViewHolder> {
    /**
     * Forwarded unchanged to the player as go_to_video_player_user_string_id.
     */
    public String userStringId;

    public UserDetailCardVideoAdapter(List<UserVideo> list, String userStringId) {
        super(list);
        this.userStringId = userStringId;
    }

    @Override
    public void onBindView(MyViewHolder holder, UserVideo bannerModel, int position, int size) {

        // In every branch the badge and the play icon exclude each other: a locked cover shows the
        // badge, a playable one the play icon.
        if (UserInfoManager.getInstance().isInfoEnabled()) {
            Glide.with(holder.coverImage.getContext())
                    .load(bannerModel.getImageUrl())
                    .apply(ImageOptions.normalOptions())
                    .into(holder.coverImage);

            holder.vipBadge.setVisibility(View.GONE);
            holder.playIcon.setVisibility(View.VISIBLE);
        } else {

            // Index 0 is the free preview; of three videos, positions 1 and 2 are blurred.
            if (position > 0) {
                Glide.with(holder.coverImage.getContext())
                        .load(bannerModel.getImageUrl())
                        .apply(ImageOptions.blurOptions())
                        .into(holder.coverImage);

                holder.vipBadge.setVisibility(View.VISIBLE);
                holder.playIcon.setVisibility(View.GONE);
            } else {
                Glide.with(holder.coverImage.getContext())
                        .load(bannerModel.getImageUrl())
                        .apply(ImageOptions.normalOptions())
                        .into(holder.coverImage);

                holder.vipBadge.setVisibility(View.GONE);
                holder.playIcon.setVisibility(View.VISIBLE);
            }
        }


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is read at tap time, so it can differ from the state used when the
                // cover was bound.
                if (UserInfoManager.getInstance().isInfoEnabled()) {
                    Router.getInstance()
                            .build("/common/videoPlayer/activity")
                            .withString("go_to_video_player_video_url", getData(position).getVideoUrl())
                            .withString("go_to_video_player_cover_url", getData(position).getCoverUrl())
                            .withString("go_to_video_player_user_string_id", userStringId)
                            .navigation(holder.itemView.getContext());
                } else {
                    // Same player route as above; position 0 stays playable without the flag.
                    if (position == 0) {
                        Router.getInstance()
                                .build("/common/videoPlayer/activity")
                                .withString("go_to_video_player_video_url", getData(position).getVideoUrl())
                                .withString("go_to_video_player_cover_url", getData(position).getCoverUrl())
                                .withString("go_to_video_player_user_string_id", userStringId)
                                .navigation(holder.itemView.getContext());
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
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.user_item_user_detail_video, parent, false);
        return new MyViewHolder(view);
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        public ShapedImageView coverImage;
        public ImageView vipBadge;
        public ImageView playIcon;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            coverImage = itemView.findViewById(R.id.iv_cover);
            vipBadge = itemView.findViewById(R.id.iv_vip);
            // All three views are looked up once per holder and reused across binds.
            playIcon = itemView.findViewById(R.id.iv_play);
        }
    }

}
