/*
 * Router interceptor that gates pages marked as needing sign-in. For such a postcard it continues
 * only when the session reports a logged-in user. Otherwise it posts a navigation to the sign-in
 * path on the main thread and interrupts the current route with an exception. That sign-in route
 * then passes through the pretreatment service, which clears the session. Each call ends in
 * exactly one onContinue or onInterrupt.
 */
package com.renmeza.module_common.route.service;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;

import callback.LoginCallback;

import app.session.SessionManager;

import router.Router;

@Interceptor(priority = 1, name = "Sign In Interceptor")
public class SignInInterceptor implements IInterceptor {

    @Override
    /*
    postcard.getExtra()
    表示路由目标页面是否需要登录（设置为1表示需要）。
    通过 @Route 注解或者路由映射时设置的 extras 参数来控制
     例如：
        @Route(path = "/order/center",extras = 1)  // 需要登录才能访问的页面
     */
    public void process(final Postcard postcard, final InterceptorCallback callback) {
        //检查是否需要登录
        if (postcard.getExtra() == 1 || postcard.getExtras().getBoolean("isLogin")) {
            // Reached when extra is 1 or the extras bundle holds isLogin true; a missing isLogin
            // key reads as false.
            if (SessionManager.getInstance().isLoggedIn()) {
                //登录
                callback.onContinue(postcard);
            } else {
                // 在未登录的情况下，跳转至登录页面
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    // Posted to the main looper so the sign-in page is opened on the UI thread,
                    // whichever thread process is called on.
                    @Override
                    public void run() {
                        // 在未登录的情况下，跳转至登录页面
                        Router.getInstance().buildPath("/user/sign_in/activity").navigation(postcard.getContext(), new LoginCallback());
                    }
                });
                // 中断当前路由跳转，等待用户登录
                callback.onInterrupt(new RuntimeException("未登录"));
            }
        }else {
            callback.onContinue(postcard);
        }
    }

    @Override
    public void init(Context context) {
        // 拦截器的初始化操作
    }
}
