/*
 * Registers the main module's service under the route path /main/service, and its init does
 * nothing.
 */
package com.renmeza.module_main.route.service.impl;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.renmeza.module_common.route.service.interfaces.main.MainService;

@Route(name = "Main Service", path = "/main/service")
public class MainServiceImpl implements MainService {
    @Override
    public void init(Context context) {

    }
}
