/* IM SDK stand-in for this project: foreground watcher; counts started activities of the application given at init. */
package com.netease.nimlib.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class AppForegroundWatcherCompat {
    private static int started;
    private static Application watched;
    public static boolean isBackground() { return started <= 0; }

    /** Stand-in only: called by NIMClient.init. */
    public static synchronized void watch(Application app) {
        if (watched == app) return;
        watched = app;
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity a, Bundle b) { }
            public void onActivityStarted(Activity a) { started++; }
            public void onActivityResumed(Activity a) { }
            public void onActivityPaused(Activity a) { }
            public void onActivityStopped(Activity a) { started--; }
            public void onActivitySaveInstanceState(Activity a, Bundle b) { }
            public void onActivityDestroyed(Activity a) { }
        });
    }
}
