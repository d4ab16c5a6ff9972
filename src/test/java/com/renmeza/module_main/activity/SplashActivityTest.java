package com.renmeza.module_main.activity;

import static org.junit.Assert.assertEquals;
import static testing.Tests.until;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.NimCloud;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;

import com.renmeza.module_user.activity.SignInActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import router.Router;
import testing.Tests;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void coldStartWithoutSessionOpensSignIn() {
        // MyApplication has run the modules' init: the router knows the generated routes.
        assertEquals(SignInActivity.class, Router.getInstance().getRouteMeta("/user/sign_in/activity").getDestination());

        // A launcher intent starts the splash the way a cold start from the home screen does.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();

        // No wait is needed here: without a session, the splash starts sign-in during setup.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(SignInActivity.class.getName(), next.getComponent().getClassName());
        // Opening sign-in with the exact intent the splash built shows that intent can start it.
        Robolectric.buildActivity(SignInActivity.class, next).setup();
    }

    @Test
    public void signedInStartLogsImInAndOpensMain() {
        String account = Tests.signIn("alice", "alice123").getUser().getAccount();
        // With the IM logged out, only the app session remains, so the splash itself must log the
        // IM in before opening main.
        NIMClient.getService(AuthService.class).logout();

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The IM login is asynchronous, so the next screen starts some time after setup.
        until(() -> shadowOf(splash).peekNextStartedActivity() != null);

        assertEquals(StatusCode.LOGINED, NIMClient.getStatus());
        assertEquals(account, NimCloud.account);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
