/*
 * Holds analytics event names as string constants. AnalyticsTracker passes them as the event name
 * to both Firebase Analytics and the backend batch, so the raw string identifies the event, not
 * the constant's name. Firebase only accepts names made of letters, digits and underscores that
 * start with a letter, and every value here fits that rule.
 */
package app.analytics;

public class AnalyticsKeys {

    public static final String CHAT_VOICE_CALL = "chat_voice_call";
    public static final String CHAT_VIDEO_CALL = "chat_video_call";
    public static final String CHAT_CALL_BACK = "chat_call_back";
    public static final String STRATEGY_VIDEO_PICK = "stra_video_pick";
    public static final String STRATEGY_15S_VIDEO = "stra_15s_video";
    public static final String STRATEGY_15S_VIP = "stra_15s_vip";
    public static final String CHAT_MAP_STRATEGY = "chat_map_stra";
    public static final String STRATEGY_VOICE = "stra_voice";
    public static final String MINE_VIP = "mine_vip";
    public static final String VISITOR_PHOTO = "visitor_photo";

    public static final String SYSTEM_VIP = "system_vip";
    public static final String SHOW_HI = "show_hi";
    public static final String SHOW_VOICE = "show_voice";
    public static final String SHOW_VIDEO = "show_video";
    /**
     * Event names are case-sensitive, so visitor_Unlock with a capital U is a different event from
     * visitor_unlock.
     */
    public static final String VISITOR_UNLOCK = "visitor_Unlock";
    public static final String PAYMENT_THINK_AGAIN = "payment_thinkagain";
    public static final String USER_VIDEO_CALL = "user_video_call";

    public static final String HOT_HI_MANY = "hot_hi_many";
    public static final String CHAT_GIFT_DIAMOND = "chat_gift_dia";
    public static final String CHAT_GIFT_SEND = "chat_gift_send";
    public static final String MINE_DIAMOND = "mine_diamond";
    /**
     * AnalyticsTracker.trackPurchase uses this constant as both the Firebase event name and the
     * bundle's event argument.
     */
    public static final String INITIATE_PURCHASE = "initiate_purchase";
    public static final String PURCHASE = "purchase";
    /**
     * This holds the same string as PAYMENT_THINK_AGAIN, so events logged through either constant
     * reach Firebase and the backend as one indistinguishable event.
     */
    public static final String PAYMENT_THINKAGAIN_SECOND = "payment_thinkagain";
    public static final String SAY_HI = "say_hi";

    public static final String RECEIVE_STRATEGY_MESSAGE = "receive_strategy_message";
    public static final String READ_STRATEGY_MESSAGE = "read_strategy_message";

    public static final String RECEIVE_QA_MESSAGE = "receive_QA_message";
    public static final String READ_QA_MESSAGE = "read_QA_message";
    public static final String ANSWER_QA_MESSAGE = "answer_QA_message";

    /**
     * AnalyticsTracker compares against the literal "page_to_VIP", not this constant, when it
     * attaches vipSource. If only this value changed, the event would fall to the generic branch
     * and be sent without a source.
     */
    public static final String PAGE_TO_VIP = "page_to_VIP";
    public static final String SLIDE_SHOW  = "slide_show";
    /**
     * AnalyticsTracker matches the literal "page_to_diamond" to attach diamondSource, so this
     * value and that literal must stay equal.
     */
    public static final String PAGE_TO_DIAMOND = "page_to_diamond";
    public static final String LOAD_MORE_HOT = "load_more_hot";
    public static final String REFRESH_HOT = "refresh_hot";

    public static final String RECEIVE_15S_VIDEO = "receive_15S_video";
    public static final String ANSWER_15S_VIDEO = "answer_15S_video";
    public static final String RECEIVE_COVER_VIDEO = "receive_cover_video";

    public static final String ANSWER_COVER_VIDEO = "answer_cover_video";
    public static final String RECEIVE_NORMAL_VIDEO = "receive_normal_video";
    public static final String ANSWER_NORMAL_VIDEO = "answer_normal_video";
    public static final String STRATEGY_VIDEO_COVER_PIC = "stra_vi_cov_pic";

    public static final String CHAT_TEXT_BLOCKING_BAR = "chat_text_blocking_bar";

    public static final String HOT_COUNTRY = "hot_country";
    public static final String HOT_HI = "hot_hi";

    public static final String USER_ALBUM = "user_abulm";
    public static final String USER_VIDEO = "user_video";
    public static final String USER_HI = "user_hi";
    /**
     * This holds the same string as USER_VIDEO_CALL, so both constants log the same event.
     */
    public static final String USER_VIDEO_CALL_SECOND = "user_video_call";

    public static final String CHAT_TEXT_VIP = "chat_text_vip";

}
