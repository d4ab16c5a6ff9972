package request;

public class OrderRequest {
}
