package request;

import java.util.List;

/**
 * Asks for the users with these ids.
 */
public class UserIdsRequest {
    public List<String> ids;

    public UserIdsRequest(List<String> ids) {
        // The list is kept, not copied, so later changes to it show in the request.
        this.ids = ids;
    }
}
