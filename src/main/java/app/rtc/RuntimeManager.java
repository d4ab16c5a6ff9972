package app.rtc;

import android.app.NotificationManager;
import android.content.Context;

/**
 * The call runtime: whether a call keeps the app running in the foreground, the overlay
 * permission state, and the call notification (id 1125) that a shown call screen clears.
 */
public class RuntimeManager {
    public static final int CALL_NOTIFICATION_ID = 1125;
    private static final RuntimeManager INSTANCE = new RuntimeManager();
    private Context context;
    private boolean foreground;
    private boolean permissionGranted;

    public static RuntimeManager getInstance() {
        return INSTANCE;
    }

    public void setContext(Context context) {
        // Only the application context is kept, so an activity passed in is not retained by this
        // singleton.
        this.context = context == null ? null : context.getApplicationContext();
    }

    public void initRuntime(Context context) {
        setContext(context);
        foreground = true;
    }

    public void stopRuntime() {
        foreground = false;
        // stopRuntime also cancels the call notification, while reset on its own leaves foreground
        // unchanged.
        reset();
    }

    public boolean isForeground() {
        return foreground;
    }

    public void setPermissionGranted(boolean granted) {
        permissionGranted = granted;
    }

    public boolean isPermissionGranted() {
        return permissionGranted;
    }

    /** Clears the pending call notification. */
    public void reset() {
        // Null until setContext or initRuntime has run with a non-null context, so reset before
        // that does nothing.
        NotificationManager nm = getNotificationManager();
        if (nm != null) {
            nm.cancel(CALL_NOTIFICATION_ID);
        }
    }

    public NotificationManager getNotificationManager() {
        return context == null ? null : (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
