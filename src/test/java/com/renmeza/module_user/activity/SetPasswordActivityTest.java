package com.renmeza.module_user.activity;

import static com.renmeza.module_user.UserTests.nextStarted;
import static com.renmeza.module_user.UserTests.openNext;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.renmeza.module_base.R;
import com.renmeza.module_user.UserTests;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.session.SessionManager;
import server.AppServer;
import testing.Tests;

@RunWith(RobolectricTestRunner.class)
public class SetPasswordActivityTest {

    /**
     * Opens the screen with only the type extra; no session exists unless the test signs in first.
     */
    private static SetPasswordActivity open(int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SetPasswordActivity.class).putExtra("type", type);
        return Robolectric.buildActivity(SetPasswordActivity.class, intent).setup().get();
    }

    /**
     * Fills all three fields, then presses the action bar's right text button, which submits.
     */
    private static void submit(SetPasswordActivity screen, String current, String password, String again) {
        screen.binding.etCurrentPassword.setText(current);
        screen.binding.etNewPassword.setText(password);
        screen.binding.etAgainPassword.setText(again);
        screen.getSuperActionBar().getRightTxtBtn().performClick();
    }

    @Test
    public void changePasswordThenSignInAgain() {
        Tests.signIn("alice", "alice123");
        SessionManager.getInstance().setPassword("alice123");
        AccountSecurityActivity security = Robolectric.buildActivity(AccountSecurityActivity.class).setup().get();
        assertEquals(security.getString(R.string.user_Change_password), security.binding.tvPassword.getText().toString());
        security.binding.llModifyPassword.performClick();
        SetPasswordActivity screen = openNext(SetPasswordActivity.class);
        submit(screen, "alice123", "newpass1", "newpass1");

        // A successful change starts the same two screens as a sign-out and drops the session, so
        // the next sign-in needs the new password.
        assertEquals(UserTests.signInScreens(), nextStarted(2));
        assertTrue(screen.isFinishing());
        assertFalse(SessionManager.getInstance().hasValidSession());
        assertEquals("newpass1", AppServer.find("users", "userName", "alice").get("password").getAsString());
    }

    @Test
    public void passwordRules() {
        // No sign-in here: five submits give exactly five toasts, so each one stopped at its own
        // check.
        SetPasswordActivity screen = open(SetPasswordActivity.TYPE_CHANGE_PASSWORD);
        // The current password is checked first, then the new one, then length, then the repeat.
        submit(screen, "", "newpass1", "newpass1");
        assertEquals(screen.getString(R.string.hint_input_current_password), ShadowToast.getTextOfLatestToast());
        submit(screen, "alice123", "", "");
        assertEquals(screen.getString(R.string.hint_input_new_password), ShadowToast.getTextOfLatestToast());
        // 5 characters and 16 characters both fail the rule; 6 and 15 characters pass it in the
        // next test.
        submit(screen, "alice123", "12345", "12345");
        assertEquals(screen.getString(R.string.hint_follow_rule), ShadowToast.getTextOfLatestToast());
        submit(screen, "alice123", "1234567890123456", "1234567890123456");
        assertEquals(screen.getString(R.string.hint_follow_rule), ShadowToast.getTextOfLatestToast());
        submit(screen, "alice123", "123456", "123457");
        assertEquals(screen.getString(R.string.hint_not_the_same_password), ShadowToast.getTextOfLatestToast());
        assertEquals(5, ShadowToast.shownToastCount());
    }

    @Test
    public void serverRefusalsShowMessageOrSignIn() {
        Tests.signIn("alice", "alice123");
        SetPasswordActivity screen = open(SetPasswordActivity.TYPE_CHANGE_PASSWORD);
        // The wrong current password is refused by the server: its message is shown, the screen
        // stays open and the stored password is unchanged.
        submit(screen, "not-mine", "123456789012345", "123456789012345");
        Tests.until(() -> "The current password is wrong".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());
        assertEquals("alice123", AppServer.find("users", "userName", "alice").get("password").getAsString());

        // A session the server no longer knows (code 1) sends the user to sign in.
        SessionManager.getInstance().setToken("expired");
        SetPasswordActivity set = open(SetPasswordActivity.TYPE_SET_PASSWORD);
        // The set-password type is submitted with no current password.
        submit(set, "", "123456", "123456");
        assertEquals(SignInActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertFalse(SessionManager.getInstance().hasValidSession());
    }
}
