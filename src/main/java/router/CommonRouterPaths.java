/*
 * Route paths for the common module, plus the extra keys passed to the video player page.
 * COMMON_VIDEO_PLAYER_ACTIVITY_PATH resolves to "/common/videoPlayer/activity".
 */
package router;

public class CommonRouterPaths extends RouterPaths {
    public static final String COMMON_PATH = "/common";

    public static final String COMMON_WEB_ACTIVITY_PATH = COMMON_PATH + "/web" + ACTIVITY_PATH;

    public static final String COMMON_VIDEO_PLAYER_ACTIVITY_PATH = COMMON_PATH + "/videoPlayer" + ACTIVITY_PATH;

    /**
     * Keys for the video URL, cover URL and user string ID given to the video player route.
     */
    public static final String VIDEO_PLAYER_VIDEO_URL_KEY = "go_to_video_player_video_url";
    public static final String VIDEO_PLAYER_COVER_URL_KEY = "go_to_video_player_cover_url";
    public static final String VIDEO_PLAYER_USER_STRING_ID_KEY = "go_to_video_player_user_string_id";
}
