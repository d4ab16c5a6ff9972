package com.renmeza.module_user.activity;

import static com.renmeza.module_user.UserTests.openNext;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;
import com.renmeza.module_base.R;
import com.renmeza.module_main.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.session.SessionManager;
import testing.Tests;

@RunWith(RobolectricTestRunner.class)
public class LoginAccountActivityTest {

    /** Needs the chat area's ChatServiceImpl (/chat/service) for the IM login. */
    @Test
    public void signInWithAccountOpensMain() {
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class).setup().get();
        // The account button opens the login screen through navigation, so it is taken from the
        // started queue.
        signIn.binding.btnAccount.performClick();
        LoginAccountActivity login = openNext(LoginAccountActivity.class);
        login.binding.etAccountNumber.setText("alice");
        login.binding.etPwd.setText("alice123");
        login.binding.btnLogin.performClick();

        // Login goes through the server and then the IM, so main starts later.
        openNext(MainActivity.class);
        assertTrue(SessionManager.getInstance().isLoggedIn());
        assertEquals("u10001", SessionManager.getInstance().getUser().getUserId());
        assertEquals(StatusCode.LOGINED, NIMClient.getStatus());
        // Both screens finish, so back from main does not return to them.
        assertTrue(login.isFinishing() && signIn.isFinishing());
    }

    @Test
    public void emptyFieldOrWrongPasswordIsRefused() {
        // No session exists here, so the login screen is opened directly.
        LoginAccountActivity login = Robolectric.buildActivity(LoginAccountActivity.class).setup().get();
        login.binding.etPwd.setText("alice123");
        login.binding.btnLogin.performClick();
        // The account is checked before the password.
        assertEquals(login.getString(R.string.user_login_account_empty_prompt), ShadowToast.getTextOfLatestToast());

        login.binding.etAccountNumber.setText("alice");
        login.binding.etPwd.setText("");
        login.binding.btnLogin.performClick();
        assertEquals(login.getString(R.string.user_login_password_empty_prompt), ShadowToast.getTextOfLatestToast());

        login.binding.etPwd.setText("wrong-pw");
        login.binding.btnLogin.performClick();
        // The wrong-password message comes from the server, asynchronously.
        Tests.until(() -> "Wrong account or password".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(SessionManager.getInstance().hasValidSession());
        assertFalse(login.isFinishing());
    }
}
