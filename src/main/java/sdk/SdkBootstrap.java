package sdk;

import android.content.Context;

import com.lzf.easyfloat.EasyFloat;

/**
 * Starts the floating-window runtime and stops a floating window by its tag.
 */
public class SdkBootstrap {
    private static Context context;
    private static boolean debug;

    public static void init(Context ctx, boolean isDebug) {
        // Only the application context is kept, so the static field never holds an activity.
        context = ctx.getApplicationContext();
        debug = isDebug;
    }

    /**
     * This only dismisses the floating window with this tag. No Android service is stopped.
     */
    public static void stopService(String tag) {
        EasyFloat.dismiss(tag);
    }
}
