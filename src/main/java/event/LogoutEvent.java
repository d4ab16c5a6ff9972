package event;

/**
 * The chat side was shut down (sign-out).
 */
public class LogoutEvent {

}
