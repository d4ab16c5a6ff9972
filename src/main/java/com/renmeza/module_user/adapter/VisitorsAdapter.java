/*
 * Lists profile visitors in one of two row layouts, chosen once at construction by the vip flag.
 * In VIP mode each row shows the full profile: a sharp avatar, name, online dot, gender icon with
 * age, location and distance. In non-VIP mode rows show only an avatar: the first three are sharp
 * and the rest are blurred behind an unlock overlay. The flag must not change after construction,
 * because the layout was picked from it and convert binds the matching view binding.
 */
package com.renmeza.module_user.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renmeza.module_user.databinding.UserItemVisitorNoVipBinding;
import com.renmeza.module_user.databinding.UserItemVisitorVipBinding;

import model.UserInfo;

import com.renmeza.module_base.R;

import com.bumptech.glide.Glide;
import app.session.ImageOptions;

import java.util.List;

public class VisitorsAdapter extends BaseQuickAdapter<UserInfo, BaseViewHolder> {

    public boolean vip;

    public VisitorsAdapter(boolean vip, List<UserInfo> list) {
        super(vip ? R.layout.user_item_visitor_vip : R.layout.user_item_visitor_no_vip, list);
        this.vip = vip;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, UserInfo item) {
        if (vip) {
            UserItemVisitorVipBinding bind = UserItemVisitorVipBinding.bind(helper.itemView);

            //头像
            Glide.with(getContext())
                    .load(item.getAvatarUrl())
                    .apply(ImageOptions.defaultOptions())
                    .into(bind.headImage);

            //昵称
            bind.nicknameText.setText(item.getName());

            //在线状态
            bind.onlineIcon.setVisibility((item.online || item.video) ? View.VISIBLE : View.GONE);

            //年龄和性别
            int genderIcon =
                    TextUtils.equals("2", item.getGender()) ?
                            R.mipmap.common_icon_gender_woman :
                            R.mipmap.common_icon_gender_man;

            // Gender 2 selects the woman icon; any other value, including empty or null, falls
            // back to the man icon.
            bind.genderText.setCompoundDrawablesRelativeWithIntrinsicBounds(genderIcon, 0, 0, 0);
            bind.genderText.setText(item.getAge() + "");


            //优先展示真实地址。再展示城市。地址都没有就不展示 location
            if (!TextUtils.isEmpty(item.getLocation())) {
                bind.locationText.setVisibility(View.VISIBLE);
                bind.locationText.setText(item.getLocation());
            } else if (!TextUtils.isEmpty(item.getCity())) {
                bind.locationText.setVisibility(View.VISIBLE);
                bind.locationText.setText(item.getCity());
            } else {
                bind.locationText.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(item.getDistance())) {
                bind.distanceText.setVisibility(View.VISIBLE);
                // The distance string is the only argument to the _km format; an empty distance
                // hides the view instead.
                bind.distanceText.setFormatText(R.string._km, new String[]{item.getDistance()});
            } else {
                bind.distanceText.setVisibility(View.GONE);
            }


        } else {
            UserItemVisitorNoVipBinding bind = UserItemVisitorNoVipBinding.bind(helper.itemView);
            // Positions 0, 1 and 2 stay sharp; position 3 onward is blurred behind the unlock
            // overlay.
            if (helper.getBindingAdapterPosition() < 3) {
                //头像
                Glide.with(getContext())
                        .load(item.getAvatarUrl())
                        .apply(ImageOptions.defaultOptions())
                        .into(bind.ivHead);
                // Both branches set the overlay visibility, so a recycled row never keeps the
                // other state.
                bind.llUnlock.setVisibility(View.GONE);
            } else {
                bind.llUnlock.setVisibility(View.VISIBLE);
                //头像
                Glide.with(getContext())
                        .load(item.getAvatarUrl())
                        .apply(ImageOptions.blurOptions())
                        .into(bind.ivHead);
            }

        }
    }
}
