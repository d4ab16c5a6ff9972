package query;

/**
 * The banners of a slot.
 */
public class RecommendRequest {
    public int slot;

    public RecommendRequest(int slot) {
        this.slot = slot;
    }
}
