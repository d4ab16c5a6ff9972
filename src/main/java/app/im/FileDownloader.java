package app.im;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import android.os.Handler;
import android.os.Looper;

import config.CoverCacheManager;

/**
 * Downloads cover videos into the cover cache folder, one download per file name; listeners
 * waiting for a name hear of its end on the main thread. Disabled, it starts nothing.
 */
public class FileDownloader {

    public interface DownloadCallback {
        void onSuccess();

        void onFailure();
    }

    private static final FileDownloader INSTANCE = new FileDownloader();
    /**
     * Callbacks are kept per file name and keyed by tag, so a second addListener with the same tag
     * replaces the first. Listeners stay after a download ends, until removeListener.
     */
    private final Map<String, Map<Object, DownloadCallback>> listeners = new HashMap<>();
    private final Map<String, Thread> running = new HashMap<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    /**
     * Written without the lock; volatile makes the change visible to the next download.
     */
    private volatile boolean enabled;

    public static FileDownloader getInstance() {
        return INSTANCE;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public synchronized boolean isDownloading(String name) {
        return running.containsKey(name);
    }

    public synchronized void addListener(String name, Object tag, DownloadCallback callback) {
        Map<Object, DownloadCallback> map = listeners.get(name);
        if (map == null) {
            listeners.put(name, map = new LinkedHashMap<>());
        }
        map.put(tag, callback);
    }

    public synchronized void removeListener(String name, Object tag) {
        Map<Object, DownloadCallback> map = listeners.get(name);
        if (map != null) {
            map.remove(tag);
        }
    }

    /** Fetches url into the cache folder as name, unless it is already being fetched. */
    public synchronized void download(String url, String name) {
        // While a name is running, new requests for it are ignored, even with a different url.
        if (running.containsKey(name)) {
            return;
        }
        // When disabled or without a url, listeners still hear of a failure, on the main thread.
        if (!enabled || url == null) {
            finish(name, false);
            return;
        }
        Thread thread = new Thread(() -> {
            File dest = new File(CoverCacheManager.getInstance().getCacheDir(), name);
            // The file is written under name.part and renamed at the end, so the final name only
            // ever holds a complete file.
            File part = new File(dest.getPath() + ".part");
            boolean ok = false;
            try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                }
                ok = true;
            } catch (Exception ignored) {
            }
            // A failed rename counts as a failure, and the partial file is removed.
            ok = ok && part.renameTo(dest);
            if (!ok) {
                part.delete();
            }
            finish(name, ok);
        });
        // The entry is put before start while the lock is held, so finish cannot remove it before
        // it is added.
        running.put(name, thread);
        thread.start();
    }

    private void finish(String name, boolean ok) {
        // isDownloading stays true until this posted block runs. Callbacks run on a copy outside
        // the lock, so they may add or remove listeners.
        main.post(() -> {
            Map<Object, DownloadCallback> copy;
            synchronized (FileDownloader.this) {
                running.remove(name);
                Map<Object, DownloadCallback> map = listeners.get(name);
                copy = map == null ? new HashMap<>() : new LinkedHashMap<>(map);
            }
            for (DownloadCallback callback : copy.values()) {
                if (ok) {
                    callback.onSuccess();
                } else {
                    callback.onFailure();
                }
            }
        });
    }
}
