package app.session;

import android.content.Context;
import android.content.SharedPreferences;

import com.renmeza.module_base.MyApplication;

/**
 * Keeps the login data in the app's preferences.
 */
public class ActivityTracker {

    private static final ActivityTracker instance = new ActivityTracker();

    public static ActivityTracker getInstance() {
        return instance;
    }

    /**
     * Looked up on every call, so MyApplication's instance must already be set in its onCreate
     * before any getter or setter here runs.
     */
    private SharedPreferences prefs() {
        return MyApplication.getInstance().getSharedPreferences("session", Context.MODE_PRIVATE);
    }

    /**
     * apply() updates the in-memory values at once and writes to disk later, so a read right after
     * sees the new value.
     */
    private void put(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    private void put(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    /**
     * 0 when it was never set.
     */
    public long getExpireTime() {
        return prefs().getLong("expireTime", 0L);
    }

    public void setExpireTime(long expireTime) {
        prefs().edit().putLong("expireTime", expireTime).apply();
    }

    /**
     * Like the other string getters, this returns null when the key was never set.
     */
    public String getUserName() {
        return prefs().getString("userName", null);
    }

    public void setUserName(String userName) {
        put("userName", userName);
    }

    /**
     * The account is the user's id on the IM server.
     */
    public void setAccount(String account) {
        put("account", account);
    }

    /**
     * Reads the key that setAccount writes; there is no separate user-id key.
     */
    public String getUserId() {
        return prefs().getString("account", null);
    }

    public String getPassword() {
        return prefs().getString("password", null);
    }

    public void setPassword(String password) {
        put("password", password);
    }

    public String getToken() {
        return prefs().getString("token", null);
    }

    public void setToken(String token) {
        put("token", token);
    }

    public String getEmail() {
        return prefs().getString("email", null);
    }

    public void setEmail(String email) {
        put("email", email);
    }

    public String getAvatarUrl() {
        return prefs().getString("avatarUrl", null);
    }

    public void setAvatarUrl(String avatarUrl) {
        put("avatarUrl", avatarUrl);
    }

    public String getPhone() {
        return prefs().getString("phone", null);
    }

    public void setPhone(String phone) {
        put("phone", phone);
    }

    /**
     * Like the other flags, this is false when it was never set.
     */
    public boolean isVip() {
        return prefs().getBoolean("vip", false);
    }

    public void setVip(boolean vip) {
        put("vip", vip);
    }

    public boolean isNotificationOn() {
        return prefs().getBoolean("notificationOn", false);
    }

    public void setNotificationOn(boolean notificationOn) {
        put("notificationOn", notificationOn);
    }

    public boolean isRealNameVerified() {
        return prefs().getBoolean("realNameVerified", false);
    }

    public void setRealNameVerified(boolean realNameVerified) {
        put("realNameVerified", realNameVerified);
    }

    public String getUserJson() {
        return prefs().getString("userJson", null);
    }

    public void setUserJson(String userJson) {
        put("userJson", userJson);
    }
}
