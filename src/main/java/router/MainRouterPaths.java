/*
 * Route paths for the main module. MAIN_ACTIVITY_PATH has no page segment and gives
 * "/main/activity", while the splash screen is "/main/splash/activity".
 */
package router;

public class MainRouterPaths extends RouterPaths {
    public static final String MAIN_PATH = "/main";

    public static final String MAIN_SERVICE_PATH = MAIN_PATH + SERVICE_PATH;

    public static final String MAIN_ACTIVITY_PATH = MAIN_PATH + ACTIVITY_PATH;

    public static final String MAIN_SPLASH_ACTIVITY_PATH = MAIN_PATH + "/splash" + ACTIVITY_PATH;
}
