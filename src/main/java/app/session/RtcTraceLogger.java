package app.session;

import java.util.ArrayList;
import java.util.List;

import util.log.Logger;

/**
 * The trace of a call: each step with its code and message, kept in memory (the last 200) and
 * logged.
 */
public class RtcTraceLogger {
    private static final int MAX = 200;
    private static final List<String> TRACE = new ArrayList<>();

    public static void log(String tag, String event, int code, String message) {
        String line = tag + " " + event + " " + code + " " + message;
        synchronized (TRACE) {
            TRACE.add(line);
            if (TRACE.size() > MAX) {
                TRACE.remove(0);
            }
        }
        Logger.debug(tag, line);
    }

    public static void trace(String tag, String event, int code, String message) {
        log(tag, event, code, message);
    }

    public static List<String> lines() {
        synchronized (TRACE) {
            return new ArrayList<>(TRACE);
        }
    }
}
