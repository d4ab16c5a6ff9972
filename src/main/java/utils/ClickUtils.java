package utils;

import android.os.SystemClock;

/**
 * Drops a second tap that comes too soon after the first.
 */
public class ClickUtils {

    private static final long MIN_INTERVAL = 500;
    /**
     * Starting at -500 means the very first tap is accepted, even at uptime 0.
     */
    private static long lastClick = -MIN_INTERVAL;

    /** True when the previous accepted tap was less than half a second ago. */
    public static synchronized boolean isFastClick() {
        long now = SystemClock.uptimeMillis();
        // Rejected taps do not move lastClick. For example, taps at 0, 300 and 600 ms are
        // accepted, dropped and accepted. The clock is shared, so a tap on one button drops a tap
        // on another within 500 ms.
        if (now >= lastClick && now - lastClick < MIN_INTERVAL) {
            return true;
        }
        lastClick = now;
        return false;
    }
}
