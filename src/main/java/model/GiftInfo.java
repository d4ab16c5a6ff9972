package model;

/**
 * The fields are public and set directly, and price is a whole number.
 */
public class GiftInfo {
    public String id;
    public String icon;
    public String name;
    public int price;
}
