/*
 * Lists the users who visited the current user's profile, in one of two layouts chosen by VIP
 * status. Every onStart fetches user info: VIP users get listMode 1, a full linear list with
 * detail and video-chat taps; others get listMode 0, a three-column grid with a hint and an unlock
 * button. Visitors reload only when the mode is unknown (-1) or has changed, so returning with the
 * same status keeps the current list. Every failure resets listMode to -1, so the error view's
 * retry loads the list again.
 */
package com.renmeza.module_user.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renmeza.module_base.activity.BaseActivity;
import com.renmeza.module_common.api.DefaultCallback;
import com.renmeza.module_common.route.service.interfaces.msg.ChatService;
import com.renmeza.module_common.view.EmptyView;
import com.renmeza.module_user.adapter.VisitorsAdapter;
import com.renmeza.module_user.databinding.UserActivityVisitorsBinding;

import model.UserInfo;

import retrofit2.Response;

import com.renmeza.module_base.R;

import java.util.List;

import app.session.SessionManager;
import app.session.UserInfoManager;

import utils.DensityUtils;

import span.TextSpanBuilder;

import response.ApiResponse;

import state.ConnectionState;

import userapi.UserApi;

import router.Router;

public class VisitorsActivity extends BaseActivity<UserActivityVisitorsBinding> {

