package com.renmeza.module_show.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.renmeza.module_base.R;
import com.renmeza.module_base.fragment.BaseFragment;
import com.renmeza.module_common.api.DefaultCallback;
import com.renmeza.module_common.route.service.interfaces.msg.ChatService;
import com.renmeza.module_show.adapter.ShowAdapter;
import com.renmeza.module_show.databinding.ShowFragmentShowBinding;
import com.renmeza.module_show.databinding.ShowItemShowBinding;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

import api.service.ApiRepository;
import model.ShowVideo;
import entity.SayHiResult;
import event.BlockEvent;
import event.SayHiEvent;
import params.ShowVideoRequest;
import request.ApiRequests;
import request.SayHiToUserRequest;
import response.ApiResponse;
import retrofit2.Response;
import router.ChatRouterPaths;
import report.ReportPosition;
import router.Router;
import router.ShowRouterPaths;
import router.UserRouterPaths;
import toast.ToastUtils;
import app.video.VideoManagers;

/**
 * The show feed: one user video per page of a vertical pager, played when its page is shown. Each
 * page greets the user or opens the chat, and its menu reports the video or hides it.
 */
@Route(path = ShowRouterPaths.SHOW_FRAGMENT_PATH, name = "Show")
public class ShowFragment extends BaseFragment<ShowFragmentShowBinding> {

    private ShowAdapter adapter;

