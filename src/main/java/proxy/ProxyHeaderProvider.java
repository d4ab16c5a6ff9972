/*
 * Supplies one shared static header map for every proxied request, so entries put into
 * PROXY_HEADERS apply to all URLs alike.
 */
package proxy;

import com.shuyu.gsyvideoplayer.utils.Debuger;

import java.util.HashMap;
import java.util.Map;

import com.danikula.videocache.headers.HeaderInjector;

public class ProxyHeaderProvider implements HeaderInjector {

    public final static Map<String, String> PROXY_HEADERS = new HashMap<>();

    @Override
    public Map<String, String> addHeaders(String url) {
        // The url argument is ignored, and the shared map itself is returned rather than a copy.
        Map<String, String> headers = PROXY_HEADERS;
        Debuger.printfLog("****** proxy addHeaders ****** " + headers.size());
        return headers;
    }
}
