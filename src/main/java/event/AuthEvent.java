package event;

/**
 * Posted on the event bus when the user signs in or out.
 */
public enum AuthEvent {
    /**
     * The constants themselves are posted, so subscribers take AuthEvent and compare the value.
     */
    LOGIN, LOGOUT
}
