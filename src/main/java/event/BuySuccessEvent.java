package event;

/**
 * A purchase result dialog was closed after a successful purchase.
 */
public class BuySuccessEvent {
}
