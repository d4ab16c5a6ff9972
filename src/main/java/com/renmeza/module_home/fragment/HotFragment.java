/*
 * Shows a two-column grid of popular users with a horizontal "today" strip as its header, paged
 * through pull-to-refresh and load-more, and lets the viewer greet or message users. After the
 * view is created, initViews wires the lists and listeners, then loadRegion fetches VIP status,
 * settles the region filter and starts both loadTodayHeader and loadHotList(1). The fields page,
 * region and sayHiEnabled are shared between these callbacks: region may be changed by a dialog
 * choice only for VIP users, and sayHiEnabled decides whether the bulk greeting dialog may open.
 * EventBus subscribers keep both lists in step with block, greeting and purchase events.
 */
package com.renmeza.module_home.fragment;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.renmeza.module_base.fragment.BaseFragment;
import com.renmeza.module_common.api.DefaultCallback;
import com.renmeza.module_common.dialog.VipInterceptDialog;
import com.renmeza.module_common.route.service.interfaces.msg.ChatService;
import com.renmeza.module_common.view.EmptyView;
import com.renmeza.module_home.adapter.HotAdapter;
import com.renmeza.module_home.adapter.TodayAdapter;
import com.renmeza.module_home.databinding.HomeFragmentHotBinding;
import com.renmeza.module_home.databinding.HomeFragmentHotHeaderBinding;
import com.renmeza.module_home.dialog.ExposureDialogFragment;
import com.renmeza.module_home.dialog.RegionChooseDialogFragment;
import com.renmeza.module_home.dialog.SayHiDialogFragment;

import model.UserInfo;

import retrofit2.Response;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.session.SessionManager;
import app.session.UserInfoManager;

import org.greenrobot.eventbus.ThreadMode;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import screen.ScreenUtils;

import request.SayHiToUserRequest;

import toast.ToastUtils;

import paging.PageRequest;

import com.renmeza.module_base.R;

import router.Router;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import state.ConnectionState;

import api.service.ApiRepository;

import event.BlockEvent;
import event.PurchaseEvent;
import event.SayHiEvent;

import bean.HotData;

import entity.SayHiResult;

import response.ApiResponse;

import request.ApiRequests;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@Route(path = "/home/hot/fragment", name = "Hot")
public class HotFragment extends BaseFragment<HomeFragmentHotBinding> implements SayHiDialogFragment.SayHiResultListener {

    /**
     * Backs the grid; its data size decides whether loading, error or no-data states show, and its
     * header view sits at adapter position 0.
     */
    private HotAdapter hotAdapter;
    /**
     * Last page that arrived successfully; written only in loadHotList's success callback and
     * reset to 1 on refresh.
     */
    private int page = 1;
    /**
     * Region filter sent with every page request; empty until loadRegion fills it from the session
     * user or a VIP picks one in the dialog.
     */
    private String region = "";
    private TodayAdapter todayAdapter;
    private HomeFragmentHotHeaderBinding headerBinding;
    /**
     * Taken from each header response; a VIP tapping the today item gets the bulk greeting dialog
     * only while this is true.
     */
    private boolean sayHiEnabled = false;

