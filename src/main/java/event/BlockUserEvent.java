package event;

/**
 * The user with this id was blocked: screens about that user close.
 */
public class BlockUserEvent {
    public final String userId;

    public BlockUserEvent(String userId) {
        this.userId = userId;
    }
}
