package model;

/**
 * A picture with what it stands for: a pay method (type paytm, upi or googlepay).
 */
public class BannerItem {
    /**
     * type is a plain string, so an unknown value is kept as it came.
     */
    public String type;
    public String imageUrl;
}
