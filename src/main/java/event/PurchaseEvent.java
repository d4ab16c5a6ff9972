package event;

/**
 * A VIP or diamond purchase went through: screens that depend on the VIP state reload.
 */
public class PurchaseEvent {
}
