package request;

public class PhoneLoginRequest {
}
