package app.util;

import android.content.Context;

/**
 * The application context behind any context.
 */
public class ContextUtils {
    public static Context get(Context context) {
        if (context == null) {
            return null;
        }
        // Falls back to the given context when it has no application context.
        Context app = context.getApplicationContext();
        return app != null ? app : context;
    }
}
