package request;

/**
 * Blocks the user with this string id.
 */
public class BlockUserRequest {
    public String userStringId;

    public BlockUserRequest(String userStringId) {
        this.userStringId = userStringId;
    }
}
