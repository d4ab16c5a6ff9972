package router;

import android.app.Application;
import android.net.Uri;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.exception.NoRouteFoundException;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;

import java.lang.reflect.Method;

/**
 * The app's facade over ARouter.
 */
public class Router {

    /**
     * The route tables that arouter-compiler generates for this app and that arouter-api ships; the
     * arouter-register build plugin would inject their registration, so init registers them itself.
     */
    private static final String[] TABLES = {
            "ARouter$$Root$$arouterapi", "ARouter$$Providers$$arouterapi",
            "ARouter$$Root$$app", "ARouter$$Providers$$app", "ARouter$$Interceptors$$app",
    };

    private static final Router instance = new Router();

    /**
     * This flag makes repeated init calls register the tables only once, while ARouter.init still
     * runs every time.
     */
    private static boolean registered;

    public static Router getInstance() {
        return instance;
    }

    /**
     * Call this before any build or navigation. It is synchronized, so concurrent callers register
     * only once.
     */
    public static synchronized void init(Application application) {
        if (!registered) {
            try {
                // register is private in LogisticsCenter, hence the lookup and setAccessible. If
                // it is missing, init throws IllegalStateException instead of starting without
                // routes.
                Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
                register.setAccessible(true);
                for (String table : TABLES) {
                    // The class name is the routes package plus the entry, for example
                    // com.alibaba.android.arouter.routes.ARouter$$Root$$app.
                    register.invoke(null, "com.alibaba.android.arouter.routes." + table);
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            // The flag is set only once every table is registered, and a failure throws before it
            // is set.
            registered = true;
        }
        ARouter.init(application);
    }

    public Postcard build(String path) {
        return ARouter.getInstance().build(path);
    }

    public Postcard buildPath(String path) {
        return build(path);
    }

    public Postcard buildUri(Uri uri) {
        return ARouter.getInstance().build(uri);
    }

    public void inject(Object target) {
        ARouter.getInstance().inject(target);
    }

    public <T> T navigation(Class<? extends T> service) {
        return ARouter.getInstance().navigation(service);
    }

    public <T> T getService(Class<? extends T> service) {
        return navigation(service);
    }

    /**
     * The route's meta data from the route table, without navigating; null for an unknown path.
     */
    public RouteMeta getRouteMeta(String path) {
        Postcard postcard = build(path);
        try {
            // completion fills the postcard from the route table or throws NoRouteFoundException
            // for an unknown path.
            LogisticsCenter.completion(postcard);
        } catch (NoRouteFoundException e) {
            return null;
        }
        // A Postcard is a RouteMeta, so the completed postcard itself is returned.
        return postcard;
    }

    public RouteMeta findRouteMeta(String path) {
        return getRouteMeta(path);
    }
}
