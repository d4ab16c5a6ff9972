/*
 * Bottom-sheet dialog for picking a gift and sending it to a receiver named in the arguments.
 * onCreate reads the receiver and gift type and dismisses if the receiver is missing.
 * onViewCreated then builds the pager and indicator adapters before setupData, which either pages
 * a preset gift list or fetches one for the current language and type. The pager reports the
 * chosen gift into selectedGift, which sendGift posts, and a lifecycle observer reloads the
 * diamond balance on each resume. setupViews must run before setupData because setGifts writes to
 * both adapters.
 */
package com.renmeza.module_common.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.launcher.ARouter;
import com.renmeza.module_base.dialog.BaseDialogFragment;
import com.renmeza.module_common.adapter.GiftIndicatorAdapter;
import com.renmeza.module_common.adapter.GiftViewPager2Adapter;
import com.renmeza.module_common.api.DefaultCallback;
import com.renmeza.module_common.databinding.CommonGiftPopBinding;

import api.service.ApiRepository;

import com.renmeza.module_base.R;

import config.AppConfig;

import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import callback.GiftSendCallback;

import request.GiftListRequest;

import request.GiftSendRequest;

import response.ApiResponse;

import toast.ToastUtils;

import model.ChatMessage;

import model.GiftInfo;

public class GiftDialogFragment extends BaseDialogFragment<CommonGiftPopBinding> {

    /**
     * The receiver is required, and the gift type falls back to 2 when the arguments lack it.
     */
    public static final String SEND_SOMEONE_KEY = "send_someone";

    public String sendSomeone;
    public int giftType = 2;
    public static final String GIFT_TYPE_KEY = "giftType";

