package event;

/**
 * Changes to the signed-in user's own data, posted on the event bus.
 */
public enum UserEvent {
    /**
     * The constant itself is posted, and UPDATE_AVATAR is its only value.
     */
    UPDATE_AVATAR
}
