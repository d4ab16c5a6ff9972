package com.renmeza.module_user.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.renmeza.module_base.R;
import com.renmeza.module_base.activity.BaseActivity;
import com.renmeza.module_common.api.DefaultCallback;
import com.renmeza.module_common.view.EmptyView;
import com.renmeza.module_user.adapter.SystemNotifyAdapter;
import com.renmeza.module_user.databinding.UserActivitySystemNotificationBinding;

import java.util.List;

import model.NotifyItem;
import response.ApiResponse;
import retrofit2.Response;

/**
 * The system notifications, the latest first; reading them clears the unread mark of the mine tab.
 * Pulling the list down loads it again.
 */
public class SystemNotifyActivity extends BaseActivity<UserActivitySystemNotificationBinding> {

    public SystemNotifyAdapter adapter;

    public static void startSystemNotifyActivity(Context context) {
        context.startActivity(new Intent(context, SystemNotifyActivity.class));
    }

    @Override
    public UserActivitySystemNotificationBinding createBinding() {
        return UserActivitySystemNotificationBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSuperActionBar().setTitleText(getString(R.string.user_system_notifications));
        adapter = new SystemNotifyAdapter();
        binding.rvNotify.setLayoutManager(new LinearLayoutManager(this));
        binding.rvNotify.setAdapter(adapter);
        // The whole list comes in one call, and each refresh replaces it, so there is no paging.
        binding.smartRefreshLayout.setEnableLoadMore(false);
        binding.smartRefreshLayout.setOnRefreshListener(layout -> loadNotifications());
        binding.loadingView.setOnClickStatusListener((view, status) -> {
            if (status == EmptyView.Status.error) {
                binding.loadingView.showLoading();
                loadNotifications();
            }
        });
        // The loading view appears only for the first load and for a retry. A pull keeps the
        // current list until the answer arrives.
        binding.loadingView.showLoading();
        loadNotifications();
    }

    public final void loadNotifications() {
        userapi.UserApi.fetchNotifications(this, new DefaultCallback<ApiResponse<List<NotifyItem>>>() {
            @Override
            public void onSuccess(Response<ApiResponse<List<NotifyItem>>> response) {
                List<NotifyItem> list = response.body().getData();
                // The list is set before the status is chosen. A null or empty list shows the
                // no-data view.
                adapter.setList(list);
                if (list != null && !list.isEmpty()) {
                    binding.loadingView.hide();
                } else {
                    binding.loadingView.showNoData();
                }
            }

            @Override
            public void onError(int code, String message) {
                super.onError(code, message);
                // A failed load shows the error view, and tapping it loads again.
                binding.loadingView.showError();
            }

            @Override
            public void onFinish() {
                // This runs after both success and error, so the pull indicator always stops, even
                // for loads that did not start with a pull.
                binding.smartRefreshLayout.finishRefresh();
            }
        });
    }
}
