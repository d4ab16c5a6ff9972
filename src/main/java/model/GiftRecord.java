package model;

/**
 * The fields are public and set directly, and count and diamond are whole numbers.
 */
public class GiftRecord {
    public String imageUrl;
    public String name;
    public int count;
    public int diamond;
}
