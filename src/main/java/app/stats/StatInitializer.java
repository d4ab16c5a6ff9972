package app.stats;

import java.util.UUID;

/**
 * Starts the statistics side: an advertising-style install id that analytics events carry.
 */
public class StatInitializer {
    private static String aaid;

    public static synchronized void init() {
        if (aaid == null) {
            aaid = UUID.randomUUID().toString();
        }
    }

    public static synchronized String getAaid() {
        init();
        return aaid;
    }
}
