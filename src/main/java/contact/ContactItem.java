package contact;

import model.UserInfo;

/**
 * A video of the show feed with its user.
 */
public class ContactItem {
    public String videoUrl;
    public String coverUrl;
    public UserInfo user;
}
