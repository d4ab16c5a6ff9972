package event;

/**
 * A report about this user was sent.
 */
public class ReportEvent {
    /**
     * This is the reported user's id, public and mutable like the other user events.
     */
    public String userId;

    public ReportEvent(String userId) {
        this.userId = userId;
    }
}
