/*
 * Marker provider interface for the router: extends IProvider and declares nothing else.
 */
package com.renmeza.module_common.route.service.interfaces.main;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface MainService extends IProvider {

}
