package app.session;

import okhttp3.Cache;
import okhttp3.HttpUrl;

public class HashUtils {

    /**
     * The OkHttp cache's file name for the URL (the MD5 hex of the URL).
     */
    public static String hash(String url) {
        // HttpUrl.get throws IllegalArgumentException for a string that is not an http or https
        // URL.
        return Cache.key(HttpUrl.get(url));
    }
}
