package com.renmeza.module_common.utils;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.bumptech.glide.GlideBuilder;

import glidemodule.BaseGlideModule;

import glideannotation.GlideModuleAnnotation;

@GlideModuleAnnotation
public class MyAppGlideModule extends BaseGlideModule {

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        super.applyOptions(context, builder);

        builder.setLogLevel(Log.DEBUG);
    }
}
