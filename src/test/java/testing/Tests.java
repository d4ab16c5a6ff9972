package testing;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.renmeza.module_common.api.DefaultCallback;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import app.session.SessionManager;
import model.LoginResult;
import request.CredentialLoginRequest;
import response.ApiResponse;
import retrofit2.Response;

/**
 * Test helpers: wait for the app's asynchronous work, sign a seeded user in.
 */
public final class Tests {

    private Tests() {
    }

    /** Runs the main looper until the condition holds (the server answers on other threads). */
    public static void until(BooleanSupplier condition) {
        // 500 tries with a 10 ms sleep each: about 5 s of real time, plus the checks themselves,
        // before the test fails.
        for (int i = 0; i < 500; i++) {
            // Runs the main-looper tasks that background threads have posted, before each check.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // The interrupt is rethrown unchecked, so callers need no throws clause.
                throw new IllegalStateException(e);
            }
        }
        fail("condition not met in time");
    }

    /** Signs a seeded user in as the app does: server login, session saved, IM login. */
    public static LoginResult signIn(String userName, String password) {
        // the sign-in screen's route clears the last session first (MyPretreatmentServiceImpl); so does this
        SessionManager.getInstance().clearSession();
        AtomicReference<LoginResult> result = new AtomicReference<>();
        // Only onSuccess is handled. A failed login never sets the result, so the wait below fails
        // the test.
        userapi.UserApi.loginWithCredentials(null, new CredentialLoginRequest(userName, password),
                new DefaultCallback<ApiResponse<LoginResult>>() {
                    @Override
                    public void onSuccess(Response<ApiResponse<LoginResult>> response) {
                        // Assumes a body is present on success; a missing body gives a
                        // NullPointerException.
                        result.set(response.body().getData());
                    }
                });
        until(() -> result.get() != null);
        SessionManager.getInstance().saveLoginResult(result.get(), false);
        NIMClient.getService(AuthService.class).login(new LoginInfo(result.get().getUser().getAccount(), result.get().getToken()));
        // The IM login is asynchronous. Sign-in is complete only once its status reads LOGINED.
        until(() -> NIMClient.getStatus() == com.netease.nimlib.sdk.StatusCode.LOGINED);
        return result.get();
    }

    /** Measures and lays a view tree out at the screen's size, as a window would. */
    public static void layOut(View root) {
        DisplayMetrics screen = root.getResources().getDisplayMetrics();
        // Width is exactly the screen width and height at most the screen height, so short content
        // keeps its own height, as in a window.
        root.measure(View.MeasureSpec.makeMeasureSpec(screen.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(screen.heightPixels, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
    }
}
