package request;

public class ActionRequest {
}
