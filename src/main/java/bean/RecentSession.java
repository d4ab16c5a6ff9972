package bean;

import com.netease.nimlib.sdk.msg.model.RecentContact;

import model.UserInfo;

/**
 * A row of the conversation list: the IM's recent conversation and the user on its other side.
 */
public class RecentSession {
    public UserInfo user;
    public RecentContact contact;

    /**
     * Stores what it is given; either field may be null if passed so.
     */
    public RecentSession(UserInfo user, RecentContact contact) {
        this.user = user;
        this.contact = contact;
    }
}
