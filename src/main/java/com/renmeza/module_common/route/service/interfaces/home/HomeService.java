/*
 * Marker provider interface for the router: extends IProvider and declares nothing else.
 */
package com.renmeza.module_common.route.service.interfaces.home;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface HomeService extends IProvider {

}
