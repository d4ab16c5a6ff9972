/*
 * Routes the user at launch. It restores the saved session and sends anyone without a valid
 * session to sign-in. For a signed-in user it first logs in to the NIM client if that client is
 * UNLOGIN, then reads the launch intent: the chat service may take a notification extra or a
 * chat-target payload, and otherwise MainActivity opens. The static firstLaunch flag decides
 * whether routing starts in onCreate or waits for the first onResume. Each onStart also starts a
 * Branch session with the intent's data.
 */
package com.renmeza.module_main.activity;

import com.renmeza.module_base.R;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.renmeza.module_common.route.service.interfaces.msg.ChatService;

import io.branch.referral.Branch;
import io.branch.referral.BranchError;

import app.session.SessionManager;

import me.jessyan.autosize.internal.CancelAdapt;

import org.json.JSONException;
import org.json.JSONObject;

import router.Router;

/**
 * @Description 闪屏页
 */
@Route(path = "/main/splash/activity", name = "Splash")
public class SplashActivity extends FragmentActivity implements CancelAdapt {

    /**
     * Static, so one value covers every instance: it is true only until the first onResume clears
     * it, and after that each new instance routes straight from onCreate.
     */
    public static boolean firstLaunch = true;
    /**
     * Set only on the first-launch instance, where onResume does the routing. While it stays
     * false, each onNewIntent runs loginOrNavigate again with the new intent.
     */
    public boolean navigationHandled = false;

    public final void handleIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            // 获取 ChatService 的代理实现
            ChatService impl = (ChatService) Router.getInstance()
                    .build("/chat/service")
                    .navigation(SplashActivity.this);
            if (impl != null) {
                // A notification extra wins: the chat service handles the intent itself and the
                // splash closes without opening MainActivity.
                if (intent.hasExtra(impl.getNotifyContentKey())) {
                    // 处理聊天消息跳转
                    impl.handleChatIntent(intent, this);
                    finish();
                    return;
                }

                // A chat-target intent carries a JSON payload, which handleJumpPayload either
                // opens as a chat or sends on to MainActivity.
                if (impl.isChatIntent(intent)) {
                    String sigDataJson = impl.getChatTarget(intent);
                    handleJumpPayload(sigDataJson, impl);
                    return;
                }
            }
        }
        // Only a later launch with no intent just closes; every other case, including the first
        // launch, opens MainActivity.
        if (!firstLaunch && intent == null) {
            finish();
        } else {
            goToMain();
        }
    }

    public final void goToMain() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    public final void goToSignIn() {
        Intent intent = new Intent();
        intent.setClassName(this.getPackageName(), "com.renmeza.module_user.activity.SignInActivity");
        startActivity(intent);
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after every finish, so each exit path (main, sign-in or chat) fades out.
        overridePendingTransition(R.anim.common_activity_fade_in,
                R.anim.common_activity_fade_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SessionManager.getInstance().restoreUser();

        // On recreation from saved state the old intent is swapped for an empty one, so a
        // notification or chat payload is not handled a second time.
        if (savedInstanceState != null) {
            // 从保存状态重建时丢弃原有 Intent
            setIntent(new Intent());
        }
        // On the first launch routing waits for onResume; after that it starts here.
        if (!firstLaunch) {
            loginOrNavigate();
        } else {
            navigationHandled = true;
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (!navigationHandled) {
            loginOrNavigate();
        }
        // An intent flagged branch_force_new_session restarts the Branch session instead of
        // keeping the one started in onStart.
        if (intent != null && intent.hasExtra("branch_force_new_session")
                && intent.getBooleanExtra("branch_force_new_session", false)) {
            Branch.sessionBuilder(this)
                    .withCallback(deepLinkCallback)
                    .reInit();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (firstLaunch) {
            // Cleared before routing, so handleIntent sees firstLaunch as false and this block
            // runs once per process.
            firstLaunch = false;
            if (isLoggedIn()) {
                loginOrNavigate();
            } else {
                // 未登录，跳转登录页面
                goToSignIn();
            }
        }
    }

    public final boolean isLoggedIn() {
        // 判断用户是否已登录
        return SessionManager.getInstance().hasValidSession();
    }

    public final void loginOrNavigate() {
        if (!isLoggedIn()) {
            goToSignIn();
            return;
        }

        if (NIMClient.getStatus() == StatusCode.UNLOGIN) {
            final String account = SessionManager.getInstance().getUserId();
            final String token = SessionManager.getInstance().getToken();
            // With a valid session but an empty user id or token, the method returns without
            // navigating and the splash stays open.
            if (TextUtils.isEmpty(account) || TextUtils.isEmpty(token)) {
                return;
            }

            LoginInfo loginInfo = new LoginInfo(account, token);
            // Success, failure and exception all continue to handleIntent, so navigation never
            // depends on the NIM login succeeding.
            NIMClient.getService(AuthService.class).login(loginInfo).setCallback(
                    new RequestCallback() {
                        @Override
                        public void onSuccess(Object o) {
                            proceed(SplashActivity.this);
                        }

                        @Override
                        public void onFailed(int i) {
                            proceed(SplashActivity.this);
                        }

                        @Override
                        public void onException(Throwable throwable) {
                            proceed(SplashActivity.this);
                        }
                    }
            );
        } else {
            // 非 UNLOGIN 状态，直接处理跳转
            handleIntent();
        }
    }

    public static void proceed(SplashActivity activity) {
        activity.handleIntent();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start and passes the current intent's data URI, or null when there is no
        // intent.
        Branch.sessionBuilder(this)
                .withCallback(deepLinkCallback)
                .withData(getIntent() != null ? getIntent().getData() : null)
                .init();
    }

    /**
     * {"sId":"{sId}","sType":"{sType}","jump":"{jump}"}
     */
    public final void handleJumpPayload(String sigDataJson, ChatService impl) {
        try {
            JSONObject jsonObject = new JSONObject(sigDataJson);
            String sId = jsonObject.has("sId") ? jsonObject.getString("sId") : null;
            String sType = jsonObject.has("sType") ? jsonObject.getString("sType") : null;
            String jump = jsonObject.has("jump") ? jsonObject.getString("jump") : null;

            // For example, {"sId":"42","sType":"p2p","jump":"chat"} opens the chat with 42 and
            // closes. sType must be present but its value is never checked. Any other jump value,
            // a missing key or a JSON parse error falls through to goToMain.
            if (sId != null && sType != null && jump != null && "chat".equals(jump)) {
                impl.openChatWith(sId, SplashActivity.this);
                finish();
                return;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        goToMain();
    }

    /**
     * Branch init listener shared by onStart and onNewIntent; its result is ignored.
     */
    public Branch.BranchReferralInitListener deepLinkCallback = new Branch.BranchReferralInitListener() {
        @Override
        public void onInitFinished(JSONObject jsonObject, BranchError error) {
            // 回调结果不做处理
        }
    };
}
