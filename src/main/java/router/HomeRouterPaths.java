/*
 * Route paths for the home module; HOME_HOT_FRAGMENT_PATH resolves to "/home/hot/fragment".
 */
package router;

public class HomeRouterPaths extends RouterPaths {
    public static final String HOME_PATH = "/home";

    public static final String HOME_SERVICE_PATH = HOME_PATH + SERVICE_PATH;

    public static final String HOME_HOT_FRAGMENT_PATH = HOME_PATH + "/hot" + FRAGMENT_PATH;
}
