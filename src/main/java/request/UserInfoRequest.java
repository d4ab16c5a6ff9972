package request;

/**
 * Says hi to the user with this string id.
 */
public class UserInfoRequest {
    public String userStringId;

    public UserInfoRequest(String userStringId) {
        this.userStringId = userStringId;
    }
}
