package com.renmeza.module_user.utils;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.renmeza.module_base.R;
import com.renmeza.module_base.activity.BaseActivity;
import com.renmeza.module_common.route.service.interfaces.msg.ChatService;

import org.greenrobot.eventbus.EventBus;

import app.session.SessionManager;
import callback.ChatStatusCallback;
import event.AuthEvent;
import model.LoginResult;
import util.AppManager;
import router.Router;
import toast.ToastUtils;

/**
 * The end of every sign-in: IM login through the chat service, then the session is saved, the login
 * event posted and the main page opened, closing the sign-in screens behind it.
 */
public class LoginHelper {

    /** Expects the activity's progress dialog to be showing; it is closed when this ends. */
    public static void enterApp(final BaseActivity<?> activity, final LoginResult result) {
        // The chat service is looked up through the router on each call. A null means it could not
        // be found, and sign-in ends with the failure toast.
        ChatService chatService = (ChatService) Router.getInstance().build("/chat/service").navigation(activity);
        if (chatService == null) {
            fail(activity);
            return;
        }
        // The IM login comes first. The session is saved and LOGIN is posted only after it
        // succeeds, so a failed IM login saves no session.
        chatService.login(result.getUser().getAccount(), result.getToken(), new ChatStatusCallback() {
            @Override
            public void onSuccess() {
                SessionManager.getInstance().saveLoginResult(result, false);
                EventBus.getDefault().post(AuthEvent.LOGIN);
                Router.getInstance().build("/main/activity").navigation(activity, new NavigationCallback() {
                    @Override
                    public void onFound(Postcard postcard) {
                    }

                    @Override
                    public void onLost(Postcard postcard) {
                    }

                    @Override
                    public void onArrival(Postcard postcard) {
                        // This runs only when the main page was reached. A lost or interrupted
                        // route keeps the sign-in screens open.
                        AppManager.getInstance().finishOtherActivities();
                    }

                    @Override
                    public void onInterrupt(Postcard postcard) {
                    }
                });
                // The dialog closes as soon as navigation has started, without waiting for the
                // route's callbacks.
                activity.dismissProgressDialog();
            }

            @Override
            public void onFailed(int code) {
                fail(activity);
            }

            @Override
            public void onException(Throwable throwable) {
                fail(activity);
            }
        });
    }

    /**
     * All failure paths end here: the dialog closes and a generic toast shows. The error code is
     * never shown to the user.
     */
    private static void fail(BaseActivity<?> activity) {
        activity.dismissProgressDialog();
        ToastUtils.error(activity, activity.getString(R.string.user_login_failure_prompt)).show();
    }
}
