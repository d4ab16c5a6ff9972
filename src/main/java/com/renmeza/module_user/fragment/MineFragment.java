/*
 * Builds the profile screen: avatar, name and signature, an unread marker on the message icon, VIP
 * status with an expiry date, and taps that route the cards and header to other screens.
 * onViewCreated first binds the user cached in SessionManager so the screen fills at once. Each
 * resume then fetches fresh profile data, the unread count, the avatar-update flag and VIP state,
 * with every request tied to the view lifecycle owner. A fresh profile is both bound and written
 * back to SessionManager, so the next view starts from it.
 */
package com.renmeza.module_user.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.renmeza.module_base.fragment.BaseFragment;
import com.renmeza.module_common.api.DefaultCallback;
import com.renmeza.module_user.activity.EditInfoActivity;
import com.renmeza.module_user.activity.MyGiftActivity;
import com.renmeza.module_user.activity.SettingActivity;
import com.renmeza.module_user.activity.SystemNotifyActivity;
import com.renmeza.module_user.activity.UpdateAvatarActivity;
import com.renmeza.module_user.activity.VisitorsActivity;
import com.renmeza.module_user.databinding.UserFragmentMineBinding;
import com.renmeza.module_user.dialog.HintUpdateAvatarDialog;

import model.HomeInfo;
import model.UserInfo;

import retrofit2.Response;

import com.renmeza.module_base.R;

import com.bumptech.glide.Glide;
import app.session.ImageOptions;
import app.session.SessionManager;
import app.session.UserInfoManager;

import userapi.UserApi;

import utils.ClickUtils;
import utils.StatusBarUtils;
import app.util.TimeUtils;

import router.Router;

import response.ApiResponse;

import state.ConnectionState;

@Route(path = "/user/mine/fragment", name = "Mine")
public class MineFragment extends BaseFragment<UserFragmentMineBinding> implements View.OnClickListener {


    /**
     * A null user leaves the current views untouched, so an empty session or response never clears
     * what is shown. Glide.with(this) ties the avatar load to this fragment's lifecycle.
     */
    public final void bindUserInfo(@Nullable UserInfo user) {
        if (user == null) {
            return;
        }
        Glide.with(this).load(user.getAvatarUrl()).apply(ImageOptions.defaultOptions()).into(binding.ivMineHead);
        binding.tvMineNickname.setText(user.getName());
        binding.tvMineSign.setText(user.getSign());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Sizes the status bar spacer view. Every clickable view below shares this fragment as its
        // listener, and onClick tells them apart by id.
        StatusBarUtils.setStatusBarHeight(getActivity(), binding.viewStatus);
        binding.llMineSign.setOnClickListener(this);
        binding.ivMineMessage.setOnClickListener(this);
        binding.ivMineSetting.setOnClickListener(this);
        binding.llMineVipCard.setOnClickListener(this);
        binding.llMineDiamondCard.setOnClickListener(this);
        binding.llMineMyGiftCard.setOnClickListener(this);
        binding.llMineVisitorsCard.setOnClickListener(this);
        binding.rlMineHead.setOnClickListener(this);
        binding.tvMineNickname.setOnClickListener(this);
        binding.tvSign.setOnClickListener(this);
        bindUserInfo(SessionManager.getInstance().getUser());
    }


    /**
     * The selected state of the message icon is the unread marker: a count of 3 selects it and 0
     * clears it.
     */
    public final void observeUnreadCount() {
        UserApi.fetchUnreadCount(getViewLifecycleOwner(), new DefaultCallback<ApiResponse<Integer>>(requireContext()) {
            @Override
            public void onSuccess(Response<ApiResponse<Integer>> response) {
                super.onSuccess(response);
                boolean hasUnread = response.body().getData() > 0;
                binding.ivMineMessage.setSelected(hasUnread);
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                super.onError(errorCode, errorMessage);
            }
        });
    }

