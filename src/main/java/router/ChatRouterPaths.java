/*
 * Route path constants for the chat module, each built from the module prefix, an optional page
 * segment and a type suffix from RouterPaths. For example, CHAT_LIST_FRAGMENT_PATH becomes
 * "/chat/list/fragment".
 */
package router;

/**
 * <p>
 * path: 必须以/开头，多个层级必须以/分割，第一层是模块名称，例如："/chat"
 */
public class ChatRouterPaths extends RouterPaths {
    public static final String CHAT_PATH = "/chat";

    public static final String CHAT_SERVICE_PATH = CHAT_PATH + SERVICE_PATH;

    public static final String CHAT_LIST_FRAGMENT_PATH = CHAT_PATH + "/list" + FRAGMENT_PATH;

    public static final String CHAT_SOCIAL_CONTACT_ACTIVITY_PATH = CHAT_PATH + "/social_contact" + ACTIVITY_PATH;

    public static final String CHAT_SOCIAL_CONTACT_VIDEO_ACTIVITY_PATH = CHAT_PATH + "/social_contact_video" + ACTIVITY_PATH;

    public static final String CHAT_SOCIAL_CONTACT_AUDIO_ACTIVITY_PATH = CHAT_PATH + "/social_contact_audio" + ACTIVITY_PATH;

    /**
     * This is an extra key, not a route path, so it has no leading slash and is not built from
     * CHAT_PATH.
     */
    public static final String JUMP_INTO_CHAT_KEY = "jump_into_chat_act";
}
