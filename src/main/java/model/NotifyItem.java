package model;

/**
 * A system notification to the signed-in user: when it was sent and its text (HTML).
 */
public class NotifyItem {
    /**
     * content is HTML and must be parsed before it is shown as text.
     */
    public long time;
    public String content;
}
