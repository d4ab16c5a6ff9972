package request;

public class UpdateProfileRequest {
}
