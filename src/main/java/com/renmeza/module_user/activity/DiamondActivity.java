package com.renmeza.module_user.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.renmeza.module_base.R;
import com.renmeza.module_base.activity.BaseActivity;
import com.renmeza.module_common.api.DefaultCallback;
import com.renmeza.module_common.view.EmptyView;
import com.renmeza.module_user.adapter.DiamondGoodsAdapter;
import com.renmeza.module_user.adapter.GoodBannerAdapter;
import com.renmeza.module_user.databinding.UserActivityDiamondBinding;
import com.renmeza.module_user.dialog.DiamondInterceptDialog;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

import entity.ListItem;
import event.PurchaseEvent;
import model.SearchItem;
import model.UserInfo;
import model.VersionInfo;
import query.RecommendRequest;
import request.SearchRequest;
import request.VersionRequest;
import response.ApiResponse;
import retrofit2.Response;
import router.Router;

/**
 * The diamond packs with the user's balance; a pack goes to the pay page. Leaving asks first
 * (DiamondInterceptDialog) once the packs are shown.
 */
@Route(path = "/user/login/diamond/activity", name = "Diamond")
public class DiamondActivity extends BaseActivity<UserActivityDiamondBinding> {

    /** The "primitive" extra, passed on to the packs request. */
    public boolean primitive;

    public DiamondGoodsAdapter goodsAdapter;
    public DiamondInterceptDialog interceptDialog;

    @Override
    public UserActivityDiamondBinding createBinding() {
        return UserActivityDiamondBinding.inflate(getLayoutInflater());
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing extra means false.
        primitive = getIntent().getBooleanExtra("primitive", false);
        getSuperActionBar().setTitleWithBack(getString(R.string.user_diamonds), 0, v -> onBack());
        goodsAdapter = new DiamondGoodsAdapter();
        // Two packs per row.
        binding.rvGoods.setLayoutManager(new GridLayoutManager(this, 2));
        binding.rvGoods.setAdapter(goodsAdapter);
        goodsAdapter.setOnItemClickListener((adapter, view, position) -> {
            SearchItem item = goodsAdapter.getItemOrNull(position);
            if (item != null) {
                // The pay page receives the whole pack as JSON under "goods".
                Router.getInstance().build("/user/pay/activity").withString("goods", new Gson().toJson(item)).navigation(this);
            }
        });
        // One dialog per activity. It is reused on every back press, and onBack's isAdded check
        // stops it from showing twice.
        interceptDialog = new DiamondInterceptDialog();
        interceptDialog.setOnInterceptListener(new DiamondInterceptDialog.OnInterceptListener() {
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
        // Only the error state retries. Tapping the no-data state does nothing.
        binding.loadingView.setOnClickStatusListener((view, status) -> {
            if (status == EmptyView.Status.error) {
                loadGoods();
            }
        });
        // Balance, packs, banner and dialog text are separate requests and may arrive in any
        // order.
        loadBalance();
        loadGoods();
        loadBanner();
        userapi.UserApi.getVersion(this, VersionRequest.create(), new DefaultCallback<ApiResponse<VersionInfo>>() {
            @Override
            public void onSuccess(Response<ApiResponse<VersionInfo>> response) {
                // The leave dialog's text is the content of the version info.
                interceptDialog.setContent(response.body().getData().content);
            }
        });
    }

    public final void loadBalance() {
        userapi.UserApi.fetchUserInfo(this, new DefaultCallback<ApiResponse<UserInfo>>() {
            @Override
            public void onSuccess(Response<ApiResponse<UserInfo>> response) {
                // The balance shown is the user's coin count.
                binding.tvDiamondNum.setText(String.valueOf(response.body().getData().getCoins()));
            }
        });
    }

    public final void loadGoods() {
        binding.loadingView.showLoading();
        userapi.UserApi.searchItems(this, SearchRequest.create(primitive), new DefaultCallback<ApiResponse<List<SearchItem>>>() {
            @Override
            public void onSuccess(Response<ApiResponse<List<SearchItem>>> response) {
                List<SearchItem> goods = response.body().getData();
                goodsAdapter.setList(goods);
                if (goods == null || goods.isEmpty()) {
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

    private void loadBanner() {
        userapi.UserApi.getBanners(this, new RecommendRequest(2), new DefaultCallback<ApiResponse<List<ListItem>>>() {
            @Override
            public void onSuccess(Response<ApiResponse<List<ListItem>>> response) {
                // With no banner data, the banner is neither filled nor started.
                if (response.body().getData() != null) {
                    binding.banner.setAdapter(new GoodBannerAdapter(response.body().getData(), DiamondActivity.this));
                    binding.banner.isAutoLoop(true);
                    binding.banner.start();
                }
            }
        });
    }

    /** A purchase went through: the balance is read again. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPurchaseEvent(PurchaseEvent event) {
        loadBalance();
    }

    private void onBack() {
        // While the loading view is on screen (loading, error or no packs), back leaves at once.
        // The dialog only guards a page that shows packs.
        if (binding.loadingView.getVisibility() != View.GONE) {
            finish();
        } else if (!interceptDialog.isAdded()) {
            interceptDialog.show(getSupportFragmentManager(), "diamondInterceptDialog");
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Handled on key up and consumed, so the activity's own back handling never finishes the
        // page past the dialog. The action bar's back goes through onBack as well.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBack();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }
}
