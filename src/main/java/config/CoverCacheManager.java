package config;

import android.content.Context;

import java.io.File;

/**
 * The folder of downloaded cover videos (strategy calls play them from here).
 */
public class CoverCacheManager {
    private static final CoverCacheManager INSTANCE = new CoverCacheManager();
    private File cacheDir;

    public static CoverCacheManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        // With this call the folder lives under the app's cache dir. mkdirs returns false when the
        // folder already exists, and that result is ignored.
        cacheDir = new File(context.getCacheDir(), "cover_video");
        cacheDir.mkdirs();
    }

    public File getCacheDir() {
        // If init has not run yet, a cover_video folder under the JVM temp dir is used. A later
        // init replaces it.
        if (cacheDir == null) {
            cacheDir = new File(System.getProperty("java.io.tmpdir"), "cover_video");
            cacheDir.mkdirs();
        }
        return cacheDir;
    }
}
