/*
 * Registers the chat module at app startup: the synchronous init starts the NIM SDK manager with
 * the Application, and the async init does nothing.
 */
package com.renmeza.module_chat;

import android.app.Application;

import androidx.annotation.Keep;

import app.im.NimSdkManager;

import module.AppModule;

@Keep
public class ModuleApplication implements AppModule {
    @Override
    public void init(Application context) {
        NimSdkManager.getInstance().init(context);
    }

    @Override
    public void initAsync(Application context) {

    }
}
