package request;

/**
 * Asks for the profile of the user with this string id.
 */
public class ProfileRequest {
    public String userStringId;

    public ProfileRequest(String userStringId) {
        this.userStringId = userStringId;
    }
}
