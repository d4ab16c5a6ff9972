/*
 * Router provider contract with one call, requestLogin, returning an ErrorHandlingCallAdapter call
 * with no response body.
 */
package com.renmeza.module_common.route.service.interfaces.user;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.renmeza.module_common.api.ErrorHandlingCallAdapter;

public interface LoginService extends IProvider {

    ErrorHandlingCallAdapter.Call<Void> requestLogin(Context context);
}
