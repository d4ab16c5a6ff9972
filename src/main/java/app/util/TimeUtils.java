package app.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {

    public static String formatNow(String pattern) {
        // A new formatter per call, as SimpleDateFormat is not thread-safe. Locale.ENGLISH keeps
        // names and digits in English; the device time zone applies.
        return new SimpleDateFormat(pattern, Locale.ENGLISH).format(new Date());
    }

    /** A time in milliseconds, written with the pattern. */
    public static String format(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.ENGLISH).format(new Date(millis));
    }
}
