package request;

public class LogoutRequest {
}
