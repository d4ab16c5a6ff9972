package app.session;

import util.log.Logger;

/**
 * The trace of a call: each step with its code and message, logged.
 */
public class RtcTraceLogger {

    public static void log(String tag, String event, int code, String message) {
        // One line of event, code and message separated by spaces, for example "join 0 ok".
        Logger.debug(tag, event + " " + code + " " + message);
    }

    /**
     * Same as log.
     */
    public static void trace(String tag, String event, int code, String message) {
        log(tag, event, code, message);
    }
}
