/*
 * Contract for a video caching layer that sits between an IMediaPlayer and its source URL. The
 * caller hands it the player, URL, headers and cache directory, can check or clear cached data per
 * URL, and receives progress through a listener.
 */
package proxy;

import android.content.Context;

import java.io.File;
import java.util.Map;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public interface ProxyCacheManager {

    void doCacheLogic(final Context context, final IMediaPlayer mediaPlayer, final String originUrl, final Map<String, String> header, final File cachePath);

    boolean cachePreview(Context context, File cacheDir, String url);

    boolean hadCached();

    void clearCache(Context context, File cacheDir, String url);

    void release();

    void setCacheAvailableListener(ProxyCacheManager.CacheAvailableListener cacheAvailableListener);

    interface CacheAvailableListener {
        /**
         * Reports the cached file, its URL and how many percent of it are available so far.
         */
        void onCacheAvailable(File cacheFile, String url, int percentsAvailable);
    }
}
