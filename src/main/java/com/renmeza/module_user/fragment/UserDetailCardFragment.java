/*
 * Shows one user's photos or videos in a gallery-style banner, picking the kind from the card type
 * stored in the fragment arguments. newInstance puts the user id and card type into the argument
 * bundle, and onCreate reads them back. onViewCreated creates only the adapter for that type, then
 * refreshData shows loading, fetches session info and requests the matching list. The results go
 * into the adapter, and updateEmptyState switches the empty view between error, a no-data prompt
 * and hidden. Tapping the empty view or receiving a PurchaseEvent on the main thread runs
 * refreshData again.
 */
package com.renmeza.module_user.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renmeza.module_base.fragment.BaseFragment;
import com.renmeza.module_common.api.DefaultCallback;
import com.renmeza.module_common.view.EmptyView;
import com.renmeza.module_user.adapter.UserDetailCardPhotoAdapter;
import com.renmeza.module_user.adapter.UserDetailCardVideoAdapter;
import com.renmeza.module_user.databinding.UserFragmentUserDetailCardBinding;

import app.session.UserInfoManager;

import model.UserPhoto;
import model.UserVideo;

import retrofit2.Response;

import event.PurchaseEvent;

import com.renmeza.module_base.R;

import java.util.List;

import card.CardType;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

import utils.DensityUtils;

import request.ListRequest;

import userapi.UserApi;

import response.ApiResponse;

import state.ConnectionState;

public class UserDetailCardFragment extends BaseFragment<UserFragmentUserDetailCardBinding> {

    public static final String USER_ID_ARG_KEY = "intent_param_string_user_string_id";

    public static final String CARD_TYPE_ARG_KEY = "intent_param_data_card_type";

    /**
     * Both fields are filled in onCreate from the arguments; initViews and refreshData switch on
     * cardType, so it has to be set before the view is created.
     */
    public String userId;
    public CardType cardType;

    /**
     * Only the adapter matching cardType is ever created and the other stays null, so
     * loadPhotoCards must only run for PHOTO and loadVideoCards only for VIDEO.
     */
    public UserDetailCardPhotoAdapter photoAdapter;
    public UserDetailCardVideoAdapter videoAdapter;

    public static UserDetailCardFragment newInstance(String userId, CardType cardType) {
        UserDetailCardFragment fragment = new UserDetailCardFragment();
        Bundle args = new Bundle();
        args.putString(USER_ID_ARG_KEY, userId);
        args.putSerializable(CARD_TYPE_ARG_KEY, cardType);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 初始化视图
     */
    public final void initViews() {
        // Any status tap retries the whole load, including the session fetch.
        this.binding.emptyView.setOnClickStatusListener(new EmptyView.OnStatusClickListener() {
            @Override
            public void onStatusClick(View view, EmptyView.Status status) {
                refreshData();
            }
        });
        switch (cardType) {
            case PHOTO:
                // The adapter starts without data; setDatas fills it once the request succeeds.
                photoAdapter = new UserDetailCardPhotoAdapter(null, userId);
                binding.banner.setAdapter(photoAdapter);
                break;
            case VIDEO:
                videoAdapter = new UserDetailCardVideoAdapter(null, userId);
                binding.banner.setAdapter(videoAdapter);
                break;
        }
        // Applies the banner's gallery mode with 100dp converted to pixels and a 0.78 scale
        // factor, whichever adapter was set.
        binding.banner.setBannerGalleryMZ(DensityUtils.dp2px(100.0F), 0.78f);
    }

    public final void refreshData() {
        // Loading shows until onError below or updateEmptyState replaces it.
        this.binding.emptyView.showLoading();
        // The list request is only sent after fetchInfo succeeds; the ConnectionState it returns
        // is not used here.
        UserInfoManager.getInstance().fetchInfo(this, new UserInfoManager.InfoCallback() {
            @Override
            public void onSuccess(ConnectionState sessionInfo) {
                switch (cardType) {
                    case PHOTO:
                        loadPhotoCards();
                        break;
                    case VIDEO:
                        loadVideoCards();
                        break;
                }
            }

            @Override
            public void onError(int code) {
                binding.emptyView.showError();
            }
        });
    }

    /**
     * Chooses the empty-view state: count 0 with isNetworkError true shows the error view, count 0
     * without it shows the no-data prompt, and a count of 3 hides the view even if isNetworkError
     * is true.
     */
    public final void updateEmptyState(int count, boolean isNetworkError) {

        if (isNetworkError && count == 0) {
            binding.emptyView.showError();
        } else if (count == 0) {
            // Any type other than PHOTO gets the video text.
            binding.emptyView.showNoDataWithPrompt(getString(cardType == CardType.PHOTO ? R.string.user_detail_photo_no : R.string.user_detail_video_no), R.mipmap.user_detail_card_data_no);
        } else {
            binding.emptyView.hide();
        }
    }

    /**
     * 创建ViewBinding对象
     *
     * @param inflater        LayoutInflater对象
     * @param container       ViewGroup对象
     * @return ViewBinding对象
     */
    @Override
    public UserFragmentUserDetailCardBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return UserFragmentUserDetailCardBinding.inflate(inflater);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // getArguments is not null-checked, so the fragment has to be created with arguments such
        // as those newInstance sets.
        userId = args.getString(USER_ID_ARG_KEY);
        cardType = (CardType) args.getSerializable(CARD_TYPE_ARG_KEY);
    }