    /**
     * Runs on every ON_RESUME, including the first, so the balance is reloaded each time the user
     * returns, for example from the recharge screen.
     */
    private void onLifecycleEvent(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            loadUserDiamonds();
        }
    }

    public GiftInfo selectedGift;
    public GiftViewPager2Adapter pagerAdapter;
    public GiftIndicatorAdapter indicatorAdapter;

    /**
     * Builds one flag per page with only the first set to true, matching the pager's starting
     * page. With one page or none, the indicator row is hidden and its adapter keeps whatever list
     * it had before.
     */
    public final void updateIndicators(List<List<GiftInfo>> totalPages) {
        if (totalPages.size() > 1) {
            indicatorStates = new ArrayList<>();
            for (int i = 0; i < totalPages.size(); i++) {
                indicatorStates.add(i == 0);
            }
            binding.rvIndicator.setVisibility(View.VISIBLE);
            indicatorAdapter.setList(indicatorStates);
        } else {
            binding.rvIndicator.setVisibility(View.GONE);
        }
    }

    public GiftSendCallback sendCallback;

    /**
     * Each page starts at an index divisible by 8 and takes up to 8 items, with the inner bound
     * check trimming the last page. For 19 gifts, pages start at 0, 8 and 16 with sizes 8, 8 and
     * 3, giving the indicators [true, false, false]. An empty list yields no pages and a hidden
     * indicator row.
     */
    public final void setGifts(List<GiftInfo> gifts) {
        this.gifts = gifts;

        // Split the gifts into pages of 8
        List<List<GiftInfo>> totalPages = new ArrayList<>();
        for (int i = 0; i < gifts.size(); i++) {
            if (i % 8 == 0) {
                List<GiftInfo> page = new ArrayList<>();
                int endIndex = i + 8;
                for (int j = i; j < endIndex; j++) {
                    if (j < gifts.size()) {
                        page.add(gifts.get(j));
                    }
                }
                totalPages.add(page);
            }
        }

        updateIndicators(totalPages);
        pagerAdapter.setList(totalPages);
    }

    public final void loadGifts() {
        GiftListRequest request = new GiftListRequest();
        request.language = Locale.getDefault().getLanguage();
        request.giftType = giftType;
        // The spinner is hidden in onFinish, which runs after both success and failure.
        binding.pbLoading.setVisibility(View.VISIBLE);
        ApiRepository.fetchList(this, request, new DefaultCallback<ApiResponse<List<GiftInfo>>>(getContext()) {
            @Override
            public void onSuccess(Response<ApiResponse<List<GiftInfo>>> response) {
                super.onSuccess(response);
                // A null body leaves the pager empty; otherwise the data goes to setGifts as
                // given.
                if (response.body() != null) {
                    setGifts(response.body().getData());
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                binding.pbLoading.setVisibility(View.GONE);
            }

            @Override
            public void onError(int code, String message) {
                super.onError(code, message);
            }
        });
    }

    public final void sendGift() {
        // With no gift selected nothing is sent, and a toast asks the user to pick one.
        if (selectedGift == null) {
            ToastUtils.show(R.string.please_choice_gift);
            return;
        }
        GiftSendRequest request = new GiftSendRequest();
        request.receiver = sendSomeone;
        request.giftId = selectedGift.id;
        ApiRepository.sendGift(this, request, new DefaultCallback<ApiResponse<ChatMessage>>(getContext()) {
            @Override
            public void onSuccess(Response<ApiResponse<ChatMessage>> response) {
                super.onSuccess(response);
                // The sent message is forwarded only when a callback is set and the body is
                // present.
                if (sendCallback != null && response.body() != null) {
                    sendCallback.onGiftSent(response.body().getData());
                }
            }

            @Override
            public void onError(int code, String message) {
                super.onError(code, message);
                // Error code 9 shows the not-enough-diamonds message and opens the same recharge
                // route as the recharge button; any other code shows a generic send-failure
                // message.
                if (code == 9) {
                    ToastUtils.show(R.string.diamonds_not_enough);
                    ARouter.getInstance().build("/user/login/diamond/activity").navigation(GiftDialogFragment.this.getContext());
                } else {
                    ToastUtils.show(R.string.Sending_failed);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // The dialog closes after every send attempt, whether it succeeded or failed.
                GiftDialogFragment.this.dismiss();
            }
        });
    }

    public final void setupData() {
        // The observer is attached to the fragment's own lifecycle, not the view's, and calls
        // loadUserDiamonds on resume.
        this.getLifecycle().addObserver((LifecycleEventObserver) this::onLifecycleEvent);
        // A list assigned to gifts before the view exists is paged directly, and no request is
        // made.
        if (gifts != null) {
            setGifts(gifts);
        } else {
            loadGifts();
        }
    }

    @Override
    public void adjustWindowLayout(Window window) {
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Stretches the window to full width and pins it to the bottom; the keyboard starts hidden
        // and resizes the window if it is shown.
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.gravity = Gravity.BOTTOM;

        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            sendSomeone = bundle.getString(SEND_SOMEONE_KEY);
            // The default of 2 here matches the field initializer.
            giftType = bundle.getInt(GIFT_TYPE_KEY, 2);
            if (TextUtils.isEmpty(sendSomeone)) {
                dismiss();
            }
        } else {
            dismiss();
        }
    }

    public List<Boolean> indicatorStates;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews();
        setupData();
    }

    private void onRechargeClicked(View view) {
        ARouter.getInstance().build("/user/login/diamond/activity").navigation(getContext());
    }

    private void onSendClicked(View view) {
        sendGift();
    }

    public final void setupViews() {
        binding.tvRecharge.setOnClickListener(this::onRechargeClicked);
        binding.tvGive.setOnClickListener(this::onSendClicked);
        pagerAdapter = new GiftViewPager2Adapter(this);
        binding.vp2Gift.setAdapter(pagerAdapter);
        indicatorAdapter = new GiftIndicatorAdapter();
        binding.rvIndicator.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        binding.rvIndicator.setAdapter(indicatorAdapter);

        // Keeps the indicator flags in step with swipes, so the selected page's flag becomes true
        // and all others false.
        binding.vp2Gift.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                if (indicatorAdapter != null) {
                    for (int i = 0; i < indicatorAdapter.getData().size(); i++) {
                        indicatorAdapter.setData(i, i == position);
                    }
                }
            }
        });

        // A pick on any page replaces selectedGift, so there is one selection for the whole pager.
        pagerAdapter.setOnGiftSelectListener(this::setSelectedGift);
    }

    public void setSendCallback(GiftSendCallback sendCallback) {
        this.sendCallback = sendCallback;
    }

    public List<GiftInfo> gifts;

    private void setSelectedGift(GiftInfo gift) {
        this.selectedGift = gift;
    }

    @Override
    public CommonGiftPopBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return CommonGiftPopBinding.inflate(getLayoutInflater());
    }

    @Override
    public int getWindowAnimations() {
        return R.style.push_up_anim_style;
    }

    @Override
    public boolean useBottomSheet() {
        return true;
    }

    public final void loadUserDiamonds() {
        ApiRepository.fetchConfig(this, new DefaultCallback<ApiResponse<AppConfig>>(getContext()) {
            @Override
            public void onSuccess(Response<ApiResponse<AppConfig>> response) {
                super.onSuccess(response);
                // Shows the diamondCount from the fetched app config as plain text.
                binding.tvDiamonds.setText("" + response.body().getData().diamondCount);
            }

            @Override
            public void onError(int code, String message) {
                super.onError(code, message);
            }
        });
    }
}
