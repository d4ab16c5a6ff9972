package log;

import util.log.Logger;

/**
 * One-line debug log of the chat screens.
 */
public class LogUtils {
    /**
     * Every line is logged at debug level under the tag "chat".
     */
    public static void log(String message) {
        Logger.debug("chat", message);
    }
}
