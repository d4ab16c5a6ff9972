package params;

public class BaseRequest {
}
