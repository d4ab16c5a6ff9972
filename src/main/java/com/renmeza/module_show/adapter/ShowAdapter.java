/*
 * Binds ShowVideo items to feed cards. Each card has a looping video player with a cover, the
 * user's avatar, name, busy or online status, a gender icon with age, location, distance and
 * either a say-hi or a chat icon. A plain bind redraws the whole card. A bind carrying
 * PAYLOAD_SAY_HI updates only the two greeting icons, so the video player is left alone. The
 * autoPlayFirst flag starts playback of the item at position 0 once.
 */
package com.renmeza.module_show.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renmeza.module_show.databinding.ShowItemShowBinding;

import com.bumptech.glide.Glide;
import app.session.ImageOptions;

import model.ShowVideo;
import com.renmeza.module_base.R;

import java.util.List;


public class ShowAdapter extends BaseQuickAdapter<ShowVideo, BaseViewHolder> {

    /**
     * The payload for an item change that should refresh only the say-hi and chat icons.
     */
    public static final String PAYLOAD_SAY_HI = "sayHi";

    public ShowAdapter() {
        super(R.layout.show_item_show);
    }

    // When set, the first item starts playing once it is bound
    public boolean autoPlayFirst;

    @Override
    public void convert(@NonNull BaseViewHolder holder, ShowVideo data) {
        // The binding is attached to the existing itemView instead of inflating a new view.
        ShowItemShowBinding binding = ShowItemShowBinding.bind(holder.itemView);
        binding.videoPlayer.setVideoUrl(data.videoUrl, data.coverUrl, R.drawable.show_placeholder_cover, R.drawable.show_placeholder_cover);
        binding.videoPlayer.setLooping(true);
        // The flag is cleared after the first start, so binding position 0 again does not restart
        // playback.
        if (autoPlayFirst && holder.getBindingAdapterPosition() == 0) {
            binding.videoPlayer.startPlayLogic();
            autoPlayFirst = false;
        }
        Glide.with(getContext())
                .load(data.user.getAvatar())
                .apply(ImageOptions.avatarOptions())
                .into(binding.headImage);
        binding.nicknameText.setText(data.user.getName());
        // Busy wins over online. When the user is neither, the status text is hidden.
        if (data.user.busy) {
            binding.onlineText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.show_busy_point, 0, 0, 0);
            binding.onlineText.setText(R.string.home_item_hot_busy);
            binding.onlineText.setVisibility(View.VISIBLE);
        } else if (data.user.online) {
            binding.onlineText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.show_online_point, 0, 0, 0);
            binding.onlineText.setText(R.string.home_item_hot_online);
            binding.onlineText.setVisibility(View.VISIBLE);
        } else {
            binding.onlineText.setVisibility(View.GONE);
        }
        // A gender of "2" shows the woman icon, and any other value, including null, shows the man
        // icon.
        binding.genderText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                TextUtils.equals("2", data.user.getGender()) ? R.drawable.common_icon_gender_woman : R.drawable.common_icon_gender_man, 0, 0, 0
        );
        // Concatenating with "" turns the age into text, so it is not passed as an int resource
        // id.
        binding.genderText.setText(
                data.user.getAge() + ""
        );
        // Location is preferred and region is the fallback. When both are empty, the view is
        // hidden.
        if (!TextUtils.isEmpty(data.user.getLocation())) {
            binding.locationText.setVisibility(View.VISIBLE);
            binding.locationText.setText(data.user.getLocation());
        } else if (!TextUtils.isEmpty(data.user.getRegion())) {
            binding.locationText.setVisibility(View.VISIBLE);
            binding.locationText.setText(data.user.getRegion());
        } else {
            binding.locationText.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(data.user.getDistance())) {
            binding.distanceText.setVisibility(View.VISIBLE);
            binding.distanceText.setFormatText(R.string._km, new String[]{data.user.getDistance()});
        } else {
            binding.distanceText.setVisibility(View.GONE);
        }
        // Exactly one of the two icons is visible: chat once the user has been greeted, say-hi
        // before that.
        binding.sayhiImage.setVisibility(data.user.isGreeted() ? View.GONE : View.VISIBLE);
        binding.chatImage.setVisibility(data.user.isGreeted() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, ShowVideo item, @NonNull List<?> payloads) {
        // An empty payload list falls through to the full bind.
        super.convert(holder, item, payloads);
        if (payloads.isEmpty()) {
            convert(holder, item);
        } else {
            ShowItemShowBinding binding = ShowItemShowBinding.bind(holder.itemView);
            // Only the first payload is read, and it is cast to String. Unknown values match no
            // case and change nothing.
            final String payload = (String) payloads.get(0);
            switch (payload) {
                case PAYLOAD_SAY_HI: {
                    binding.sayhiImage.setVisibility(item.user.isGreeted() ? View.GONE : View.VISIBLE);
                    binding.chatImage.setVisibility(item.user.isGreeted() ? View.VISIBLE : View.GONE);
                    break;
                }
            }
        }
    }

    public boolean getAutoPlayFirst() {
        return autoPlayFirst;
    }

    public void setAutoPlayFirst(boolean autoPlayFirst) {
        this.autoPlayFirst = autoPlayFirst;
    }
}
