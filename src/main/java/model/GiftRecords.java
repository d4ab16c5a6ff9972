package model;

import java.util.List;

/**
 * The gifts the user received and sent.
 */
public class GiftRecords {
    public Records sent;
    public Records received;

    /**
     * Either side may be null, and so may its records list.
     */
    public static class Records {
        public List<GiftRecord> records;
    }
}
