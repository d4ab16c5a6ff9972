/*
 * Module entry point for the AppModule contract; both the synchronous and asynchronous
 * initialization hooks currently do nothing.
 */
package com.renmeza.module_home;

import android.app.Application;

import androidx.annotation.Keep;

import module.AppModule;

@Keep
public class ModuleApplication implements
        AppModule {

    @Override
    public void init(Application application) {

    }

    @Override
    public void initAsync(Application application) {
    }
}
