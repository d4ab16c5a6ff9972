package interceptor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * Keeps the server's cookies per host for the running app.
 */
public class SessionCookieJar implements CookieJar {

    /**
     * Cookies are kept in memory only and are lost when the process ends. They are keyed by host
     * alone, not by domain or path.
     */
    private final Map<String, List<Cookie>> cookies = new HashMap<>();

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> list) {
        // This works on a copy, so the stored list stays unchanged until put.
        List<Cookie> kept = new ArrayList<>(loadForRequest(url));
        for (Cookie cookie : list) {
            // The loop walks backwards so removing by index skips nothing. A new cookie replaces
            // every kept one with the same name.
            for (int i = kept.size() - 1; i >= 0; i--) {
                if (kept.get(i).name().equals(cookie.name())) {
                    kept.remove(i);
                }
            }
            kept.add(cookie);
        }
        cookies.put(url.host(), kept);
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> list = cookies.get(url.host());
        // An unknown host gets a new empty list, never null.
        return list != null ? list : new ArrayList<Cookie>();
    }
}
