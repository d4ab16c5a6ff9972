package com.renmeza.module_base;

import com.netease.nimlib.sdk.NimCloud;

import java.io.IOException;

import app.im.IncomingMessageNotifier;
import app.rtc.RtcCallManager;
import config.AppConfig;

import server.AppServer;

/**
 * Robolectric's application for every test and for StartApp: the app, with the app-server stand-in
 * started (once, on a free loopback port) and both stand-ins back at their seeded state.
 */
public class TestMyApplication extends MyApplication {

    @Override
    public void onCreate() {
        try {
            AppServer.start();
        } catch (IOException e) {
            // onCreate cannot throw a checked IOException, so a failed start is rethrown unchecked
            // and fails the test.
            throw new IllegalStateException(e);
        }
        // Both resets come before super.onCreate so the app starts against the seeded state.
        AppServer.reset();
        NimCloud.reset();
        super.onCreate();
        // Robolectric keeps statics between tests of a class: a new process counts no started activity.
        IncomingMessageNotifier.getInstance().startedActivityCount = 0;
        // nor is it in a call, or opening a call screen
        RtcCallManager.getInstance().leaveCall(null);
        AppConfig.callReady = true;
    }
}
