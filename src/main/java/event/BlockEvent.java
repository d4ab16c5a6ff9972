package event;

/**
 * A user was blocked: lists showing this user drop them, screens about that user close.
 */
public class BlockEvent {
    /**
     * This is the blocked user's id. It is public and mutable, so every subscriber sees the same
     * object.
     */
    public String userId;

    public BlockEvent(String userId) {
        this.userId = userId;
    }
}
