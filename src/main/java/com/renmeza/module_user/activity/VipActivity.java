/*
 * Shows a membership purchase screen with a privilege list, a goods list, a banner and a dialog
 * that asks before leaving. onCreate sets up a transparent action bar and the views, then starts
 * three independent requests: goods, banners and the leave-dialog text. The goods result picks the
 * starting selection and sets the loading view to hidden, no-data or error. Tapping a good moves
 * the selection, and the pay button sends the selected item as JSON to the pay route. Back closes
 * at once while the loading view is showing and otherwise opens the dialog. Purchase and
 * payment-success events close the screen.
 */
package com.renmeza.module_user.activity;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.renmeza.module_base.activity.BaseActivity;
import com.renmeza.module_common.api.DefaultCallback;
import com.renmeza.module_common.view.EmptyView;
import com.renmeza.module_user.adapter.GoodBannerAdapter;
import com.renmeza.module_user.adapter.MemberPrivilegeAdapter;
import com.renmeza.module_user.adapter.VipGoodsAdapter;
import com.renmeza.module_user.databinding.UserActivityVipBinding;
import com.renmeza.module_user.dialog.DiamondInterceptDialog;
import com.renmeza.module_user.dialog.VipInterceptDialog;

import model.ItemSummary;
import model.SearchItem;
import model.VersionInfo;

import retrofit2.Response;

import event.GooglePaySuccessEvent;
import event.PurchaseEvent;

import com.renmeza.module_base.R;

import java.util.List;

import app.session.LoginNavigator;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

import android.animation.ArgbEvaluator;
import utils.StatusBarUtils;

import request.SearchRequest;
import request.VersionRequest;

import query.RecommendRequest;

import response.ApiResponse;

import entity.ListItem;

import userapi.UserApi;

import router.Router;

@Route(name = "VIP", path = "/user/login/vip/activity")
public class VipActivity extends BaseActivity<UserActivityVipBinding> {
    /**
     * Router.inject in onCreate fills this before loadGoods reads it for SearchRequest.create, so
     * injection must stay ahead of the first load.
     */
    @Autowired(desc = "primitive", name = "primitive", required = true)
    public boolean primitive;

