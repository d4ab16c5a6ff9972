package util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * The time of a chat message: HH:mm today, MM-dd HH:mm this year, yyyy-MM-dd HH:mm before (the
 * time part dropped when onlyDate is set).
 */
public class TimeFormatter {
    public static String format(long time, boolean onlyDate) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(time);
        String pattern;
        if (now.get(Calendar.YEAR) != then.get(Calendar.YEAR)) {
            pattern = "yyyy-MM-dd";
        } else if (now.get(Calendar.DAY_OF_YEAR) != then.get(Calendar.DAY_OF_YEAR)) {
            pattern = "MM-dd";
        } else {
            pattern = onlyDate ? "MM-dd" : "";
        }
        if (!onlyDate) {
            pattern = pattern.isEmpty() ? "HH:mm" : pattern + " HH:mm";
        }
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }
}