    @Override
    public HomeFragmentHotBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return HomeFragmentHotBinding.inflate(inflater);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initViews must run first because loadRegion reads hotAdapter, which is created there.
        initViews();
        loadRegion();
    }

    /**
     * Requests 30 users of the given region; page 1 replaces the list and any later page appends,
     * so rows from a failed refresh stay on screen.
     */
    private void loadHotList(int page) {
        // The spinner only covers an empty list, so a refresh over existing rows keeps them
        // visible.
        if (hotAdapter.getData().size() == 0) {
            binding.emptyView.showLoading();
        }
        PageRequest request = new PageRequest(page, 30, region);
        ApiRequests.requestList(this, request, new DefaultCallback<ApiResponse<List<UserInfo>>>(getContext()) {
            @Override
            public void onSuccess(Response<ApiResponse<List<UserInfo>>> response) {
                super.onSuccess(response);
                // The requested page is committed here, so a failure leaves the counter where it
                // was.
                HotFragment.this.page = page;
                if (page == 1) {
                    // A fresh first page re-enables load-more after an earlier empty page disabled
                    // it.
                    binding.smartRefreshLayout.resetNoMoreData();
                    hotAdapter.setList(response.body().getData());
                } else {
                    hotAdapter.addData(response.body().getData());
                }
                // Only an empty page ends paging: if page 3 returns 0 users, page becomes 3,
                // nothing is appended and load-more stops until the next page-1 success.
                if (response.body().getData().size() == 0) {
                    binding.smartRefreshLayout.finishLoadMoreWithNoMoreData();
                }
                applyEmptyState(false);
            }

            @Override
            public void onError(int code, String message) {
                super.onError(code, message);
                // The error view appears only if no rows are loaded; otherwise the existing rows
                // stay.
                applyEmptyState(true);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Both indicators are stopped whatever the outcome, since the same callback serves
                // refresh and load-more.
                binding.smartRefreshLayout.finishRefresh();
                binding.smartRefreshLayout.finishLoadMore();
            }
        });
    }

    private void initViews() {
        // Pads the action bar by the status bar height so its content sits below the status bar.
        binding.includeActionBar.getRoot().setPadding(0, ScreenUtils.getStatusBarHeight(getActivity()), 0, 0);
        binding.includeActionBar.llRegionChoose.setOnClickListener(this::showRegionsDialog);
        binding.emptyView.setOnClickStatusListener(new EmptyView.OnStatusClickListener() {
            @Override
            public void onStatusClick(View v, EmptyView.Status status) {
                // Tapping the error or no-data view repeats the whole chain, including the VIP
                // check and the header request.
                loadRegion();
            }
        });

        binding.smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page counter moves forward only when the next page arrives, so a failed
                // page is asked for again on the next load-more.
                loadHotList(page + 1);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting here is covered again by loadHotList(1), which sets page to 1 on
                // success.
                page = 1;
                loadRegion();
            }
        });

        binding.rvHot.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        hotAdapter = new HotAdapter();
        binding.rvHot.setAdapter(hotAdapter);

        hotAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                UserInfo userInfo = hotAdapter.getItem(position);
                Router.getInstance().build("/user/detail/activity")
                        .withString("userStringId", userInfo.getUserStringId())
                        .navigation(getActivity());
            }
        });

        // Only these two child views are reported to onItemChildClick.
        hotAdapter.addChildClickViewIds(R.id.iv_hi, R.id.iv_msg);

        hotAdapter.setOnItemChildClickListener(this::onItemChildClick);
        // The header is inflated without a parent, added to the adapter and hidden until the
        // header request returns users; because it is always added, data index i is adapter
        // position i + 1.
        headerBinding = HomeFragmentHotHeaderBinding.inflate(getLayoutInflater(), null, false);
        hotAdapter.addHeaderView(headerBinding.getRoot());
        headerBinding.getRoot().setVisibility(View.GONE);
        headerBinding.rvToday.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        todayAdapter = new TodayAdapter();
        headerBinding.rvToday.setAdapter(todayAdapter);
        headerBinding.todayItem.getRoot().setOnClickListener(this::onCheckExposure);
        todayAdapter.setOnItemClickListener(this::onTodayItemClick);
    }

    private void showRegionsDialog(View view) {
        RegionChooseDialogFragment.show(this, getChildFragmentManager(), this::onRegionSelected);
    }

    private void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        UserInfo userInfo = hotAdapter.getData().get(position);
        if (view.getId() == R.id.iv_hi) {
            sayHi(userInfo);
        } else if (view.getId() == R.id.iv_msg) {
            Router.getInstance()
                    .build("/chat/social_contact/activity")
                    .withString("jump_into_chat_act", new Gson().toJson(userInfo))
                    .navigation(getContext());
        }
    }

    private void onTodayItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        UserInfo userInfo = todayAdapter.getItem(position);
        Router.getInstance()
                .build("/user/detail/activity")
                .withString("userStringId", userInfo.getUserStringId())
                .navigation(getActivity());
    }

    /**
     * A VIP with greeting enabled gets the bulk dialog, a VIP without it gets a warning toast, and
     * a non-VIP or a failed status fetch gets the exposure dialog.
     */
    private void onCheckExposure(View view) {
        UserInfoManager.getInstance().fetchInfo(this, new UserInfoManager.InfoCallback() {
            @Override
            public void onSuccess(ConnectionState connectionState) {
                if (connectionState.vip) {
                    if (sayHiEnabled) {
                        ArrayList<String> userIds = new ArrayList<>();
                        for (UserInfo userInfo : todayAdapter.getData()) {
                            // Users without an id are skipped, so the dialog may list fewer ids
                            // than the strip shows.
                            if (!TextUtils.isEmpty(userInfo.getUserStringId())) {
                                userIds.add(userInfo.getUserStringId());
                            }
                        }
                        // Passing this fragment as the listener routes the entered text to
                        // onMessageSent.
                        SayHiDialogFragment.show(getChildFragmentManager(), userIds, HotFragment.this);
                    } else {
                        ToastUtils.warning(getActivity(), getString(R.string.home_hot_say_hello_already_used_prompt)).show();
                    }
                } else {
                    ExposureDialogFragment.show(getChildFragmentManager());
                }
            }

            @Override
            public void onError(int errCode) {
                ExposureDialogFragment.show(getChildFragmentManager());
            }
        });
    }

    private void loadTodayHeader() {
        ApiRequests.fetchHotHeader(this, new DefaultCallback<ApiResponse<HotData>>(getContext()) {
            @Override
            public void onSuccess(Response<ApiResponse<HotData>> response) {
                super.onSuccess(response);
                // Refreshed on every header load, including the reload after a bulk greeting.
                sayHiEnabled = response.body().getData().isSayHiEnabled();
                List<UserInfo> userList = response.body().getData().getUsers();
                // A null or empty user list hides the header; the previous todayAdapter data is
                // left in place but not shown.
                if (userList != null && userList.size() > 0) {
                    todayAdapter.setList(response.body().getData().getUsers());
                    headerBinding.getRoot().setVisibility(View.VISIBLE);
                } else {
                    headerBinding.getRoot().setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(int code, String message) {
                super.onError(code, message);
                headerBinding.getRoot().setVisibility(View.GONE);
            }
        });
    }

    /**
     * Decides where the region comes from before any list request is made, so page requests always
     * carry the settled region.
     */
    private void loadRegion() {
        if (hotAdapter.getData().size() == 0) {
            binding.emptyView.showLoading();
        }
        UserInfoManager.getInstance().fetchInfo(this, new UserInfoManager.InfoCallback() {
            @Override
            public void onSuccess(ConnectionState connectionState) {
                // A VIP keeps the current region, which may have come from the dialog; anyone else
                // is forced to the session user's region, and any exception there, such as a
                // missing user, falls back to an empty region.
                if (!connectionState.vip) {
                    try {
                        region = SessionManager.getInstance().getUser().getRegion();
                    } catch (Exception e) {
                        region = "";
                        e.printStackTrace();
                    }
                }
                // Header and first page are requested at the same time; neither waits for the
                // other.
                loadTodayHeader();
                loadHotList(1);
            }

            @Override
            public void onError(int errCode) {
                // A failed status fetch is handled like a non-VIP user.
                try {
                    region = SessionManager.getInstance().getUser().getRegion();
                } catch (Exception e) {
                    region = "";
                    e.printStackTrace();
                }
                loadTodayHeader();
                loadHotList(1);
            }
        });
    }

    /**
     * Choosing the current region does nothing; a different one is applied only for a VIP, and
     * autoRefresh then runs onRefresh and loadRegion, which keeps it because the user is VIP.
     * Non-VIP users and failed status fetches go to the VIP screen with the region unchanged.
     */
    public void onRegionSelected(String newRegion) {
        if (!region.equals(newRegion)) {
            UserInfoManager.getInstance().fetchInfo(this, new UserInfoManager.InfoCallback() {
                @Override
                public void onSuccess(ConnectionState connectionState) {
                    if (connectionState.vip) {
                        region = newRegion;
                        binding.smartRefreshLayout.autoRefresh();
                    } else {
                        Router.getInstance().build("/user/login/vip/activity").navigation(getActivity());
                    }
                }

                @Override
                public void onError(int errCode) {
                    Router.getInstance().build("/user/login/vip/activity").navigation(getActivity());
                }
            });
        }
    }

    @Override
    public void onMessageSent(String message) {
        for (UserInfo userInfo : todayAdapter.getData()) {
            if (userInfo != null && !TextUtils.isEmpty(userInfo.getChatId())) {
                sendSayHi(userInfo, message, "1");
            }
        }
        loadTodayHeader();
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    private void sayHi(final UserInfo userInfo) {
        // Asks the server to record the greeting first; the chat message is only sent after it
        // succeeds and returns data.
        ApiRepository.sayHi(this, new SayHiToUserRequest(userInfo.getUserStringId()), new DefaultCallback<ApiResponse<SayHiResult>>(getContext()) {
            @Override
            public void onSuccess(Response<ApiResponse<SayHiResult>> response) {
                super.onSuccess(response);
                ToastUtils.success(getContext(), getString(R.string.home_say_hi_success_prompt)).show();
                // Posting the event lets onSayHiEvent here, and any other subscriber, mark the
                // user as greeted.
                EventBus.getDefault().post(new SayHiEvent(userInfo.getUserStringId()));
                if (response.body().getData() != null) {
                    // The server-supplied appendix travels with the greeting; message is null, so
                    // the default text is used.
                    sendSayHi(userInfo, null, response.body().getData().getAppendix());
                }
            }

            @Override
            public void onError(int code, String message) {
                super.onError(code, message);
                // Code 14 opens the intercept dialog, where cancel leads to the VIP screen and
                // confirm only closes it; other codes besides 27 end in a failure toast.
                if (code == 14) {
                    VipInterceptDialog vipInterceptDialog = VipInterceptDialog.newInstance();
                    vipInterceptDialog.setTitle(getResources().getString(R.string.five_say_hello_to_recharge));
                    vipInterceptDialog.setListener(new VipInterceptDialog.VipActionListener() {
                        @Override
                        public void onCancel() {
                            Router.getInstance().build("/user/login/vip/activity").navigation(getContext());
                            vipInterceptDialog.dismiss();
                        }

                        @Override
                        public void onConfirm() {
                            vipInterceptDialog.dismiss();
                        }
                    });
                    vipInterceptDialog.show(getChildFragmentManager(), "vipInterceptDialog");
                } else if (code == 27) {
                    //已经打过招呼了。刷新列表，将已打过招呼置灰。
                    EventBus.getDefault().post(new SayHiEvent(userInfo.getUserStringId()));
                } else {
                    ToastUtils.error(getContext(), getString(R.string.home_dialog_say_hi_failure_prompt)).show();
                }
            }
        });
    }

    private void sendSayHi(UserInfo userInfo, String message, String appendix) {
        // A null or empty message falls back to the default greeting string.
        if (TextUtils.isEmpty(message)) {
            message = getString(R.string.home_dialog_say_hi_content_default);
        }
        // The chat service is looked up through the router each time; if it resolves to null,
        // nothing is sent and no error is shown.
        ChatService chatService = (ChatService) Router.getInstance().build("/chat/service").navigation(getContext());
        if (chatService != null) {
            chatService.sendGreeting(getContext(), userInfo.getChatId(), userInfo.getNickName(), message, appendix);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVipStatusRefreshEvent(PurchaseEvent purchaseEvent) {
        // Reloads through onRefresh and loadRegion so the new VIP status decides the region and
        // content.
        binding.smartRefreshLayout.autoRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBlockEvent(BlockEvent blockEvent) {
        if (todayAdapter != null) {
            // Removing through the iterator lets entries be dropped while walking the list; a full
            // notify follows because positions may shift.
            for (Iterator<UserInfo> iterator = todayAdapter.getData().iterator(); iterator.hasNext(); ) {
                UserInfo next = iterator.next();
                if (blockEvent.userId.equals(next.getUserStringId())) {
                    iterator.remove();
                }
            }
            todayAdapter.notifyDataSetChanged();
        }

        if (hotAdapter != null) {
            for (Iterator<UserInfo> iterator = hotAdapter.getData().iterator(); iterator.hasNext(); ) {
                UserInfo next = iterator.next();
                if (blockEvent.userId.equals(next.getUserStringId())) {
                    iterator.remove();
                }
            }
            hotAdapter.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSayHiEvent(SayHiEvent sayHiEvent) {
        if (hotAdapter != null) {
            // The loop continues past the first match, so every row with that id is marked.
            for (int i = 0; i < hotAdapter.getData().size(); i++) {
                UserInfo next = hotAdapter.getData().get(i);
                if (sayHiEvent.userId.equals(next.getUserStringId())) {
                    next.setSaidHi(true);
                    // The payload lets the adapter rebind just the greeting state instead of the
                    // whole cell.
                    hotAdapter.notifyItemChanged(i + 1, HotAdapter.SAY_HI_PAYLOAD);//兼容一个header
                }
            }
        }
    }

    /**
     * With rows present the status view is hidden even after an error; with none, an error shows
     * the error view and a successful empty load shows no-data.
     */
    private void applyEmptyState(boolean error) {
        if (error && hotAdapter.getData().size() == 0) {
            binding.emptyView.showError();
        } else if (hotAdapter.getData().size() == 0) {
            binding.emptyView.showNoData();
        } else {
            binding.emptyView.hide();
        }
    }
}
