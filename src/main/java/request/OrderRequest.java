package request;

/**
 * Places an order of a plan or pack with a pay method, or (with orderId) asks for the order's state.
 */
public class OrderRequest {
    public String goodsId;
    public String method;
    public String orderId;

    /**
     * place leaves orderId null, and query leaves goodsId and method null, so each request has
     * only one of the two shapes.
     */
    public static OrderRequest place(String goodsId, String method) {
        OrderRequest request = new OrderRequest();
        request.goodsId = goodsId;
        request.method = method;
        return request;
    }

    public static OrderRequest query(String orderId) {
        OrderRequest request = new OrderRequest();
        request.orderId = orderId;
        return request;
    }
}