    @Override
    public ShowFragmentShowBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return ShowFragmentShowBinding.inflate(inflater, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new ShowAdapter();
        binding.viewPager.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
        binding.viewPager.setAdapter(adapter);
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Closes the more menu on every page change, because report and hide act on
                // whichever page is current.
                binding.videoMoreLayout.getRoot().setVisibility(View.GONE);
                play(position);
            }
        });
        // These ids come from module_base's R, imported above, so the item layout must use those
        // ids.
        adapter.addChildClickViewIds(R.id.iv_sayhi, R.id.iv_chat, R.id.iv_head);
        adapter.setOnItemChildClickListener(this::onItemChildClick);

        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setOnRefreshListener(layout -> load());
        binding.loadingView.setOnClickStatusListener((v, status) -> load());

        binding.videoMoreLayout.getRoot().setVisibility(View.GONE);
        binding.videoMoreLayout.blockLayout.setVisibility(View.GONE);
        binding.actionBar.moreVideoImage.setOnClickListener(v -> {
            View more = binding.videoMoreLayout.getRoot();
            more.setVisibility(more.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        });
        binding.videoMoreLayout.reportLayout.setOnClickListener(v -> onReport());
        binding.videoMoreLayout.dislikeLayout.setOnClickListener(v -> onDislike());
        load();
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    private void load() {
        // The full-screen loader only covers an empty feed. A pull refresh over existing pages
        // keeps them on screen.
        if (adapter.getData().isEmpty()) {
            binding.loadingView.showLoading();
        }
        ApiRequests.requestShowVideos(this, new ShowVideoRequest(), new DefaultCallback<ApiResponse<List<ShowVideo>>>() {
            @Override
            public void onSuccess(Response<ApiResponse<List<ShowVideo>>> response) {
                // The first page starts on its own only while this fragment is visible, so a
                // hidden tab does not begin playback.
                adapter.setAutoPlayFirst(isVisible());
                adapter.setList(response.body().getData());
                // Jumps back to the first page without animation, since the list was just
                // replaced.
                binding.viewPager.setCurrentItem(0, false);
                showState(false);
            }

            @Override
            public void onError(int code, String message) {
                super.onError(code, message);
                showState(true);
            }

            @Override
            public void onFinish() {
                binding.refreshLayout.finishRefresh();
            }
        });
    }

    private void showState(boolean error) {
        // Pages on screen win over an error, so a failed refresh keeps the old feed and shows no
        // error view.
        if (!adapter.getData().isEmpty()) {
            binding.loadingView.hide();
        } else if (error) {
            binding.loadingView.showError();
        } else {
            binding.loadingView.showNoData();
        }
    }

    /** Plays the video of this page; the player releases the page's other players first. */
    private void play(int position) {
        ShowItemShowBinding item = itemAt(position);
        // Nothing plays while the fragment is hidden, or while the page has no view holder yet
        // because it is not laid out.
        if (item != null && isVisible()) {
            item.videoPlayer.startPlayLogic();
        }
    }

    @Nullable
    private ShowItemShowBinding itemAt(int position) {
        // Relies on ViewPager2 keeping its pages in an inner RecyclerView as its first child.
        RecyclerView list = (RecyclerView) binding.viewPager.getChildAt(0);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // bind wraps the page's existing views and does not inflate new ones.
        return holder == null ? null : ShowItemShowBinding.bind(holder.itemView);
    }

    @Nullable
    private ShowVideo currentItem() {
        // Null when the feed is empty, for example after the last video was hidden.
        return adapter.getItemOrNull(binding.viewPager.getCurrentItem());
    }

    @Override
    public void onFragmentResumed() {
        // adapter is null until onViewCreated has run.
        if (adapter != null) {
            play(binding.viewPager.getCurrentItem());
        }
    }

    @Override
    public void onFragmentPaused() {
        if (getContext() != null) {
            // Releases the players registered under this context's string key, so a paused tab
            // stops its video.
            VideoManagers.releaseByContext(getContext().toString());
        }
    }

    private void onItemChildClick(BaseQuickAdapter<?, ?> a, View view, int position) {
        // position comes from the clicked page's adapter position, so the item exists.
        ShowVideo item = adapter.getItem(position);
        if (view.getId() == R.id.iv_sayhi) {
            sayHi(item);
        } else if (view.getId() == R.id.iv_chat) {
            Router.getInstance().build(ChatRouterPaths.CHAT_SOCIAL_CONTACT_ACTIVITY_PATH)
                    .withString(ChatRouterPaths.JUMP_INTO_CHAT_KEY, new Gson().toJson(item.user))
                    .navigation(getContext());
        } else if (view.getId() == R.id.iv_head) {
            Router.getInstance().build(UserRouterPaths.USER_DETAIL_ACTIVITY_PATH)
                    .withString(UserRouterPaths.USER_STRING_ID_KEY, item.user.getUserStringId())
                    .navigation(getContext());
        }
    }

    /**
     * Greets through the server as the hot list does: success sends the chat greeting; error 14
     * (not VIP) opens the VIP page, error 27 (already greeted) only marks the user.
     */
    private void sayHi(ShowVideo item) {
        String userId = item.user.getUserStringId();
        ApiRepository.sayHi(this, new SayHiToUserRequest(userId), new DefaultCallback<ApiResponse<SayHiResult>>() {
            @Override
            public void onSuccess(Response<ApiResponse<SayHiResult>> response) {
                ToastUtils.success(getContext(), getString(R.string.home_say_hi_success_prompt)).show();
                // Posted so every list, this feed included through onSayHiEvent, marks the user as
                // greeted.
                EventBus.getDefault().post(new SayHiEvent(userId));
                SayHiResult result = response.body().getData();
                ChatService chatService = (ChatService) Router.getInstance().build(ChatRouterPaths.CHAT_SERVICE_PATH).navigation(getContext());
                // The chat greeting is sent only when the server returns a result and the chat
                // module is in the build.
                if (result != null && chatService != null) {
                    chatService.sendGreeting(getContext(), item.user.getChatId(), item.user.getNickName(),
                            getString(R.string.home_dialog_say_hi_content_default), result.getAppendix());
                }
            }

            @Override
            public void onError(int code, String message) {
                super.onError(code, message);
                if (code == 14) {
                    Router.getInstance().build(UserRouterPaths.USER_LOGIN_VIP_ACTIVITY_PATH).navigation(getContext());
                } else if (code == 27) {
                    EventBus.getDefault().post(new SayHiEvent(userId));
                } else {
                    ToastUtils.error(getContext(), getString(R.string.home_dialog_say_hi_failure_prompt)).show();
                }
            }
        });
    }

    private void onReport() {
        binding.videoMoreLayout.getRoot().setVisibility(View.GONE);
        ShowVideo item = currentItem();
        if (item != null) {
            Router.getInstance().build(UserRouterPaths.USER_REPORT_ACTIVITY_PATH)
                    .withString(UserRouterPaths.USER_STRING_ID_KEY, item.user.getUserStringId())
                    .withInt(UserRouterPaths.POSITION_KEY, ReportPosition.POSITION_PERSONALINFO_VIDEO.getValue())
                    .navigation(getContext());
        }
    }

    /** Hides the current video from this feed. */
    private void onDislike() {
        binding.videoMoreLayout.getRoot().setVisibility(View.GONE);
        ShowVideo item = currentItem();
        if (item != null) {
            // Removed from the adapter only. No request is sent here.
            adapter.remove(item);
            // Shows the no-data state once the last video is gone.
            showState(false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSayHiEvent(SayHiEvent event) {
        // Every video of that user is marked, because one user can have several pages. The payload
        // lets the adapter update only the greeting button.
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (event.userId.equals(adapter.getData().get(i).user.getUserStringId())) {
                adapter.getData().get(i).user.setSaidHi(true);
                adapter.notifyItemChanged(i, ShowAdapter.PAYLOAD_SAY_HI);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBlockEvent(BlockEvent event) {
        // Walks backwards, so a removal never shifts an index not yet checked.
        for (int i = adapter.getData().size() - 1; i >= 0; i--) {
            if (event.userId.equals(adapter.getData().get(i).user.getUserStringId())) {
                adapter.remove(adapter.getData().get(i));
            }
        }
        showState(false);
    }
}
