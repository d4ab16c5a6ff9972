package app.video;

import java.util.HashMap;
import java.util.Map;

import app.player.VideoBridge;

/**
 * The players by video key: a view gets its own player, a screen pauses, resumes and releases it.
 */
public class VideoManagers {
    private static final Map<String, VideoBridge> MANAGERS = new HashMap<>();

    public static synchronized VideoBridge get(String key) {
        VideoBridge manager = MANAGERS.get(key);
        if (manager == null) {
            manager = new VideoBridge();
            MANAGERS.put(key, manager);
        }
        return manager;
    }

    public static synchronized void pause(String key) {
        VideoBridge manager = MANAGERS.get(key);
        if (manager != null) {
            manager.pause();
        }
    }

    public static synchronized void resume(String key) {
        VideoBridge manager = MANAGERS.get(key);
        if (manager != null) {
            manager.start();
        }
    }

    public static synchronized void release(String key) {
        VideoBridge manager = MANAGERS.remove(key);
        if (manager != null) {
            manager.releaseMediaPlayer();
        }
    }
}
