package com.renmeza.module_common.route.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.renmeza.module_base.R;
import com.renmeza.module_user.activity.SignInActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.session.ActivityTracker;
import app.session.SessionManager;
import router.Router;

@RunWith(RobolectricTestRunner.class)
public class RouterRulesTest {

    /**
     * A plain Activity as host, so only the router decides what starts.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void loginRouteSendsSignedOutUserToSignIn() throws InterruptedException {
        // Counted down from onInterrupt on the router's thread; the await proves the login
        // interceptor stopped the route.
        CountDownLatch interrupted = new CountDownLatch(1);
        Router.getInstance().build("/main/activity").withBoolean("isLogin", true)
                .navigation(activity, new NavCallback() {
                    @Override
                    public void onArrival(Postcard postcard) {
                    }

                    @Override
                    public void onInterrupt(Postcard postcard) {
                        interrupted.countDown();
                    }
                });
        // Bounded at 10 seconds, so a lost interrupt fails instead of hanging.
        assertTrue(interrupted.await(10, TimeUnit.SECONDS));
        // The interceptor hands the sign-in navigation to the main thread, which runs it through
        // the interceptors again on ARouter's executor.
        Intent next = null;
        // Up to 100 rounds of 20 ms, about 2 seconds, idling the main looper each time so the
        // posted sign-in navigation can run.
        for (int i = 0; i < 100 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(activity).getNextStartedActivity();
            Thread.sleep(20);
        }
        assertEquals(SignInActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void lostRouteShowsVersionLow() {
        Router.getInstance().build("/no/such/activity").navigation(activity);
        // An unknown route ends in the version-low toast, not a crash.
        assertEquals(activity.getString(R.string.common_version_low_prompt), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void signInRouteClearsSession() {
        ActivityTracker.getInstance().setToken("t");
        ActivityTracker.getInstance().setExpireTime(1L);
        assertTrue(SessionManager.getInstance().hasValidSession());
        // greenChannel skips the interceptors, yet the session is still cleared.
        Router.getInstance().build("/user/sign_in/activity").greenChannel().navigation(activity);
        assertFalse(SessionManager.getInstance().hasValidSession());
    }
}
