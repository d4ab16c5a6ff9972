/*
 * Marker provider interface for the router: extends IProvider and declares nothing else.
 */
package com.renmeza.module_common.route.service.interfaces.show;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface ShowService extends IProvider {
}
