package com.renmeza.module_user.activity;

import static com.renmeza.module_user.UserTests.nextStarted;
import static com.renmeza.module_user.UserTests.openNext;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;

import com.facebook.FacebookActivity;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.renmeza.module_main.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import app.session.SessionManager;
import server.AppServer;

@RunWith(RobolectricTestRunner.class)
public class SignInActivityTest {

    /** Plays the provider's screen that the button opened and hands its answer back. */
    private static void answer(SignInActivity signIn, Class<? extends Activity> provider) {
        // The request is read first because receiveResult finds the pending request by its intent.
        ShadowActivity.IntentForResult request = shadowOf(signIn).getNextStartedActivityForResult();
        assertEquals(provider.getName(), nextStarted().getComponent().getClassName());
        // The provider's real activity runs on the request intent, and its own result code and
        // intent are passed back as they are.
        Activity screen = Robolectric.buildActivity(provider, request.intent).setup().get();
        shadowOf(signIn).receiveResult(request.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    /** Needs the chat area's ChatServiceImpl (/chat/service) for the IM login. */
    @Test
    public void googleAccountSignsInThroughServer() {
        // Gives the Google sign-in screen an account to return.
        shadowOf(AccountManager.get(org.robolectric.RuntimeEnvironment.getApplication()))
                .addAccount(new Account("zoe@gmail.com", "com.google"));
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class).setup().get();
        signIn.binding.btnGoogle.performClick();
        answer(signIn, SignInHubActivity.class);

        openNext(MainActivity.class);
        assertTrue(SessionManager.getInstance().isLoggedIn());
        String userId = SessionManager.getInstance().getUser().getUserId();
        // The server stores the account's email prefixed with "google:"; the profile name is the
        // part before the @.
        assertEquals("google:zoe@gmail.com", AppServer.find("users", "userId", userId).get("thirdParty").getAsString());
        assertEquals("zoe", SessionManager.getInstance().getUser().getName());
    }

    @Test
    public void facebookWithoutAccountStaysSignedOut() {
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class).setup().get();
        signIn.binding.btnFacebook.performClick();
        answer(signIn, FacebookActivity.class);

        // With no Facebook account the flow ends quietly: the progress dialog is cleared, there is
        // no session, and no screen is started.
        assertNull(signIn.progressDialog);
        assertFalse(SessionManager.getInstance().hasValidSession());
        assertNull(shadowOf(signIn).peekNextStartedActivity());
    }
}
