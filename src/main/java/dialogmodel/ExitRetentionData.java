package dialogmodel;

import java.io.Serializable;

import model.UserInfo;

/**
 * What the exit dialog offers before the user leaves: a user to chat with, and its title.
 */
public class ExitRetentionData implements Serializable {
    /**
     * Being Serializable, this object can be written out only if UserInfo is serializable too.
     */
    private UserInfo user;
    private String title;

    public UserInfo getUser() {
        return user;
    }

    public String getTitle() {
        return title;
    }
}
