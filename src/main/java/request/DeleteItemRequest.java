package request;

public class DeleteItemRequest {
}
