package request;

/**
 * Asks for the VIP plans, or the diamond packs when primitive is set.
 */
public class SearchRequest {
    public boolean primitive;

    public static SearchRequest create(boolean primitive) {
        SearchRequest request = new SearchRequest();
        request.primitive = primitive;
        return request;
    }
}
