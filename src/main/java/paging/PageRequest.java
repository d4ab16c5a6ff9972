package paging;

/**
 * A page of a list; region filters the users by region code (null for all).
 */
public class PageRequest {
    public int page;
    public int size;
    public String region;

    public PageRequest(int page, int size) {
        this.page = page;
        this.size = size;
    }

    /**
     * A null region asks for every region, the same as the two-argument constructor.
     */
    public PageRequest(int page, int size, String region) {
        this(page, size);
        this.region = region;
    }
}
