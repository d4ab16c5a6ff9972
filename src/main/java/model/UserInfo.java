package model;

import com.google.gson.Gson;

import java.io.Serializable;

/**
 * A user as the server sends it.
 */
public class UserInfo implements Serializable {

    private String userId;
    private String account;
    private String userName;
    private String phone;
    private String avatar;
    private long expireTime;

    public static UserInfo fromJson(String json) {
        return new Gson().fromJson(json, UserInfo.class);
    }

    public String getUserId() {
        return userId;
    }

    public String getAccount() {
        return account;
    }

    public String getUserName() {
        return userName;
    }

    public String getPhone() {
        return phone;
    }

    public String getAvatarUrl() {
        return avatar;
    }

    public long getExpireTime() {
        return expireTime;
    }
}
