package model;

/**
 * A user's private photo offer.
 */
public class PriPhotoInfo {
    /**
     * The fields are primitives, so missing values read as false and 0, never null.
     */
    public boolean firstPurchase;
    public int price;
    public int photoId;
}
