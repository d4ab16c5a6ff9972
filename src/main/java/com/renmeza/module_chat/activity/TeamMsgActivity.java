/*
 * Lists team messages fetched from ApiClient in pages of PAGE_SIZE, in a RecyclerView with a
 * reversed layout so that adapter position 0 sits at the bottom. Pull-to-refresh loads the next
 * page rather than reloading, because page moves forward after each successful first page or
 * non-empty later page. It goes back to 1 only when the user taps the error view. An EmptyView
 * covers the list while loading, when the first page is empty, and on error. Load-more is
 * disabled, and refresh is turned off once a later page comes back empty.
 */
package com.renmeza.module_chat.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.renmeza.module_base.activity.BaseActivity;
import com.renmeza.module_chat.adapter.TeamMsgAdapter;
import com.renmeza.module_chat.databinding.ChatTeamMsgActivityBinding;
import com.renmeza.module_common.api.DefaultCallback;
import com.renmeza.module_common.view.EmptyView;

import response.ApiResponse;

import api.ApiClient;

import retrofit2.Response;

import java.util.List;

import model.TeamMessage;
import model.TeamMessagePage;

import paging.PageRequest;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.renmeza.module_base.R;

public class TeamMsgActivity extends BaseActivity<ChatTeamMsgActivityBinding> {
    public static final int PAGE_SIZE = 10;
    /**
     * Next page to request, counted from 1. A failed request leaves it unchanged, so the next
     * refresh asks for the same page again.
     */
    public int page = 1;
    public LinearLayoutManager layoutManager;
    public TeamMsgAdapter adapter;

    public static void start(Context context){
        Intent intent = new Intent(context, TeamMsgActivity.class);
        context.startActivity(intent);
    }
    @Override
    public ChatTeamMsgActivityBinding createBinding() {
        return ChatTeamMsgActivityBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSuperActionBar().setTitle(getString(R.string.app_team,getString(R.string.app_name)));


        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
        // Only the refresh gesture fetches further pages; loadMessages decides how page moves
        // forward.
        binding.refreshLayout.setEnableLoadMore(false);

        // Reversed list: newest messages stay at the bottom
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, true);
        layoutManager.setStackFromEnd(true);
        binding.recyclerView.setLayoutManager(layoutManager);

        adapter = new TeamMsgAdapter();
        binding.recyclerView.setAdapter(adapter);

        // The loading state stays until the first response, when onSuccess or onError replaces it.
        binding.emptyView.showLoading();
        binding.emptyView.setOnClickStatusListener(this::onStatusClick);

        // 开始加载第一页数据
        loadMessages();
    }

    /**
     * Only the error state responds to taps: it restarts from page 1, and on success setList
     * replaces whatever the list held.
     */
    private void onStatusClick(View v, EmptyView.Status status) {
        if(status == EmptyView.Status.error){
            page = 1;
            loadMessages();
        }
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        loadMessages();
    }

    /**
     * The first load, every refresh and every retry all go through here. The callback reads page
     * when the response arrives, so the current value decides whether the list is replaced or
     * added to.
     */
    public final void loadMessages() {
        ApiClient.getTeamMessages(
                this,
                new PageRequest(page, PAGE_SIZE),
                new DefaultCallback<ApiResponse<TeamMessagePage>>() {
                    @Override
                    public void onSuccess(Response<ApiResponse<TeamMessagePage>> response) {
                        super.onSuccess(response);
                        // The refresh indicator is stopped on success and on error alike, so the
                        // gesture never stays in its loading state.
                        binding.refreshLayout.finishRefresh();
                        TeamMessagePage pageData = response.body().getData();
                        // Page 1 replaces the adapter contents and always moves page forward, even
                        // when it is empty, so the next refresh asks for page 2.
                        // scrollToTopIfFirstPage runs before page++ because it only acts while
                        // page is still 1.
                        if(page == 1){
                            List<TeamMessage> list = pageData.list;
                            if(list!=null && list.size()>0){
                                binding.emptyView.hide();
                            }else{
                                binding.emptyView.showNoDataWithPrompt("", R.mipmap.no_team_msg);
                            }
                            adapter.setList(pageData.list);
                            scrollToTopIfFirstPage();
                            page ++;
                        }else{
                            List<TeamMessage> list = pageData.list;
                            if(list!=null && list.size()>0){
                                adapter.addData(pageData.list);
                            }else{
                                binding.refreshLayout.setEnableRefresh(false);
                            }
                            // Kept while the list is still empty, so its empty message stays.
                            if(adapter.getData().size()>0){
                                binding.emptyView.hide();
                            }
                            list = pageData.list;
                            if(list!=null && list.size()>0){
                                page ++;
                            }

                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        super.onError(code, msg);
                        binding.refreshLayout.finishRefresh();
                        // A failure on any page switches the empty view to its error state, and
                        // tapping it triggers the page-1 retry in onStatusClick.
                        binding.emptyView.showError();
                    }
                }
        );
    }

    /**
     * Jumps to adapter position 0, which the reversed layout places at the bottom edge. It acts
     * only while page is 1, which holds only inside the first-page branch before page moves
     * forward.
     */
    public final void scrollToTopIfFirstPage() {
        if (layoutManager != null && page == 1) {
            layoutManager.scrollToPositionWithOffset(0, Integer.MIN_VALUE);
        }
    }
}
