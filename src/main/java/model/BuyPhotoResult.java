package model;

/**
 * A bought private photo: its url, the diamonds paid and the review info sent to its owner.
 */
public class BuyPhotoResult {
    /**
     * diamonds is the amount paid for this photo, not a balance.
     */
    public String photoUrl;
    public int diamonds;
    public int reviewInfo;
}
