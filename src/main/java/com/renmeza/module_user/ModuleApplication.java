package com.renmeza.module_user;

import android.app.Application;

import module.AppModule;

import util.AppManager;

/**
 * The user module's entry point: keeps the stack of open activities that the sign-in and
 * registration screens close once the main page opens.
 */
public class ModuleApplication implements AppModule {

    @Override
    public void init(Application application) {
        // The callbacks cover every activity in the application, not only this module's. Sign-in
        // and registration depend on this to close their screens.
        application.registerActivityLifecycleCallbacks(AppManager.getInstance());
    }

    @Override
    public void initAsync(Application application) {

    }
}
