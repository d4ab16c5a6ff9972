package com.renmeza.module_show.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.renmeza.module_base.fragment.BaseFragment;
import com.renmeza.module_common.api.DefaultCallback;
import com.renmeza.module_show.databinding.ShowFragmentNearbyMapBinding;
import com.renmeza.module_show.databinding.ShowItemNearbyMapBinding;

import java.util.List;

import api.HomeApi;
import app.session.ImageOptions;
import model.UserInfo;
import response.ApiResponse;
import retrofit2.Response;
import router.Router;
import router.ShowRouterPaths;
import router.UserRouterPaths;
import utils.DensityUtils;

/**
 * The nearby map: the server's nearby users as heads around the signed-in user's mark, nearer
 * users closer to it. A head opens the user's profile; search and locate ask again.
 */
@Route(path = ShowRouterPaths.SHOW_NEARBY_MAP_FRAGMENT_PATH, name = "Nearby map")
public class NearbyMapFragment extends BaseFragment<ShowFragmentNearbyMapBinding> {

    /** Turn between two heads (the golden angle), so heads spread evenly around the centre. */
    private static final double STEP = Math.PI * (3 - Math.sqrt(5));

    @Override
    public ShowFragmentNearbyMapBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return ShowFragmentNearbyMapBinding.inflate(inflater, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.searchLayout.setOnClickListener(v -> load());
        binding.search1Image.setOnClickListener(v -> load());
        binding.locationImage.setOnClickListener(v -> load());
        // Tapping the state view in any status loads again.
        binding.loadingView.setOnClickStatusListener((v, status) -> load());
        load();
    }

    private void load() {
        binding.loadingView.showLoading();
        HomeApi.fetchNearby(this, new DefaultCallback<ApiResponse<List<UserInfo>>>() {
            @Override
            public void onSuccess(Response<ApiResponse<List<UserInfo>>> response) {
                List<UserInfo> users = response.body().getData();
                showUsers(users);
                // Heads are drawn before the state is chosen. An empty or null list shows the
                // no-data state over an empty map.
                if (users == null || users.isEmpty()) {
                    binding.loadingView.showNoData();
                } else {
                    binding.loadingView.hide();
                }
            }

            @Override
            public void onError(int code, String message) {
                super.onError(code, message);
                binding.loadingView.showError();
            }
        });
    }

    private void showUsers(@Nullable List<UserInfo> users) {
        // Cleared on every load, so a repeated search or locate does not stack a second set of
        // heads.
        binding.usersLayout.removeAllViews();
        if (users == null) {
            return;
        }
        int size = DensityUtils.dp2px(48);
        for (int i = 0; i < users.size(); i++) {
            UserInfo user = users.get(i);
            ShowItemNearbyMapBinding item = ShowItemNearbyMapBinding.inflate(getLayoutInflater(), binding.usersLayout, false);
            // Gravity.CENTER puts every head at the centre, so the translations below are offsets
            // from the centre.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size, size, Gravity.CENTER);
            item.getRoot().setLayoutParams(params);
            // The list comes nearest first: the n-th head sits further out than the one before.
            double radius = DensityUtils.dp2px(70) + i * DensityUtils.dp2px(14);
            // For example, head 0 sits 70 dp out at angle 0, right of centre. Head 1 sits 84 dp
            // out, about 137.5° further round, and head 10 sits 210 dp out.
            item.getRoot().setTranslationX((float) (radius * Math.cos(i * STEP)));
            // Screen y grows downward, so increasing angles turn clockwise on screen.
            item.getRoot().setTranslationY((float) (radius * Math.sin(i * STEP)));
            Glide.with(this).load(user.getAvatar()).apply(ImageOptions.avatar(user.getGender())).into(item.headImage);
            item.getRoot().setOnClickListener(v -> Router.getInstance()
                    .build(UserRouterPaths.USER_DETAIL_ACTIVITY_PATH)
                    .withString(UserRouterPaths.USER_STRING_ID_KEY, user.getUserStringId())
                    .navigation(getContext()));
            binding.usersLayout.addView(item.getRoot());
        }
    }
}
