package model;

/**
 * An order of a VIP plan or a diamond pack: what it buys, its price and whether the server has it
 * as paid ("paid" or "unpaid").
 */
public class OrderDetail {
    public String orderId;
    public String amount;
    public String status;
    /** The order's pay page (a UPI order's). */
    public String payUrl;
    public int months;
    public int diamonds;
    public long balance;

    /**
     * Only the exact lower-case "paid" counts. A null or any other status means unpaid.
     */
    public boolean isPaid() {
        return "paid".equals(status);
    }
}
