/* IM SDK stand-in for this project: client entry; keeps the options, the login status and one instance of each service. */
package com.netease.nimlib.sdk;

import android.app.Application;
import android.content.Context;

import com.netease.nimlib.app.AppForegroundWatcherCompat;
import com.netease.nimlib.sdk.auth.*;

import java.util.HashMap;
import java.util.Map;

public class NIMClient {
    private static final Map<Class<?>, Object> services = new HashMap<>();

    public static void init(Context context, LoginInfo info, SDKOptions options) {
        NimCloud.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        NimCloud.options = options;
        if (NimCloud.context instanceof Application) AppForegroundWatcherCompat.watch((Application) NimCloud.context);
        if (info != null) getService(AuthService.class).login(info);
    }

    public static synchronized <T> T getService(Class<T> clazz) {
        Object s = services.get(clazz);
        if (s == null) {
            try {
                s = clazz.newInstance();
            } catch (Exception e) {
                throw new IllegalArgumentException("no such service: " + clazz.getName(), e);
            }
            services.put(clazz, s);
        }
        return clazz.cast(s);
    }

    public static void toggleNotification(boolean on) { NimCloud.notificationOn = on; }
    public static void updateStrings(NimStrings strings) { NimCloud.strings = strings; }
    public static StatusCode getStatus() { return NimCloud.status; }
}
