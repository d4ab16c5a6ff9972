/*
 * Glide app module, found through @GlideModule, that keeps the default builder options and sets
 * Glide's log level to debug.
 */
package com.renmeza.module_common.utils;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.bumptech.glide.GlideBuilder;

import com.bumptech.glide.module.AppGlideModule;

import com.bumptech.glide.annotation.GlideModule;

@GlideModule
public class MyAppGlideModule extends AppGlideModule {

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        super.applyOptions(context, builder);

        builder.setLogLevel(Log.DEBUG);
    }
}
