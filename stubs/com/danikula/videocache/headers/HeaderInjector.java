/* Stand-in for AndroidVideoCache's HeaderInjector, written for this project. */
package com.danikula.videocache.headers;

import java.util.Map;

public interface HeaderInjector {
    Map<String, String> addHeaders(String url);
}
