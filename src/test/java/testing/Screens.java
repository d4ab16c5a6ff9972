package testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.renmeza.module_base.R;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import router.Router;

/**
 * Test helpers for the main screen's tabs: screens opened by route, and waiting while the clock runs
 * (pull-to-refresh and load-more animate before they call their listeners).
 */
public final class Screens {

    private Screens() {
    }

    /**
     * Runs the action and waits until it opened the screen of this route. A route whose screen is not
     * in the build yet (another area's) shows the router's "version low" toast instead: then null.
     */
    public static Intent opened(String path, Runnable action) {
        Application app = RuntimeEnvironment.getApplication();
        // The route is looked up before the action. null means no screen is registered for the
        // path, and the toast is expected instead.
        RouteMeta meta = Router.getInstance().getRouteMeta(path);
        // Clears earlier toasts, so an old "version low" toast cannot end the wait.
        ShadowToast.reset();
        action.run();
        if (meta == null) {
            String versionLow = app.getString(R.string.common_version_low_prompt);
            Tests.until(() -> versionLow.equals(ShadowToast.getTextOfLatestToast()));
            return null;
        }
        AtomicReference<Intent> opened = new AtomicReference<>();
        Tests.until(() -> {
            // Every started activity is taken off the queue. Ones for other classes are dropped,
            // and only the route's destination ends the wait.
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent().getClassName().equals(meta.getDestination().getName())) {
                opened.set(next);
            }
            return opened.get() != null;
        });
        return opened.get();
    }

    /** Like Tests.until, but the main looper's clock moves on (animations run). */
    public static void untilTimed(BooleanSupplier condition) {
        Tests.until(() -> {
            // Each try moves the main looper's clock on by 100 ms. With until's 500 tries, that
            // allows up to 50 s of looper time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }
}
