/*
 * Implements AppModule with empty init and initAsync, so the show module does no startup work.
 * @Keep guards the class against shrinking.
 */
package com.renmeza.module_show;

import android.app.Application;

import androidx.annotation.Keep;

import module.AppModule;

@Keep
public class ModuleApplication implements AppModule {

    @Override
    public void init(Application application) {

    }

    @Override
    public void initAsync(Application application) {
    }
}
