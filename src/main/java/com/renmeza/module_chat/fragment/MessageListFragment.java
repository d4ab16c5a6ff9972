package com.renmeza.module_chat.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.renmeza.module_base.R;
import com.renmeza.module_base.fragment.BaseFragment;
import com.renmeza.module_chat.activity.TeamMsgActivity;
import com.renmeza.module_chat.adapter.AnchorBannerAdapter;
import com.renmeza.module_chat.adapter.MessageListAdapter;
import com.renmeza.module_chat.databinding.ChatFragmentMessageListBinding;
import com.renmeza.module_chat.databinding.ChatItemMessageListBinding;
import com.renmeza.module_common.api.DefaultCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import api.ApiClient;
import bean.HotData;
import bean.RecentSession;
import model.UserInfo;
import request.ApiRequests;
import request.UserIdsRequest;
import response.ApiResponse;
import retrofit2.Response;
import router.ChatRouterPaths;
import router.Router;
import router.UserRouterPaths;

/**
 * The conversation list: the IM client's recent conversations with their unread counts, each with
 * the user on its other side (from the server); a row opens the chat. Above it, a banner of users
 * to start a chat with, and the app team's row that opens its official messages.
 */
@Route(path = ChatRouterPaths.CHAT_LIST_FRAGMENT_PATH, name = "Messages")
public class MessageListFragment extends BaseFragment<ChatFragmentMessageListBinding> {

    private MessageListAdapter adapter;

    /** New messages change the rows' last message and unread count. */
    private final Observer<List<IMMessage>> incoming = messages -> loadSessions();

    @Override
    public ChatFragmentMessageListBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return ChatFragmentMessageListBinding.inflate(inflater, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new MessageListAdapter();
        binding.rvMsgList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvMsgList.setAdapter(adapter);
        // the app's team (official messages) heads the list
        ChatItemMessageListBinding team = ChatItemMessageListBinding.inflate(getLayoutInflater(), binding.rvMsgList, false);
        team.ivAvatar.setImageResource(R.drawable.common_icon_logo);
        team.tvName.setText(getString(R.string.app_team, getString(R.string.app_name)));
        team.statusLayout.setVisibility(View.GONE);
        team.tvContent.setVisibility(View.GONE);
        team.tvTime.setVisibility(View.GONE);
        team.tvUnread.setVisibility(View.GONE);
        team.getRoot().setOnClickListener(v -> TeamMsgActivity.start(v.getContext()));
        adapter.addHeaderView(team.getRoot());
        adapter.setOnItemClickListener((a, v, position) -> openChat(adapter.getItem(position).user));
        binding.refresh.setOnRefreshListener(this::loadSessions);
        binding.emptyView.setOnClickStatusListener((v, status) -> loadSessions());
        // The same observer instance is unregistered in onDestroyView. Keep the two in step, or
        // new messages would call loadSessions on a fragment whose view is gone.
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(incoming, true);
        loadBanner();
        loadSessions();
    }

    @Override
    public void onDestroyView() {
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(incoming, false);
        super.onDestroyView();
    }

    /** Coming back to the tab (after a chat, say) shows the counts as they are now. */
    @Override
    public void onFragmentResumed() {
        // The adapter is null until onViewCreated, so a resume before the view exists does
        // nothing.
        if (adapter != null) {
            loadSessions();
        }
    }

    private void loadSessions() {
        // The banner shows whenever the IM client is not logged in. The query still runs.
        binding.tvImState.setVisibility(NIMClient.getStatus() == StatusCode.LOGINED ? View.GONE : View.VISIBLE);
        // The loading state shows only when there are no rows yet. Refreshing over a loaded list
        // keeps the rows visible.
        if (adapter.getData().isEmpty()) {
            binding.emptyView.showLoading();
        }
        NIMClient.getService(MsgService.class).queryRecentContacts().setCallback(new RequestCallbackWrapper<List<RecentContact>>() {
            @Override
            public void onResult(int code, List<RecentContact> contacts, Throwable exception) {
                // Null contacts count as a failure and an empty list as no conversations. Only a
                // non-empty list needs the server lookup.
                if (contacts == null) {
                    showSessions(null);
                } else if (contacts.isEmpty()) {
                    showSessions(new ArrayList<>());
                } else {
                    loadUsers(contacts);
                }
            }
        });
    }

