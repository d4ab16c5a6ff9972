package request;

public class PasswordRequest {
}
