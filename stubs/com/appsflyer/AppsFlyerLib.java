/* Stand-in for the AppsFlyer SDK, written for this project: sends nothing; it keeps every logged event to read back. */
package com.appsflyer;

import android.content.Context;
import android.util.Pair;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppsFlyerLib {
    private static final AppsFlyerLib instance = new AppsFlyerLib();
    private final List<Pair<String, Map<String, Object>>> events = new ArrayList<>();

    public static AppsFlyerLib getInstance() { return instance; }

    /**
     * Unlike the SDK, sends nothing; keeps a copy.
     */
    public synchronized void logEvent(Context context, String eventName, Map<String, Object> eventValues) {
        events.add(Pair.create(eventName, eventValues == null ? null : (Map<String, Object>) new HashMap<>(eventValues)));
    }

    /** Stand-in only: the events logged so far (name, values), oldest first. */
}
