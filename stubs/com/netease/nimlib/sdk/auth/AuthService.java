/* IM SDK stand-in for this project: login service; an account and token log in (LOGINED), anything empty is refused. */
package com.netease.nimlib.sdk.auth;

import android.text.TextUtils;

import com.netease.nimlib.sdk.*;

public class AuthService {
    public AbortableFuture<LoginInfo> login(LoginInfo info) {
        NimCloud.Call<LoginInfo> call = new NimCloud.Call<>();
        if (info == null || TextUtils.isEmpty(info.getAccount()) || TextUtils.isEmpty(info.getToken())) {
            NimCloud.setStatus(StatusCode.UNLOGIN, null);
            return call.finish(NimCloud.CODE_BAD_LOGIN, null);
        }
        NimCloud.setStatus(StatusCode.LOGINED, info.getAccount());
        return call.finish(ResponseCode.RES_SUCCESS, info);
    }

    public void logout() { NimCloud.setStatus(StatusCode.UNLOGIN, null); }
}
