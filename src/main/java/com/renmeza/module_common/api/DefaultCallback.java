/*
 * Base MyCallback that subclasses override. Success, cancel and finish do nothing. onError sends
 * code 1 to the sign-in route and shows a toast for the service, retry and timeout codes.
 * UNKNOWN_ERROR_CODE and any other code produce no visible reaction.
 */
package com.renmeza.module_common.api;

import android.content.Context;

import com.renmeza.module_base.MyApplication;

import retrofit2.Response;

import com.renmeza.module_base.R;

import callback.LoginCallback;

import toast.ToastUtils;

import router.Router;

public class DefaultCallback<T> implements ErrorHandlingCallAdapter.MyCallback<T> {

    public DefaultCallback() {
    }

    /**
     * The context argument is ignored; behaviour is the same as the no-argument constructor.
     */
    @Deprecated
    public DefaultCallback(Context context) {
    }

    @Override
    public void onSuccess(Response<T> response) {

    }

    @Override
    public void onError(int code, String message) {
        // Code 1 comes from an ApiResponse body; navigation uses the application context because
        // no Activity is held here.
        if (code == 1) {
            Router.getInstance().build("/user/sign_in/activity")
                    .navigation(MyApplication.getInstance().getApplicationContext(), new LoginCallback());
        } else if (code == ErrorHandlingCallAdapter.SERVICE_ERROR_CODE) {
            ToastUtils.showShort(R.string.common_service_response_error);
        } else if (code == ErrorHandlingCallAdapter.FAIL_RETRY_ERROR_CODE) {
            ToastUtils.showShort(R.string.common_response_fail_retry);
        } else if (code == ErrorHandlingCallAdapter.TIMEOUT_ERROR_CODE) {
            // A 504 response is shown with a longer toast than the other errors.
            ToastUtils.showLong(R.string.common_response_code_not_network_available_0);
        }
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onFinish() {

    }
}
