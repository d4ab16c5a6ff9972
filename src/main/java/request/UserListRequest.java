package request;

import java.util.List;

/**
 * Asks for the users with these IM accounts.
 */
public class UserListRequest {
    public List<String> accounts;

    public UserListRequest(List<String> accounts) {
        this.accounts = accounts;
    }
}
