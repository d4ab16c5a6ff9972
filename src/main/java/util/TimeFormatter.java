package util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Message times: today's as the time of day; older ones with their date, the year only when it is
 * not this year. Brief (lists) leaves the time of day out of older dates.
 */
public class TimeFormatter {

    public static String format(long time, boolean brief) {
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(time);
        Calendar now = Calendar.getInstance();
        String pattern;
        // The year is compared first, so the same DAY_OF_YEAR in another year is never taken for
        // today.
        if (then.get(Calendar.YEAR) != now.get(Calendar.YEAR)) {
            pattern = brief ? "yyyy-MM-dd" : "yyyy-MM-dd HH:mm";
        } else if (then.get(Calendar.DAY_OF_YEAR) != now.get(Calendar.DAY_OF_YEAR)) {
            pattern = brief ? "MM-dd" : "MM-dd HH:mm";
        } else {
            pattern = "HH:mm";
        }
        // A new formatter is made on every call because SimpleDateFormat is not thread-safe. The
        // default time zone and locale apply.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }
}