    @Override
    public UserActivityVisitorsBinding createBinding() {
        return UserActivityVisitorsBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSuperActionBar().setTitle(getResources().getString(R.string.user_Visitors));
        binding.loadingView.setOnClickStatusListener(this::onEmptyStatusClicked);
        // The loading state is shown only here. Later reloads from onStart replace the list
        // without showing it again.
        binding.loadingView.showLoading();
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs each time the screen returns, for example after the VIP screen, so a
        // changed status switches the layout.
        observeVisitorState();
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, VisitorsActivity.class));
    }

    private void onVipClicked(View v) {
        Router.getInstance().build("/user/login/vip/activity").navigation(this);
    }

    private void onVideoClicked(VisitorsAdapter adapter, BaseQuickAdapter<?, ?> baseAdapter, View view, int position) {
        UserInfo userInfo = adapter.getItemOrNull(position);
        if (userInfo == null) {
            return;
        }
        if (view.getId() == R.id.iv_video) {
            // The chat service is looked up through the router, and the chat request is skipped if
            // navigation returns null.
            ChatService chatService = (ChatService) Router.getInstance().build("/chat/service").navigation(this);
            if (null != chatService) {
                chatService.requestChat(this, this, userInfo, 1);
            }
        }
    }

    private void onVisitorItemClicked(VisitorsAdapter adapter, BaseQuickAdapter<?, ?> baseAdapter, View view, int position) {
        UserInfo userInfo = adapter.getItemOrNull(position);
        if (userInfo != null) {
            Router.getInstance().build("/user/detail/activity").withString("userStringId", userInfo.getUserStringId()).navigation(this);
        }
    }

    private void onRecentItemClicked(VisitorsAdapter adapter, BaseQuickAdapter<?, ?> baseAdapter, View view, int position) {
        // In the grid, positions 0 to 2 open user details; any later position opens the VIP
        // screen. With five visitors, tapping position 3 goes to VIP.
        if (position <= 2) {
            // 查看用户详情
            UserInfo userInfo = adapter.getItemOrNull(position);
            if (userInfo != null) {
                Router.getInstance().build("/user/detail/activity").withString("userStringId", userInfo.getUserStringId()).navigation(this);
            }
        } else {
            // 跳转会员界面
            Router.getInstance().build("/user/login/vip/activity").navigation(this);
        }
    }

    private void onEmptyStatusClicked(View view, EmptyView.Status status) {
        if (status == EmptyView.Status.error) {
            // Reloading works because both error paths set listMode to -1, so observeVisitorState
            // always calls loadVisitors again.
            binding.loadingView.showLoading();
            observeVisitorState();
        }
    }

    /**
     * -1 means no list is loaded for any mode yet.
     */
    public int listMode = -1; //0九宫格 ； 1列表

    public final void observeVisitorState() {
        UserInfoManager.getInstance().fetchInfo(this, new UserInfoManager.InfoCallback() {
            @Override
            public void onSuccess(ConnectionState connectionState) {
                int mode = connectionState.vip ? 1 : 0;
                // First start: -1, so load. Return with the same status: 0 equals 0, no load.
                // Becoming VIP: 0 becomes 1, reload in the list layout.
                if (listMode == -1 || listMode != mode) {
                    loadVisitors();
                }
                // loadVisitors' success handler reads listMode again to pick the layout, so this
                // value decides how the response is drawn.
                listMode = mode;
            }

            @Override
            public void onError(int loginState) {
                listMode = -1;
                binding.loadingView.showError();
            }
        });
    }


    public final void loadVisitors() {
        UserApi.getVisitors(this, new DefaultCallback<ApiResponse<List<UserInfo>>>(this) {
            @Override
            public void onSuccess(Response<ApiResponse<List<UserInfo>>> response) {
                super.onSuccess(response);
                List<UserInfo> data = response.body().getData();
                // Mode 1 draws the full list; every other value draws the grid.
                if (listMode == 1) {
                    renderAllVisitors(data);
                } else {
                    renderRecentVisitors(data);
                }
                // An empty result shows the no-data view with an empty prompt and the visitor
                // image instead of an empty list.
                if (data.size() > 0) {
                    binding.loadingView.hide();
                } else {
                    binding.loadingView.showNoDataWithPrompt("", R.drawable.user_visitor_nodata);
                }
            }

            @Override
            public void onError(int code, String message) {
                super.onError(code, message);
                // not loaded: the retry loads the list again
                listMode = -1;
                binding.loadingView.showError();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    public final void renderRecentVisitors(List<UserInfo> data) {
        binding.tvUnlockVip.setVisibility(View.VISIBLE);
        UserInfo userInfo = SessionManager.getInstance().getUser();
        if (userInfo != null) {
            binding.tvVisitorHint.setVisibility(View.VISIBLE);
            // The hint inserts the logged-in user's name in the theme colour at text size 20.
            binding.tvVisitorHint.setFormatText(R.string.user_recent_visitor_hint, new TextSpanBuilder[]{TextSpanBuilder.create().color(R.color.theme_color).textSize(20).text(userInfo.getName())});
        } else {
            binding.tvVisitorHint.setVisibility(View.GONE);
        }
        // Each render makes a new adapter and layout manager for the shared RecyclerView, so
        // switching modes replaces both.
        VisitorsAdapter adapter = new VisitorsAdapter(false, data);
        binding.rvVisitor.setAdapter(adapter);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        binding.rvVisitor.setLayoutManager(gridLayoutManager);
        // The grid adds 30dp side padding; renderAllVisitors resets it to 0 because the same
        // RecyclerView is reused.
        binding.rvVisitor.setPadding(DensityUtils.dp2px(30), 0, DensityUtils.dp2px(30), 0);
        adapter.setOnItemClickListener((baseAdapter, view, position) -> onRecentItemClicked(adapter, baseAdapter, view, position));
        binding.tvUnlockVip.setOnClickListener(this::onVipClicked);
    }

    public final void renderAllVisitors(List<UserInfo> data) {
        binding.tvVisitorHint.setVisibility(View.GONE);
        binding.tvUnlockVip.setVisibility(View.GONE);
        VisitorsAdapter adapter = new VisitorsAdapter(true, data);
        binding.rvVisitor.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        binding.rvVisitor.setLayoutManager(layoutManager);
        binding.rvVisitor.setPadding(0, 0, 0, 0);
        adapter.setOnItemClickListener((baseAdapter, view, position) -> onVisitorItemClicked(adapter, baseAdapter, view, position));
        // Only the iv_video child is registered for clicks, and onVideoClicked checks the id again
        // before requesting a chat.
        adapter.addChildClickViewIds(R.id.iv_video);
        adapter.setOnItemChildClickListener((baseAdapter, view, position) -> onVideoClicked(adapter, baseAdapter, view, position));
    }
}
