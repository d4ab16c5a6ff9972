package card;

/**
 * The kind of media a profile card page lists.
 */
public enum CardType {
    /**
     * Each page lists only one of these kinds.
     */
    PHOTO,
    VIDEO
}
