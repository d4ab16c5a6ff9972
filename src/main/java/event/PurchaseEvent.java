package event;

/**
 * A purchase went through (VIP or diamonds): screens re-read the VIP state.
 */
public class PurchaseEvent {

}
