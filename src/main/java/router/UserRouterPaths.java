/*
 * Route paths for the user module's pages: sign-in, two-step registration, login variants,
 * reporting, detail and pay. Each is "/user" plus a page segment plus a type suffix, for example
 * "/user/register/step1/activity". The last four constants are extra keys, not paths.
 */
package router;

public class UserRouterPaths extends RouterPaths {
    public static final String USER_PATH = "/user";

    public static final String USER_SERVICE_PATH = USER_PATH + SERVICE_PATH;

    public static final String USER_MINE_FRAGMENT_PATH = USER_PATH + "/mine" + FRAGMENT_PATH;

    public static final String USER_SIGN_IN_ACTIVITY_PATH = USER_PATH + "/sign_in" + ACTIVITY_PATH;

    /**
     * This is a fully qualified class name rather than a route path, so it must be kept in step
     * with that class's actual package and name.
     */
    public static final String USER_SIGN_IN_ACTIVITY_CLASS_NAME = "com.renmeza.module_user.activity.SignInActivity";

    /**
     * The two registration steps share the "/user/register" prefix and differ only in the step
     * segment.
     */
    public static final String USER_REGISTER_STEP1_ACTIVITY_PATH = USER_PATH + "/register/step1" + ACTIVITY_PATH;

    public static final String USER_REGISTER_STEP2_ACTIVITY_PATH = USER_PATH + "/register/step2" + ACTIVITY_PATH;

    /**
     * The account, diamond and VIP login pages all sit under "/user/login", each with its own
     * final segment.
     */
    public static final String USER_LOGIN_ACCOUNT_ACTIVITY_PATH = USER_PATH + "/login/account" + ACTIVITY_PATH;

    public static final String USER_LOGIN_DIAMOND_ACTIVITY_PATH = USER_PATH + "/login/diamond" + ACTIVITY_PATH;

    public static final String USER_LOGIN_VIP_ACTIVITY_PATH = USER_PATH + "/login/vip" + ACTIVITY_PATH;

    public static final String USER_REPORT_ACTIVITY_PATH = USER_PATH + "/report" + ACTIVITY_PATH;

    /**
     * Nested under the report segment, this gives "/user/report/success/activity", distinct from
     * USER_REPORT_ACTIVITY_PATH.
     */
    public static final String USER_REPORT_SUCCESS_ACTIVITY_PATH = USER_PATH + "/report/success" + ACTIVITY_PATH;

    public static final String USER_DETAIL_ACTIVITY_PATH = USER_PATH + "/detail" + ACTIVITY_PATH;

    public static final String USER_PAY_ACTIVITY_PATH = USER_PATH + "/pay" + ACTIVITY_PATH;

    /**
     * These are plain-word keys, so a value stored under one must be read back with the same
     * constant.
     */
    public static final String USER_STRING_ID_KEY = "userStringId";

    public static final String POSITION_KEY = "position";

    public static final String GOODS_KEY = "goods";

    public static final String PRIMITIVE_KEY = "primitive";
}
