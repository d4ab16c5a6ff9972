package request;

/**
 * Signs in with an account of a sign-in provider (facebook, google).
 */
public class ThirdPartyLoginRequest {
    public String type;
    public String openId;
    public String name;

    public ThirdPartyLoginRequest(String type, String openId, String name) {
        this.type = type;
        this.openId = openId;
        this.name = name;
    }
}
