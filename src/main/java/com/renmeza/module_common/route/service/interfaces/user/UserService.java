/*
 * Router provider contract for user actions: blockUser takes a lifecycle owner, a block request
 * and a callback for the ApiResponse, and returns the call wrapper.
 */
package com.renmeza.module_common.route.service.interfaces.user;

import androidx.lifecycle.LifecycleOwner;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.renmeza.module_common.api.ErrorHandlingCallAdapter;
import com.renmeza.module_common.api.DefaultCallback;

import request.BlockUserRequest;

import response.ApiResponse;

public interface UserService extends IProvider {

    ErrorHandlingCallAdapter.Call<ApiResponse<Void>> blockUser(
            LifecycleOwner owner,
            BlockUserRequest request,
            DefaultCallback<ApiResponse<Void>> callback
    );

}
