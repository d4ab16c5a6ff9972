/*
 * Thin wrappers over android.util.Log plus formatting variants that accept {} placeholders; a null
 * template makes the formatting variants log nothing.
 */
package util.log;

import android.util.Log;

import java.util.IllegalFormatException;
import java.util.Locale;
import java.util.regex.PatternSyntaxException;

/**
 * 日志工具
 *
 */
public class Logger {

    /**
     * Levels ascend from verbose to assert; ERROR is declared after ASSERT but has the lower
     * value, 5.
     */
    public static final int LEVEL_VERBOSE = 1;
    public static final int LEVEL_DEBUG = 2;
    public static final int LEVEL_INFO = 3;
    public static final int LEVEL_WARN = 4;
    public static final int LEVEL_ASSERT = 6;
    public static final int LEVEL_ERROR = 5;

    public static final String ERROR_PREFIX = "log message error : ";

    // 以 {} 作为占位符格式化，格式错误时返回错误信息
    public static <T> String format(String tplStr, T[] args) {
        String result;
        try {
            // Each {} becomes %s, then String.format applies the arguments with the English
            // locale, so format("id {} of {}", new Integer[]{3, 7}) gives "id 3 of 7". Extra
            // arguments are ignored. A missing argument, or a stray % such as a trailing "50%",
            // throws an IllegalFormatException that is caught below.
            result = String.format(Locale.ENGLISH, tplStr.replaceAll("\\{\\}", "%s"), (Object[])args);
        } catch (PatternSyntaxException | IllegalFormatException e) {
            // The failure becomes the text that gets logged, so a bad template never throws out of
            // the logger.
            result = ERROR_PREFIX + e.getMessage();
        }
        return result;
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static <T> void debugFormat(String tag, String tplStr, T... args) {
        if (tplStr != null) Log.d(tag, format(tplStr, args));
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static <T> void errorFormat(String tag, String tplStr, T... args) {
        if (tplStr != null) Log.e(tag, format(tplStr, args));
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static <T> void infoFormat(String tag, String tplStr, T... args) {
        if (tplStr != null) Log.i(tag, format(tplStr, args));
    }

    public static void verbose(String tag, String msg) {
        Log.v(tag, msg);
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, msg);
    }

}
