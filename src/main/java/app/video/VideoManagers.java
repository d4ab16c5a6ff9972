package app.video;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import player.PlayerManager;

/**
 * One player manager per video key (page key $ context $ uuid, see BaseVideoPlayer#getVideoKey),
 * so players on one screen do not share playback. The view that plays on a manager is its
 * listener: pausing, resuming and releasing go through it, so its state follows.
 */
public class VideoManagers {
    /**
     * Being a LinkedHashMap, keys() lists managers in the order they were made.
     */
    private static final Map<String, PlayerManager> managers = new LinkedHashMap<>();

    /**
     * Makes the manager on the first use of a key; later calls return the same one until release.
     */
    public static synchronized PlayerManager getManager(String key) {
        PlayerManager manager = managers.get(key);
        if (manager == null) {
            manager = new PlayerManager();
            managers.put(key, manager);
        }
        return manager;
    }

    public static PlayerManager get(String key) {
        return getManager(key);
    }

    private static synchronized PlayerManager find(String key) {
        return managers.get(key);
    }

    /**
     * Does nothing for an unknown key or a manager without a listener, and never makes a manager,
     * unlike get.
     */
    public static void pause(String key) {
        PlayerManager manager = find(key);
        if (manager != null && manager.listener() != null) {
            manager.listener().onVideoPause();
        }
    }

    public static void resume(String key) {
        PlayerManager manager = find(key);
        if (manager != null && manager.listener() != null) {
            manager.listener().onVideoResume();
        }
    }

    public static void release(String key) {
        PlayerManager manager;
        // Removed under the lock, but the listener and the player run after it is let go.
        synchronized (VideoManagers.class) {
            manager = managers.remove(key);
        }
        if (manager != null) {
            if (manager.listener() != null) {
                // The listener hears of completion before the player is released.
                manager.listener().onCompletion();
            }
            manager.releaseMediaPlayer();
        }
    }

    /** Releases every player of the page. */
    public static void releaseByPageKey(String pageKey) {
        // Iterates over a copy, since release removes from the map.
        for (String key : keys()) {
            // The "$" keeps page "a" from matching the keys of page "ab".
            if (key.startsWith(pageKey + "$")) {
                release(key);
            }
        }
    }

    /** Releases every player of the screen (context.toString()). */
    public static void releaseByContext(String contextName) {
        for (String key : keys()) {
            // The "$" on both sides makes this match only the middle part of a key.
            if (key.contains("$" + contextName + "$")) {
                release(key);
            }
        }
    }

    private static synchronized List<String> keys() {
        return new ArrayList<>(managers.keySet());
    }
}
