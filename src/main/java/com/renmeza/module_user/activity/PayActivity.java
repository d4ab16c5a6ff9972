package com.renmeza.module_user.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.apps.nbu.paisa.inapp.client.api.Wallet;
import com.google.gson.Gson;
import com.paytm.pgsdk.PaytmOrder;
import com.paytm.pgsdk.PaytmPaymentTransactionCallback;
import com.paytm.pgsdk.TransactionManager;
import com.renmeza.module_base.R;
import com.renmeza.module_base.activity.BaseActivity;
import com.renmeza.module_common.api.DefaultCallback;
import com.renmeza.module_common.view.EmptyView;
import com.renmeza.module_user.adapter.PayMethodAdapter;
import com.renmeza.module_user.databinding.UserActivityPayBinding;
import com.renmeza.module_user.dialog.BuyDiamondSuccessDialog;
import com.renmeza.module_user.dialog.BuyErrorDialog;
import com.renmeza.module_user.dialog.BuyVipSuccessDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

import event.BuySuccessEvent;
import event.PurchaseEvent;
import model.BannerItem;
import model.OrderDetail;
import model.SearchItem;
import request.OrderRequest;
import response.ApiResponse;
import retrofit2.Response;
import router.Router;
import toast.ToastUtils;

/**
 * Pays a VIP plan or a diamond pack (the "goods" extra, JSON) with Paytm, a UPI app (chosen on the
 * order's pay page) or Google Pay.
 * The server places the order; whatever the pay app answers, only the server's state of the order
 * makes it paid: then the success dialog shows and PurchaseEvent goes out, otherwise BuyErrorDialog.
 */
@Route(path = "/user/pay/activity", name = "Pay")
public class PayActivity extends BaseActivity<UserActivityPayBinding> {

    /**
     * Paytm answers through its transaction callback, so only the UPI and Google Pay codes are
     * handled in onActivityResult.
     */
    public static final int REQUEST_UPI = 7001, REQUEST_GOOGLE_PAY = 7002, REQUEST_PAYTM = 7003;

    public SearchItem goods;
    public PayMethodAdapter adapter;
    /** The order being paid, until its answer is in. */
    public OrderDetail order;

    @Override
    public UserActivityPayBinding createBinding() {
        return UserActivityPayBinding.inflate(getLayoutInflater());
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra gives null from Gson, and the screen closes before anything is shown.
        goods = new Gson().fromJson(getIntent().getStringExtra("goods"), SearchItem.class);
        if (goods == null) {
            finish();
            return;
        }
        binding.close.setOnClickListener(v -> finish());
        adapter = new PayMethodAdapter();
        binding.rvPay.setLayoutManager(new LinearLayoutManager(this));
        binding.rvPay.setAdapter(adapter);
        // Every tap on a method places a new order and replaces the one in order.
        adapter.setOnItemClickListener((a, view, position) -> placeOrder(adapter.getItem(position)));
        // Only a tap on the error status retries loading the methods.
        binding.loadingView.setOnClickStatusListener((view, status) -> {
            if (status == EmptyView.Status.error) {
                loadMethods();
            }
        });
        loadMethods();
    }

    public final void loadMethods() {
        binding.loadingView.showLoading();
        userapi.UserApi.fetchPayMethods(this, new DefaultCallback<ApiResponse<List<BannerItem>>>() {
            @Override
            public void onSuccess(Response<ApiResponse<List<BannerItem>>> response) {
                adapter.setList(response.body().getData());
                binding.loadingView.hide();
            }

            @Override
            public void onError(int code, String message) {
                super.onError(code, message);
                binding.loadingView.showError();
            }
        });
    }

    private void placeOrder(BannerItem method) {
        showDefaultProgressDialog();
        // The method type sent with the order is also the one that picks the pay route in pay.
        userapi.UserApi.order(this, OrderRequest.place(goods.id, method.type), new DefaultCallback<ApiResponse<OrderDetail>>() {
            @Override
            public void onSuccess(Response<ApiResponse<OrderDetail>> response) {
                dismissProgressDialog();
                // Kept so that onPayAnswer can query this order's state.
                order = response.body().getData();
                pay(method.type, order);
            }

            @Override
            public void onError(int code, String message) {
                super.onError(code, message);
                dismissProgressDialog();
                if (code > 1) {
                    ToastUtils.error(PayActivity.this, message).show();
                }
            }
        });
    }

