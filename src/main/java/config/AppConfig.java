package config;

/**
 * The app's settings from the server, and flags of the running app.
 */
public class AppConfig {
    public int diamondCount;

    public static boolean voiceEnabled = true;
}
