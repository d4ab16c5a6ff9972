package com.renmeza.module_base;

import android.app.Application;

import java.util.concurrent.Executors;

import module.AppModule;

/**
 * The Application: runs each module's init, common (the router) first, then their initAsync.
 */
public class MyApplication extends Application {

    private static MyApplication instance;

    public static MyApplication getInstance() {
        return instance;
    }

    private final AppModule[] modules = {
            new com.renmeza.module_common.ModuleApplication(),
            new com.renmeza.module_chat.ModuleApplication(),
    };

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        for (AppModule module : modules) {
            module.init(this);
        }
        Executors.newSingleThreadExecutor().execute(() -> {
            for (AppModule module : modules) {
                module.initAsync(this);
            }
        });
    }
}