    @Override
    public UserActivityVipBinding createBinding() {
        return UserActivityVipBinding.inflate(getLayoutInflater());
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    /**
     * Records the current status-bar text mode, so onScrollChanged calls StatusBarUtils only when
     * the 0.5 threshold is crossed, not on every scroll event.
     */
    public boolean statusBarLight = true;

    /**
     * Both events end the same way: once a purchase or payment completes, the screen closes
     * without the leave dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVipStatusRefreshEvent(PurchaseEvent event) {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGooglePaySuccessEvent(GooglePaySuccessEvent event) {
        finish();
    }

    public VipGoodsAdapter goodsAdapter;
    public VipInterceptDialog interceptDialog;//返回拦截弹窗

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Router.getInstance().inject(this);
        getSuperActionBar().setTitleWithBack(getResources().getString(R.string.Membership), 0, this::onBackClicked);
        getSuperActionBar().setBackgroundColor(Color.TRANSPARENT);
        getSuperActionBar().getMiddleTitle().setTextColor(Color.WHITE);
        // UNSPECIFIED specs give the action bar's natural height before layout. That height sizes
        // the noView spacer so content starts below the bar drawn over it. It also sets the scroll
        // distance over which the bar fades in.
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        getSuperActionBar().measure(widthMeasureSpec, heightMeasureSpec);
        int height = getSuperActionBar().getMeasuredHeight();
        ViewGroup.LayoutParams layoutParams = binding.noView.getLayoutParams();
        layoutParams.height = height;
        binding.noView.setLayoutParams(layoutParams);
        //特权列表
        MemberPrivilegeAdapter adapter = new MemberPrivilegeAdapter();
        binding.privilegeList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        binding.privilegeList.setAdapter(adapter);
        //商品列表
        LinearLayoutManager vipGoodsLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        binding.goodsList.setLayoutManager(vipGoodsLayoutManager);
        goodsAdapter = new VipGoodsAdapter();
        binding.goodsList.setAdapter(goodsAdapter);
        interceptDialog = new VipInterceptDialog();
        // Confirm dismisses the dialog and closes the screen; cancel only dismisses it, so the
        // user stays.
        interceptDialog.setListener(new DiamondInterceptDialog.OnInterceptListener() {
            @Override
            public void onConfirm() {
                interceptDialog.dismiss();
                finish();
            }

            @Override
            public void onCancel() {
                interceptDialog.dismiss();
            }
        });
        // The three requests run independently. If the version request fails, the dialog keeps
        // whatever content it had before.
        loadGoods();
        loadBanner();
        loadInterceptContent();
        binding.loadingView.setOnClickStatusListener(this::onEmptyStatusClicked);
        goodsAdapter.setOnItemClickListener(this::onGoodsItemClicked);
        binding.unlockVipText.setOnClickListener(this::onPayClicked);
        // hsvResult holds white in HSV form. onScrollChanged pairs it with a growing alpha, so the
        // bar goes from transparent to opaque white.
        float[] hsvResult = new float[3];
        int resultColor = Color.WHITE;
        Color.colorToHSV(resultColor, hsvResult);
        // Wrapping makes the icon tintable. It starts white to match the white title, then is
        // retinted with the title colour on every scroll.
        backIcon = DrawableCompat.wrap(getResources().getDrawable(R.drawable.user_vip_back));
        getSuperActionBar().getLeftImgBtn().setImageDrawable(backIcon);
        DrawableCompat.setTint(backIcon, resultColor);
        StatusBarUtils.setStatusBarLightText(this);
        binding.scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) ->
                onScrollChanged(height, hsvResult, v, scrollX, scrollY, oldScrollX, oldScrollY));
    }

    public Drawable backIcon;

    public final boolean isEmptyViewVisible() {
        // Any state other than GONE counts as visible: loading, error or no data. In those states
        // back closes directly instead of asking.
        return binding.loadingView.getVisibility() != View.GONE;
    }

    public final void loadInterceptContent() {
        UserApi.getVersion(this, VersionRequest.create(), new DefaultCallback<ApiResponse<VersionInfo>>(this) {
            @Override
            public void onSuccess(Response<ApiResponse<VersionInfo>> response) {
                super.onSuccess(response);
                VersionInfo version = response.body().getData();
                interceptDialog.setContent(version.content);
            }

            @Override
            public void onError(int code, String message) {
                super.onError(code, message);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    public final void loadBanner() {
        UserApi.getBanners(this, new RecommendRequest(1), new DefaultCallback<ApiResponse<List<ListItem>>>(this) {
            @Override
            public void onSuccess(Response<ApiResponse<List<ListItem>>> response) {
                super.onSuccess(response);
                List<ListItem> banners = response.body().getData();
                // A null list leaves the banner without an adapter and never starts it.
                if (banners != null) {
                    binding.banner.setAdapter(new GoodBannerAdapter(banners, VipActivity.this));
                    binding.banner.isAutoLoop(true);
                    binding.banner.start();
                }
            }

            @Override
            public void onError(int code, String message) {
                super.onError(code, message);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    private void onScrollChanged(int height, float[] hsvResult, NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Scroll progress is measured against the action bar height and clamped at 1. Example with
        // height 150: scrollY 75 gives 0.5, a mid grey title, background alpha (int)(0.5*255)=127,
        // and light status text, since 0.5 is not above 0.5. scrollY 300 gives 2, clamped to 1:
        // black title, alpha 255, dark status text.
        float percentage = (float) scrollY * 1.0f / height;
        if (percentage > 1) {
            percentage = 1;
        }
        int titleColor = (int) new ArgbEvaluator().evaluate(percentage, Color.WHITE, Color.BLACK);
        getSuperActionBar().getMiddleTitle().setTextColor(titleColor);
        getSuperActionBar().setBackgroundColor(Color.HSVToColor((int) (percentage * 255), hsvResult));
        DrawableCompat.setTint(backIcon, titleColor);
        // StatusBarUtils is called only when the mode flips; statusBarLight is updated every time
        // so the next crossing is detected.
        if (percentage > 0.5) {
            if (statusBarLight) {
                StatusBarUtils.setStatusBarDarkText(this);
            }
            statusBarLight = false;
        } else {
            if (!statusBarLight) {
                StatusBarUtils.setStatusBarLightText(this);
            }
            statusBarLight = true;
        }
    }

    private void onGoodsItemClicked(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // A full refresh rebinds every row, so the previously selected row and the new one both
        // redraw.
        goodsAdapter.setSelectedPosition(position);
        goodsAdapter.notifyDataSetChanged(); // 触发刷新
    }

    private void onPayClicked(View v) {
        // Does nothing until goods have loaded and a row is selected. An empty list with selection
        // 0 stops here on the size check.
        if (goodsAdapter.getData().size() <= 0 || goodsAdapter.getSelectedPosition() < 0) {
            return;
        }
        SearchItem info = goodsAdapter.getItemOrNull(goodsAdapter.getSelectedPosition());
        if (info != null) {
            Router.getInstance().build("/user/pay/activity").withString("goods", new Gson().toJson(info)).navigation(this);
        }
    }

    private void onEmptyStatusClicked(View view, EmptyView.Status status) {
        // Only the error state retries; tapping the no-data state does nothing.
        if (status == EmptyView.Status.error) {
            loadGoods();
        }
    }

    public final void loadGoods() {
        // Showing the loading view makes isEmptyViewVisible true, so back closes directly until
        // this request hides the view.
        binding.loadingView.showLoading();
        UserApi.searchGoods(this, SearchRequest.create(primitive), new DefaultCallback<ApiResponse<ItemSummary>>() {
            @Override
            public void onSuccess(Response<ApiResponse<ItemSummary>> response) {
                super.onSuccess(response);
                ItemSummary summary = response.body().getData();
                // A non-empty link replaces the goods page. The app navigates to the link, passing
                // whether linkType is 2, and closes this screen.
                if (!TextUtils.isEmpty(summary.link)) {
                    LoginNavigator.navigate(VipActivity.this, summary.link, summary.linkType == 2);
                    finish();
                } else {
                    List<SearchItem> searchItemList = summary.goods;
                    if (searchItemList != null) {
                        // The selection is set before setList loads the data, so the first bind already
                        // shows it. An empty list still sets selection 0, which onPayClicked
                        // blocks because the list size is 0.
                        if (searchItemList.size() >= 2) {
                            //我们默认选中前两个里面的第二个
                            goodsAdapter.setSelectedPosition(1);
                            binding.loadingView.hide();
                        } else if (searchItemList.size() >= 1) {
                            //如果只有一个，就默认选中它
                            goodsAdapter.setSelectedPosition(0);
                            binding.loadingView.hide();
                        } else {
                            //列表为空
                            goodsAdapter.setSelectedPosition(0);
                            binding.loadingView.showNoData();
                        }
                        goodsAdapter.setList(searchItemList);
                    } else {
                        // A response without a goods list is shown as an error, so tapping the
                        // view retries loadGoods.
                        binding.loadingView.showError();
                    }
                }
            }

            @Override
            public void onError(int code, String message) {
                super.onError(code, message);
                // With the loading view left in error, back still closes directly and a tap
                // retries.
                binding.loadingView.showError();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    private void onBackClicked(View v) {
        // The action-bar back arrow follows the same rule as the hardware back key in onKeyUp.
        if (isEmptyViewVisible()) {
            finish();
        } else {
            showInterceptDialog();
        }
    }

    public final void showInterceptDialog() {
        // The isAdded check stops a second show while the dialog is already attached, for example
        // after two quick back presses.
        if (interceptDialog != null && !interceptDialog.isAdded()) {
            interceptDialog.show(getSupportFragmentManager(), "vipInterceptDialog");
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Back is handled on key up. Returning true consumes it, so default handling does not
        // close the screen while the dialog is shown instead.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isEmptyViewVisible()) {
                return super.onKeyUp(keyCode, event);
            } else {
                showInterceptDialog();
                return true;
            }
        }
        return super.onKeyUp(keyCode, event);
    }
}
