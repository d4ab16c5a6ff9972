package request;

public class AccountSettingsRequest {
}
