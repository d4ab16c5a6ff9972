/*
 * Shared type suffixes that the module path classes append after their module prefix and page
 * segment.
 */
package router;

public class RouterPaths {
    public static final String SERVICE_PATH = "/service";
    public static final String ACTIVITY_PATH = "/activity";
    public static final String FRAGMENT_PATH = "/fragment";
    public static final int VERSION = 1;
}
