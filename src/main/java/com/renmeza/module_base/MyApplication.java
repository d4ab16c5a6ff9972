package com.renmeza.module_base;

import android.app.Application;
import android.widget.ProgressBar;

import com.renmeza.module_base.view.CustomBallPulseFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.wrapper.RefreshHeaderWrapper;

import java.util.concurrent.Executors;

import module.AppModule;

/**
 * The Application: runs each module's init, common (the router) first, then their initAsync.
 */
public class MyApplication extends Application {

    /**
     * Set in onCreate and null before it, so nothing may call getInstance() earlier.
     */
    private static MyApplication instance;

    public static MyApplication getInstance() {
        return instance;
    }

    /**
     * init and initAsync run in this order, and common must stay first.
     */
    private final AppModule[] modules = {
            new com.renmeza.module_common.ModuleApplication(),
            new com.renmeza.module_chat.ModuleApplication(),
            new com.renmeza.module_home.ModuleApplication(),
            new com.renmeza.module_show.ModuleApplication(),
            new com.renmeza.module_user.ModuleApplication(),
    };

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Pulled lists show a spinner while they refresh, and end with the app's footer (ball
        // animation, then "no more") while they load more.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new RefreshHeaderWrapper(new ProgressBar(context)));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new CustomBallPulseFooter(context));
        // Runs on the main thread, one module after another, before any activity starts.
        for (AppModule module : modules) {
            module.init(this);
        }
        // initAsync runs in the same order on one background thread, after every init has
        // returned. One that throws stops the later modules' initAsync.
        Executors.newSingleThreadExecutor().execute(() -> {
            for (AppModule module : modules) {
                module.initAsync(this);
            }
        });
    }
}
