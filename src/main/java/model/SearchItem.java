package model;

/**
 * A VIP plan or a diamond pack.
 */
public class SearchItem {
    public String id;
    public String name;
    public int type;
    public int diamondNum;
    /**
     * The price is kept as strings, with number and unit apart, so the server's formatting is
     * kept.
     */
    public String showPriceNum;
    public String showPriceUnit;
    public String label;
    public String goodPrice;
}
