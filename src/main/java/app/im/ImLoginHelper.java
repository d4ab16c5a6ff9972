/*
 * Wraps the NIM SDK login and logout. Each of the three login outcomes is passed on to an optional
 * ChatStatusCallback, so callers need not implement RequestCallback themselves.
 */
package app.im;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;

import callback.ChatStatusCallback;

public class ImLoginHelper {
    /**
     * Login is asynchronous: this returns at once, and the SDK calls back later. A null callback
     * is allowed and simply drops the outcome.
     */
    public static void login(String account, String token, final ChatStatusCallback callback) {
        LoginInfo info = new LoginInfo(account, token, null, 0);
        NIMClient.getService(AuthService.class).login(info).setCallback(new RequestCallback<LoginInfo>() {

            @Override
            public void onSuccess(LoginInfo loginInfo) {
                if (callback != null)
                    callback.onSuccess();
            }

            @Override
            public void onException(Throwable throwable) {
                if (callback != null)
                    callback.onException(throwable);
            }

            @Override
            public void onFailed(int i) {
                // The SDK's integer failure code is passed through unchanged.
                if (callback != null)
                    callback.onFailed(i);
            }

        });
    }

    public static void logout() {
        NIMClient.getService(AuthService.class).logout();
    }
}
