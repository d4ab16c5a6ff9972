/*
 * Route paths for the show module, built from SHOW_PATH and the RouterPaths suffixes.
 * SHOW_SERVICE_PATH resolves to "/show/service".
 */
package router;

public class ShowRouterPaths extends RouterPaths {
    public static final String SHOW_PATH = "/show";

    public static final String SHOW_SERVICE_PATH = SHOW_PATH + SERVICE_PATH;

    public static final String SHOW_FRAGMENT_PATH = SHOW_PATH + "show" + FRAGMENT_PATH;

    public static final String SHOW_NEARBY_MAP_FRAGMENT_PATH = SHOW_PATH + "nearbyMap" + FRAGMENT_PATH;
}