    private void pay(String method, OrderDetail order) {
        // Only "paytm" and "upi" are matched; any other type goes to Google Pay.
        if ("paytm".equals(method)) {
            new TransactionManager(new PaytmOrder(order.orderId, getString(R.string.user_pay_merchant), order.orderId, order.amount, null),
                    new PaytmPaymentTransactionCallback() {
                        @Override
                        public void onTransactionResponse(Bundle bundle) {
                            // Only a STATUS of "TXN_SUCCESS" counts as paid. Anything else shows
                            // the error dialog without asking the server.
                            onPayAnswer("TXN_SUCCESS".equals(bundle.getString("STATUS")));
                        }

                        @Override
                        public void onTransactionCancel(String message, Bundle bundle) {
                            onPayAnswer(false);
                        }
                    }).startTransaction(this, REQUEST_PAYTM);
        } else if ("upi".equals(method)) {
            // The link carries the order id and the amount in INR.
            Uri uri = new Uri.Builder().scheme("upi").authority("pay")
                    .appendQueryParameter("pa", getString(R.string.user_pay_merchant))
                    .appendQueryParameter("pn", getString(R.string.app_name))
                    .appendQueryParameter("tr", order.orderId)
                    .appendQueryParameter("am", order.amount)
                    .appendQueryParameter("cu", "INR")
                    .build();
            // the order's pay page hands the link to the UPI app the user picks there (nativeApi.otherUpi)
            Router.getInstance().build("/common/web/activity").withString("url", order.payUrl)
                    .withBoolean("isPay", true).withString("deepLink", uri.toString()).navigation(this, REQUEST_UPI);
        } else {
            // The payload carries only the order id. The answer comes back through
            // onActivityResult with REQUEST_GOOGLE_PAY.
            Wallet.getPaymentsClient().loadPaymentData(this, "{\"orderId\":\"" + order.orderId + "\"}", REQUEST_GOOGLE_PAY);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_UPI) {
            // the pay page closed: it gives no answer, the server's state of the order decides
            onPayAnswer(true);
        } else if (requestCode == REQUEST_GOOGLE_PAY) {
            // RESULT_OK only means the app reported payment; onPayAnswer still asks the server.
            onPayAnswer(resultCode == RESULT_OK);
        }
    }

    /** A paid answer of the pay app is checked with the server, which alone says the order is paid. */
    private void onPayAnswer(boolean paid) {
        // No order means no answer is awaited, so a second answer for an already handled order is
        // dropped.
        if (order == null) {
            return;
        }
        if (!paid) {
            // Cleared so that a later answer for this order is ignored.
            order = null;
            BuyErrorDialog.newInstance().show(getSupportFragmentManager(), "buyErrorDialog");
            return;
        }
        showDefaultProgressDialog();
        userapi.UserApi.order(this, OrderRequest.query(order.orderId), new DefaultCallback<ApiResponse<OrderDetail>>() {
            @Override
            public void onSuccess(Response<ApiResponse<OrderDetail>> response) {
                OrderDetail state = response.body().getData();
                // Only the server's paid state shows a success dialog. An order with months above
                // 0 is a VIP plan; otherwise it is diamonds.
                if (state.isPaid()) {
                    // Posted before the dialog, so listeners update while the dialog is still
                    // shown.
                    EventBus.getDefault().post(new PurchaseEvent());
                    if (state.months > 0) {
                        BuyVipSuccessDialog.newInstance(state.months).show(getSupportFragmentManager(), "buyVipSuccessDialog");
                    } else {
                        // The balance is narrowed to int for the dialog.
                        BuyDiamondSuccessDialog.newInstance(state.diamonds, (int) state.balance).show(getSupportFragmentManager(), "buyDiamondSuccessDialog");
                    }
                } else {
                    BuyErrorDialog.newInstance().show(getSupportFragmentManager(), "buyErrorDialog");
                }
            }

            @Override
            public void onError(int code, String message) {
                super.onError(code, message);
                BuyErrorDialog.newInstance().show(getSupportFragmentManager(), "buyErrorDialog");
            }

            @Override
            public void onFinish() {
                // This runs after both success and error, so each order is checked with the server
                // at most once.
                order = null;
                dismissProgressDialog();
            }
        });
    }

    /** The success dialog was closed: the purchase is done. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBuySuccessEvent(BuySuccessEvent event) {
        // The screen closes only after the success dialog reports it was closed.
        finish();
    }
}