    /** Puts the user of each conversation beside it; conversations whose user is unknown are left out. */
    private void loadUsers(List<RecentContact> contacts) {
        // One request covers every contact ID. The rows keep the IM client's order, not the
        // server's.
        List<String> accounts = new ArrayList<>();
        for (RecentContact contact : contacts) {
            accounts.add(contact.getContactId());
        }
        ApiClient.getUsers(this, new UserIdsRequest(accounts), new DefaultCallback<ApiResponse<List<UserInfo>>>() {
            @Override
            public void onSuccess(Response<ApiResponse<List<UserInfo>>> response) {
                // Keyed by account, so a repeated account keeps the last user. E.g. 5 contacts
                // with 4 users returned gives 4 rows.
                Map<String, UserInfo> users = new HashMap<>();
                for (UserInfo user : response.body().getData()) {
                    users.put(user.getAccount(), user);
                }
                List<RecentSession> sessions = new ArrayList<>();
                for (RecentContact contact : contacts) {
                    UserInfo user = users.get(contact.getContactId());
                    if (user != null) {
                        sessions.add(new RecentSession(user, contact));
                    }
                }
                showSessions(sessions);
            }

            @Override
            public void onError(int code, String message) {
                super.onError(code, message);
                // On failure the current rows stay. The error page shows only if there are none.
                showSessions(null);
            }
        });
    }

    /** Null means the list could not be loaded. */
    private void showSessions(@Nullable List<RecentSession> sessions) {
        // Stops the pull-to-refresh indicator on every outcome, success or failure.
        binding.refresh.setRefreshing(false);
        // Null leaves the current rows as they are. An empty list clears them.
        if (sessions != null) {
            adapter.setList(sessions);
        }
        // If rows are present, the empty view hides. If there are none and loading failed, the
        // error shows. If there are none and loading succeeded, the no-data state shows.
        if (!adapter.getData().isEmpty()) {
            binding.emptyView.hide();
        } else if (sessions == null) {
            binding.emptyView.showError();
        } else {
            binding.emptyView.showNoData();
        }
    }

    /** The banner offers the hot list's "Today" users: the main button chats, the other opens the profile. */
    private void loadBanner() {
        // Stays hidden unless at least one user arrives. A failure or an empty list leaves it
        // hidden.
        binding.banner.setVisibility(View.GONE);
        ApiRequests.fetchHotHeader(this, new DefaultCallback<ApiResponse<HotData>>() {
            @Override
            public void onSuccess(Response<ApiResponse<HotData>> response) {
                HotData data = response.body().getData();
                if (data == null || data.getUsers() == null || data.getUsers().isEmpty()) {
                    return;
                }
                AnchorBannerAdapter bannerAdapter = new AnchorBannerAdapter(data.getUsers(), MessageListFragment.this);
                bannerAdapter.setClickListener((user, position, v) -> {
                    // Only btn_primary opens a chat. Any other clicked view opens the user's
                    // profile.
                    if (v.getId() == R.id.btn_primary) {
                        openChat(user);
                    } else {
                        Router.getInstance().build(UserRouterPaths.USER_DETAIL_ACTIVITY_PATH)
                                .withString(UserRouterPaths.USER_STRING_ID_KEY, user.getUserStringId())
                                .navigation(getContext());
                    }
                });
                binding.banner.setAdapter(bannerAdapter);
                binding.banner.setVisibility(View.VISIBLE);
            }
        });
    }

    private void openChat(UserInfo user) {
        // The whole user goes to the chat screen as JSON under JUMP_INTO_CHAT_KEY.
        Router.getInstance().build(ChatRouterPaths.CHAT_SOCIAL_CONTACT_ACTIVITY_PATH)
                .withString(ChatRouterPaths.JUMP_INTO_CHAT_KEY, new Gson().toJson(user))
                .navigation(getContext());
    }
}
