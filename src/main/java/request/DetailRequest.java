package request;

public class DetailRequest {
}