    /**
     * 视图创建完成回调
     *
     * @param view               视图对象
     * @param savedInstanceState 保存的实例状态
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initViews();
        // initViews runs first so the adapter exists before any response arrives.
        refreshData();
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    /**
     * VIP 状态刷新事件订阅回调
     * <p>
     * 该函数用于在会员状态刷新事件发生时，刷新页面数据。
     *
     * @param vipStatusEvent VIP 状态刷新事件对象，用于接收事件消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVipStatusRefreshEvent(PurchaseEvent vipStatusEvent) {
        refreshData();
    }

    //加载照片
    public final void loadPhotoCards() {
        UserApi.fetchPhotos(this, new ListRequest(1, 50, userId), new DefaultCallback<ApiResponse<List<UserPhoto>>>(getContext()) {
            @Override
            public void onSuccess(Response<ApiResponse<List<UserPhoto>>> response) {
                super.onSuccess(response);
                photoAdapter.setDatas(response.body().getData());
                // With two or more items the banner jumps to item 1 without animation; with zero
                // or one item the position is left unchanged.
                if (response.body().getData().size() >= 2) {
                    binding.banner.setCurrentItem(1, false);
                }
                // Passing false means an empty success shows the no-data prompt rather than the
                // error view.
                UserDetailCardFragment.this.updateEmptyState(response.body().getData().size(), false);
            }

            @Override
            public void onError(int code, String message) {
                super.onError(code, message);
                // A failed request counts as zero items with the error flag, which always shows
                // the error view.
                UserDetailCardFragment.this.updateEmptyState(0, true);
            }
        });
    }


    //加载视频
    public final void loadVideoCards() {
        // Same flow as loadPhotoCards, but it fetches videos and fills videoAdapter.
        UserApi.fetchVideos(this, new ListRequest(1, 50, userId), new DefaultCallback<ApiResponse<List<UserVideo>>>(getContext()) {
            @Override
            public void onSuccess(Response<ApiResponse<List<UserVideo>>> response) {
                super.onSuccess(response);
                videoAdapter.setDatas(response.body().getData());
                if (response.body().getData().size() >= 2) {
                    binding.banner.setCurrentItem(1, false);
                }
                UserDetailCardFragment.this.updateEmptyState(response.body().getData().size(), false);
            }

            @Override
            public void onError(int code, String message) {
                super.onError(code, message);
                UserDetailCardFragment.this.updateEmptyState(0, true);
            }
        });
    }
}
