package request;

/**
 * A page of a user's photos or videos.
 */
public class ListRequest {
    public int page;
    public int size;
    public String userId;

    public ListRequest(int page, int size, String userId) {
        this.page = page;
        this.size = size;
        this.userId = userId;
    }
}
