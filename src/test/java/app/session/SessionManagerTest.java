package app.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import model.LoginResult;
import state.ConnectionState;
import testing.Tests;

@RunWith(RobolectricTestRunner.class)
public class SessionManagerTest {

    @Test
    public void keepsTheSignedInUserAndItsVipSettingsUntilTheSessionIsCleared() {
        LoginResult login = Tests.signIn("bella", "bella123");
        SessionManager session = SessionManager.getInstance();
        assertTrue(session.isLoggedIn());
        assertTrue(session.isVip());
        assertEquals(login.getToken(), session.getToken());
        assertEquals("Bella", session.getUser().getName());

        AtomicReference<ConnectionState> settings = new AtomicReference<>();
        // The fetch finishes in the background. Its result is carried out of the callback through
        // the atomic reference.
        UserInfoManager.getInstance().fetchInfoWithoutOwner(new UserInfoManager.InfoCallback() {
            @Override
            public void onSuccess(ConnectionState info) {
                settings.set(info);
            }

            @Override
            public void onError(int code) {
            }
        });
        Tests.until(() -> settings.get() != null);
        assertTrue(settings.get().vip);
        // The fetched object itself becomes the manager's current info, not a copy.
        assertSame(settings.get(), UserInfoManager.getInstance().getInfo());
        assertTrue(UserInfoManager.getInstance().isInfoEnabled());

        // A phone is set just before clearing, so the checks below show clearSession drops it too.
        session.setPhone("9876543210");
        session.clearSession();
        assertFalse(session.isLoggedIn());
        // nothing of this user is left for the next one
        assertNull(session.getUserId());
        assertNull(session.getPhone());
        assertNull(session.getNonEmptyToken());
        // a new start finds no user to restore
        assertFalse(session.restoreUser());
    }
}
