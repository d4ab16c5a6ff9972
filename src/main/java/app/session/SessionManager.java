/*
 * Holds the signed-in session. The token and the UserInfo are kept in memory here and copied into
 * ActivityTracker, with the user stored as Gson JSON. saveLoginResult writes every field from a
 * LoginResult and clearSession empties them. getToken and restoreUser reload the in-memory copies
 * from ActivityTracker when those copies are empty. Apart from getUser and getCurrentUser, the
 * getters read ActivityTracker directly, so they return the copied values rather than this
 * object's fields.
 */
package app.session;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.renmeza.module_common.route.service.interfaces.msg.ChatService;

import app.storage.CacheManager;
import callback.LoginCallback;
import event.AuthEvent;
import model.LoginResult;
import model.UserInfo;
import org.greenrobot.eventbus.EventBus;
import router.Router;

public class SessionManager {
    /**
     * In-memory copy of the token. An empty value makes getToken reload it from ActivityTracker.
     */
    private String token;
    private UserInfo user;

    private static SessionManager instance;

    public SessionManager() {
    }

    /**
     * The second null check inside the lock stops two threads that both saw null from creating two
     * instances.
     */
    public static SessionManager getInstance() {
        if (instance == null) {
            synchronized (SessionManager.class) {
                if (instance == null) {
                    instance = new SessionManager();
                }
            }
        }
        return instance;
    }

    public void clearSession() {
        // Setting the expire time to 0 and the token to null is what makes hasValidSession return
        // false afterwards.
        ActivityTracker.getInstance().setExpireTime(0L);
        ActivityTracker.getInstance().setUserName(null);
        ActivityTracker.getInstance().setAccount(null);
        ActivityTracker.getInstance().setPhone(null);
        setToken(null);
        ActivityTracker.getInstance().setEmail(null);
        ActivityTracker.getInstance().setAvatarUrl(null);
        ActivityTracker.getInstance().setVip(false);
        ActivityTracker.getInstance().setNotificationOn(false);
        ActivityTracker.getInstance().setRealNameVerified(false);
        setUser(null);
        CacheManager.clearAppCache();
    }

    /**
     * Reads through the singleton rather than this object and turns an empty token into null. For
     * example, "" becomes null and "abc" stays "abc".
     */
    public String getNonEmptyToken() {
        String token = getInstance().getToken();
        return TextUtils.isEmpty(token) ? null : token;
    }

    /**
     * Synchronized so the check and the reload happen together when several threads ask for the
     * token.
     */
    public synchronized String getToken() {
        if (TextUtils.isEmpty(token)) {
            token = ActivityTracker.getInstance().getToken();
        }
        return token;
    }

    /**
     * Resets AppState and posts LOGOUT before moving to the sign-in screens. The chat service is
     * released only when the router returns one.
     */
    public void logout(Context context) {
        AppState.getInstance().reset();
        EventBus.getDefault().post(AuthEvent.LOGOUT);
        Router.getInstance().build("/user/sign_in/activity").navigation(context, new LoginCallback());
        Router.getInstance().build("/user/login/account/activity").navigation(context);
        ChatService service = (ChatService) Router.getInstance().build("/chat/service").navigation(context);
        if (service != null) {
            service.releaseChat();
        }
    }

    public void setUser(UserInfo user) {
        this.user = user;
        // A null user stores null JSON, so restoreUser will later report that no user is saved.
        String json = user != null ? new Gson().toJson(user) : null;
        ActivityTracker.getInstance().setUserJson(json);
    }

    /**
     * Returns true when a user is already in memory or was rebuilt from the saved JSON. It returns
     * false when no JSON is saved or the JSON cannot be parsed.
     */
    public boolean restoreUser() {
        try {
            UserInfo user = getUser();
            if (user == null) {
                String json = ActivityTracker.getInstance().getUserJson();
                if (TextUtils.isEmpty(json)) {
                    return false;
                }
                user = UserInfo.fromJson(json);
                this.user = user;
            }
            return true;
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * The result and its user must be non-null, because every line dereferences them. The user is
     * set last, after the token.
     */
    public void saveLoginResult(LoginResult result, boolean refreshUser) {
        ActivityTracker.getInstance().setExpireTime(result.getUser().getExpireTime());
        ActivityTracker.getInstance().setUserName(result.getUser().getUserName());
        ActivityTracker.getInstance().setAccount(result.getUser().getAccount());
        // Example: with notifications on, not verified and refreshUser true, the saved phone stays
        // unchanged. With refreshUser false in the same case, the phone is taken from the result.
        // If notifications are off or the user is verified, the phone is cleared.
        if (!result.isNotificationOn() || result.isRealNameVerified()) {
            ActivityTracker.getInstance().setPhone(null);
        } else if (!refreshUser) {
            ActivityTracker.getInstance().setPhone(result.getUser().getPhone());
        }
        setToken(result.getToken());
        ActivityTracker.getInstance().setEmail(result.getEmail());
        ActivityTracker.getInstance().setAvatarUrl(result.getUser().getAvatarUrl());
        ActivityTracker.getInstance().setVip(result.isVip());
        ActivityTracker.getInstance().setNotificationOn(result.isNotificationOn());
        ActivityTracker.getInstance().setRealNameVerified(result.isRealNameVerified());
        setUser(result.getUser());
    }

    public void setToken(String token) {
        this.token = token;
        ActivityTracker.getInstance().setToken(token);
    }

    public String getUserId() {
        return ActivityTracker.getInstance().getUserId();
    }

    public String getUserName() {
        return ActivityTracker.getInstance().getUserName();
    }

    public String getAvatarUrl() {
        return ActivityTracker.getInstance().getAvatarUrl();
    }

    public long getExpireTime() {
        return ActivityTracker.getInstance().getExpireTime();
    }

    public UserInfo getUser() {
        return this.user;
    }

    /** The signed-in user (same as getUser). */
    public UserInfo getCurrentUser() {
        return this.user;
    }

    public String getPhone() {
        return ActivityTracker.getInstance().getPhone();
    }

    public String getEmail() {
        return ActivityTracker.getInstance().getEmail();
    }

    public boolean isVip() {
        return ActivityTracker.getInstance().isVip();
    }

    public boolean isNotificationOn() {
        return ActivityTracker.getInstance().isNotificationOn();
    }

    public boolean hasValidSession() {
        // Checks only that the token is non-empty and the expire time is not 0. It reads the token
        // from ActivityTracker, not from the in-memory copy.
        return !TextUtils.isEmpty(ActivityTracker.getInstance().getToken()) && ActivityTracker.getInstance().getExpireTime() != 0;
    }

    public boolean isLoggedIn() {
        // Also needs the in-memory user, so it returns false after that user is lost until
        // restoreUser or setUser fills it again.
        return hasValidSession() && getUser() != null;
    }

    public boolean isRealNameVerified() {
        return ActivityTracker.getInstance().isRealNameVerified();
    }

    public void setPhone(String phone) {
        ActivityTracker.getInstance().setPhone(phone);
    }

    /**
     * The password the user signed in with; empty when the account has none known here.
     */
    public void setPassword(String password) {
        ActivityTracker.getInstance().setPassword(password);
    }

    public String getPassword() {
        return ActivityTracker.getInstance().getPassword();
    }
}
