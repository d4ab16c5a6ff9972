package bean;

import java.util.List;

import model.UserInfo;

/**
 * The hot list's "Today" header: its users, and whether the signed-in user may still greet them all.
 */
public class HotData {
    /**
     * Filled by Gson from fields of these names; there are no setters.
     */
    private List<UserInfo> users;
    private boolean sayHiEnabled;

    public List<UserInfo> getUsers() {
        return users;
    }

    public boolean isSayHiEnabled() {
        return sayHiEnabled;
    }
}
