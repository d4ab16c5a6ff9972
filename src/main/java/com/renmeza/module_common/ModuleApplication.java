/*
 * App module hook that initialises the router with the Application and keeps the Application in a
 * static field for getApplication. That field is null until init has run.
 */
package com.renmeza.module_common;

import android.app.Application;

import androidx.annotation.Keep;

import module.AppModule;

import router.Router;

@Keep
public class ModuleApplication implements AppModule {

    private static Application mApplication;

    @Override
    public void initAsync(Application application) {

    }

    @Override
    public void init(Application application) {
        initARouter(application);
        mApplication = application;
    }

    public static Application getApplication() {
        return mApplication;
    }

    private void initARouter(Application application) {
        Router.init(application);
    }
}
