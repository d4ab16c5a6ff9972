package event;

/**
 * A Google Pay purchase went through.
 */
public class GooglePaySuccessEvent {
}
