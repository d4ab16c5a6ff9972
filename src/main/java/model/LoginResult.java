package model;

import java.io.Serializable;

/**
 * The server's answer to a login or registration.
 */
public class LoginResult implements Serializable {

    /**
     * Being Serializable, this can be written out only if UserInfo is serializable too.
     */
    private UserInfo user;
    private String token;
    private String email;
    private boolean vip;
    private boolean notificationOn;
    private boolean realNameVerified;

    public UserInfo getUser() {
        return user;
    }

    /**
     * getUser and getUserInfo return the same field, so setUserInfo changes what both return.
     */
    public UserInfo getUserInfo() {
        return user;
    }

    public void setUserInfo(UserInfo user) {
        this.user = user;
    }

    public String getToken() {
        return token;
    }

    public String getEmail() {
        return email;
    }

    public boolean isVip() {
        return vip;
    }

    public boolean isNotificationOn() {
        return notificationOn;
    }

    public boolean isRealNameVerified() {
        return realNameVerified;
    }
}
