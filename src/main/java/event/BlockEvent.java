package event;

/**
 * A user was blocked: lists showing this user drop them.
 */
public class BlockEvent {
    public String userId;

    public BlockEvent(String userId) {
        this.userId = userId;
    }
}
