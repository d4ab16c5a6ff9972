package videomanager;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import player.PlayerManager;

/**
 * One PlayerManager per video key ("pageKey$context$uuid"), and releasing all of a page's or a
 * screen's players at once.
 */
public class PlayerManagerProvider {

    private static final Map<String, PlayerManager> managers = new LinkedHashMap<>();

    public static synchronized PlayerManager getManager(String key) {
        PlayerManager manager = managers.get(key);
        if (manager == null) {
            manager = new PlayerManager();
            managers.put(key, manager);
        }
        return manager;
    }

    public static synchronized void release(String key) {
        PlayerManager manager = managers.remove(key);
        if (manager != null) {
            manager.release();
        }
    }

    /** Releases every player whose key starts with this page key. */
    public static synchronized void releaseByPageKey(String pageKey) {
        releaseWhere(pageKey + "$", true);
    }

    /** Releases every player created in the screen with this name (Context#toString). */
    public static synchronized void releaseByContext(String contextName) {
        releaseWhere("$" + contextName + "$", false);
    }

    private static void releaseWhere(String part, boolean prefix) {
        for (Iterator<Map.Entry<String, PlayerManager>> it = managers.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<String, PlayerManager> entry = it.next();
            if (prefix ? entry.getKey().startsWith(part) : entry.getKey().contains(part)) {
                it.remove();
                entry.getValue().release();
            }
        }
    }
}
