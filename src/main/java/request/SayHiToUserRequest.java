package request;

/**
 * Says hi to the user with this string id.
 */
public class SayHiToUserRequest {
    public String userStringId;

    public SayHiToUserRequest(String userStringId) {
        this.userStringId = userStringId;
    }
}