    /**
     * Only a response that carries both a body and data updates the screen and the session.
     * Anything else leaves both as they were.
     */
    public final void observeUserInfo() {
        UserApi.fetchUserInfo(getViewLifecycleOwner(), new DefaultCallback<ApiResponse<UserInfo>>(requireContext()) {
            @Override
            public void onSuccess(Response<ApiResponse<UserInfo>> response) {
                super.onSuccess(response);
                if (response.body() != null && response.body().getData() != null) {
                    bindUserInfo(response.body().getData());
                    SessionManager.getInstance().setUser(response.body().getData());
                }
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                super.onError(errorCode, errorMessage);
            }
        });
    }


    @Override
    public void onFragmentResumed() {
        super.onFragmentResumed();
        observeUserInfo();
        observeUnreadCount();
        observeAvatarUpdate();
        UserInfoManager.getInstance().fetchInfo(getViewLifecycleOwner(), new UserInfoManager.InfoCallback() {
            @Override
            public void onSuccess(ConnectionState state) {
                // The expiry time is formatted as year/month/day and inserted into the
                // user_deadline_ string resource.
                if (state.vip) {
                    binding.ivMineVipLabel.setVisibility(View.VISIBLE);
                    binding.tvMineDeadline.setVisibility(View.VISIBLE);
                    String date = TimeUtils.format(state.expireTime, "yyyy/MM/dd");
                    binding.tvMineDeadline.setFormatText(R.string.user_deadline_, new String[]{date});
                } else {
                    binding.ivMineVipLabel.setVisibility(View.GONE);
                    binding.tvMineDeadline.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(int errorCode) {
                binding.ivMineVipLabel.setVisibility(View.GONE);
                binding.tvMineDeadline.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Shows the update-avatar hint on the child fragment manager whenever the server sets
     * needUpdateAvatar. Because this runs on every resume, the hint can appear again each time
     * while the flag stays set.
     */
    public final void observeAvatarUpdate() {
        UserApi.fetchAvatarUpdate(getViewLifecycleOwner(), new DefaultCallback<ApiResponse<HomeInfo>>(requireContext()) {
            @Override
            public void onSuccess(Response<ApiResponse<HomeInfo>> response) {
                super.onSuccess(response);
                HomeInfo info = response.body().getData();
                if (info.needUpdateAvatar) {
                    new HintUpdateAvatarDialog().show(getChildFragmentManager(), "hintUpdateAvatarDialog");
                }
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                super.onError(errorCode, errorMessage);
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        // The signature row, the nickname and tv_sign all lead to profile editing.
        if (v.getId() == R.id.ll_mine_sign || v.getId() == R.id.tv_mine_nickname || v.getId() == R.id.tv_sign) {
            EditInfoActivity.start(requireContext());
        } else if (v.getId() == R.id.iv_mine_message) {
            SystemNotifyActivity.startSystemNotifyActivity(requireContext());
        } else if (v.getId() == R.id.iv_mine_setting) {
            SettingActivity.start(requireContext());
        } else if (v.getId() == R.id.ll_mine_vip_card) {
            // The VIP and diamond screens are reached by route path with primitive set to true,
            // rather than through a direct start call.
            Router.getInstance().build("/user/login/vip/activity").withBoolean("primitive", true).navigation(requireContext());
        } else if (v.getId() == R.id.ll_mine_diamond_card) {
            Router.getInstance().build("/user/login/diamond/activity").withBoolean("primitive", true).navigation(requireContext());
        } else if (v.getId() == R.id.ll_mine_visitors_card) {
            VisitorsActivity.start(requireContext());
        } else if (v.getId() == R.id.ll_mine_my_gift_card) {
            MyGiftActivity.start(requireContext());
        } else if (v.getId() == R.id.rl_mine_head) {
            UpdateAvatarActivity.startUpdateAvatarActivity(requireContext());
        }
    }

    @Override
    public UserFragmentMineBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        // Inflates with no parent, unlike the dialogs here, which pass the container and false.
        return UserFragmentMineBinding.inflate(inflater);
    }
}
