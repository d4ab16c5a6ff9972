/*
 * Registered with ARouter at "/user/service" and implements the common UserService interface by
 * forwarding its single user operation, blocking a user, to UserApi.
 */
package com.renmeza.module_user.route.service.impl;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.renmeza.module_common.api.DefaultCallback;
import com.renmeza.module_common.api.ErrorHandlingCallAdapter;
import com.renmeza.module_common.route.service.interfaces.user.UserService;

import userapi.UserApi;

import request.BlockUserRequest;

import response.ApiResponse;

@Route(path = "/user/service", name = "User Service")
public class UserServiceImpl implements UserService {

    /**
     * Nothing needs setting up, so the router's init hook stays empty.
     */
    @Override
    public void init(Context context) {

    }

    /**
     * 请求用户管理服务
     *
     * @param scopeOwner 请求所属的LifecycleOwner。
     * @param request    待处理的请求参数。
     * @param callback   请求处理完成后的回调对象，可以在其中处理返回的数据或错误信息。
     * @return 返回用于管理该请求的Call对象。
     */
    @Override
    public ErrorHandlingCallAdapter.Call<ApiResponse<Void>> blockUser(LifecycleOwner scopeOwner, BlockUserRequest request, DefaultCallback<ApiResponse<Void>> callback) {
        // Passes the scope owner, request and callback straight through and returns UserApi's call
        // object to the caller.
        return UserApi.blockUser(scopeOwner, request, callback);
    }
}
