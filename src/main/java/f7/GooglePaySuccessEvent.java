package f7;

/**
 * A Google Pay purchase went through.
 */
public class GooglePaySuccessEvent {
}
