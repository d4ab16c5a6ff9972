package config;

/**
 * The app's settings from the server, and flags of the running app.
 */
public class AppConfig {
    /**
     * This is an instance field, unlike the static flags below.
     */
    public int diamondCount;

    /**
     * The flags below are static and shared by the whole process, and all start true.
     */
    public static boolean voiceEnabled = true;
    /** False while a strategy (fake) call screen is being opened; the next one waits. */
    public static boolean callReady = true;
    /** False while the voice recorder is busy. */
    public static boolean recorderEnabled = true;
    /** Voice messages may be played (false while the audio is taken, e.g. by a call). */
    public static boolean enabled = true;
    /** False while a strategy call screen is shown: no other fake call starts. */
    public static boolean incomingCallEnabled = true;
    /** False while a real call screen is shown. */
    public static boolean idle = true;
}
