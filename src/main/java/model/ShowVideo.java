package model;

import model.UserInfo;

/**
 * A video of the show feed with its user.
 */
public class ShowVideo {
    /**
     * The fields are public, and user is null until it is set.
     */
    public String videoUrl;
    public String coverUrl;
    public UserInfo user;
}
