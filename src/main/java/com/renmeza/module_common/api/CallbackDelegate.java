/*
 * Receives the Retrofit result for one MyCallAdapter request and passes it to a MyCallback on the
 * main thread. Network failures, cancellation, HTTP status and the ApiResponse code are each
 * turned into onSuccess, onError or onCancel, and each of these paths ends with onFinish. If the
 * adapter was canceled by its lifecycle observer, nothing is delivered at all. Before any callback
 * runs, the lifecycle observer registered for this request is removed.
 */
package com.renmeza.module_common.api;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import java.io.IOException;

import response.ApiResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CallbackDelegate implements Callback {
    public final ErrorHandlingCallAdapter.MyCallAdapter adapter;
    public final LifecycleOwner owner;
    public final ErrorHandlingCallAdapter.MyCallback callback;

    public CallbackDelegate(ErrorHandlingCallAdapter.MyCallAdapter adapter, LifecycleOwner owner, ErrorHandlingCallAdapter.MyCallback callback) {
        this.adapter = adapter;
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onFailure(Call call, final Throwable throwable) {
        // Posting to the main looper lets callbacks touch views whatever thread Retrofit reports
        // on.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Set when the owner reached ON_DESTROY; the callback is skipped entirely,
                // onFinish included, so no destroyed screen is touched.
                if (adapter.canceled) {
                    return;
                }
                // The request has completed, so the owner no longer needs to cancel it when
                // destroyed.
                adapter.removeLifecycleObserver(owner);
                // 网络问题
                if (throwable instanceof IOException) {
                    if (!TextUtils.isEmpty(throwable.getMessage())) {
                        // These two messages are treated as a cancel made on purpose, such as
                        // MyCallAdapter.cancel(), and reach onCancel instead of an error.
                        if (throwable.getMessage().equals("Socket closed") || throwable.getMessage().equals("Canceled")) {// 手动取消了请求
                            callback.onCancel();
                        } else {
                            callback.onError(ErrorHandlingCallAdapter.FAIL_RETRY_ERROR_CODE, throwable.getMessage());
                        }
                    } else {
                        callback.onError(ErrorHandlingCallAdapter.FAIL_RETRY_ERROR_CODE, throwable.getMessage());
                    }
                } else {// 其它未知异常
                    // Any failure that is not an IOException, such as a body that fails to
                    // convert, is reported with UNKNOWN_ERROR_CODE.
                    callback.onError(ErrorHandlingCallAdapter.UNKNOWN_ERROR_CODE, throwable.getMessage());
                }
                callback.onFinish();
            }
        });
    }

    @Override
    public void onResponse(Call call, final Response response) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adapter.canceled) {
                    return;
                }
                adapter.removeLifecycleObserver(owner);
                if (response.code() == 200) {
                    // Only ApiResponse bodies carry a business code; code 0 is success and any
                    // other, for example 1, goes to onError with the server's own code and
                    // message.
                    if (response.body() instanceof ApiResponse) {
                        int code = ((ApiResponse) response.body()).getCode();
                        if (code == 0) {
                            callback.onSuccess(response);
                        } else {
                            callback.onError(code, ((ApiResponse) response.body()).getMessage());
                        }
                    } else {
                        // A 200 body of any other type counts as success without further checks.
                        callback.onSuccess(response);
                    }
                } else if (response.code() == 504) {
                    callback.onError(ErrorHandlingCallAdapter.TIMEOUT_ERROR_CODE, response.message());
                } else {
                    // Any other status, for example 500, becomes SERVICE_ERROR_CODE with the
                    // message "500".
                    callback.onError(ErrorHandlingCallAdapter.SERVICE_ERROR_CODE, response.code() + "");
                }
                callback.onFinish();
            }
        });
    }
}
