package config;

/**
 * The keys of the IM and RTC clients (the stand-ins accept any value).
 */
public class AgoraConfig {
    /** The IM app key. */
    public static String APP_KEY = "passion-im";
    /** The RTC app id. */
    public static String appId = "passion-rtc";
}
