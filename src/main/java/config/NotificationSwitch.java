package config;

/**
 * Whether the app shows its own message notifications.
 */
public class NotificationSwitch {
    private static final NotificationSwitch INSTANCE = new NotificationSwitch();
    /**
     * The volatile flag makes a change on one thread visible to others. It is false until
     * setEnabled is called.
     */
    private volatile boolean enabled;

    public static NotificationSwitch getInstance() {
        return INSTANCE;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
