package model;

import com.google.gson.Gson;

import java.io.Serializable;

/**
 * A user as the server sends it. Several getters are other names of the same field: the string id
 * (userId), the IM account (account), the nickname (name), the avatar and the greeted flag.
 */
public class UserInfo implements Serializable {

    /**
     * Every field is a primitive or a String, so Serializable needs nothing more to put a user in
     * an Intent or Bundle.
     */
    private long uid;
    /**
     * The string id is its own field and not the text of uid.
     */
    private String userId;
    private String account;
    private String userName;
    private String name;
    private String phone;
    private String avatar;
    private String avatarThumb;
    private String avatarLarge;
    private String cover;
    private String gender;
    private int age;
    private String country;
    private String countryIcon;
    private String region;
    private String location;
    private String hometown;
    private String city;
    private String distance;
    private String signature;
    private String job;
    private String loveConcept;
    private String loveMotive;
    private int height;
    private int weight;
    private long birthday;
    private long lastOnlineTime;
    private long expireTime;
    private long coins;
    private boolean vip;
    /**
     * Both setSaidHi and setSayHiSent write this one flag, and hasSayHi and isGreeted both read
     * it.
     */
    private boolean greeted;
    /**
     * These are public, so callers may read them directly as well as through isVerified, isOnline
     * and isBusy.
     */
    public boolean certified;
    public boolean online;
    public boolean busy;
    public boolean video;

    /**
     * Gson fills even the private fields by name, without a constructor. Keys missing from the
     * JSON leave 0, false or null. A null or empty string gives null, and malformed JSON throws.
     */
    public static UserInfo fromJson(String json) {
        return new Gson().fromJson(json, UserInfo.class);
    }

    public long getUid() {
        return uid;
    }

    public String getUserId() {
        return userId;
    }

    public String getStringId() {
        return userId;
    }

    public String getUserStringId() {
        return userId;
    }

    public String getAccount() {
        return account;
    }

    public String getAccId() {
        return account;
    }

    public String getImAccount() {
        return account;
    }

    public String getSessionId() {
        return account;
    }

    public String getChatId() {
        return account;
    }

    public String getUserName() {
        return userName;
    }

    public String getName() {
        return name;
    }

    public String getNickName() {
        return name;
    }

    public String getNickname() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getAvatarUrl() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setAvatarThumb(String avatarThumb) {
        this.avatarThumb = avatarThumb;
    }

    public void setAvatarLarge(String avatarLarge) {
        this.avatarLarge = avatarLarge;
    }

    public String getCoverUrl() {
        return cover;
    }

    /**
     * "1" for a man, "2" for a woman.
     */
    public String getGender() {
        return gender;
    }

    /**
     * This returns the gender code, so the avatar type uses the same "1"/"2" values.
     */
    public String getAvatarType() {
        return gender;
    }

    public int getAge() {
        return age;
    }

    public String getCountry() {
        return country;
    }

    public String getCountryIconUrl() {
        return countryIcon;
    }

    public String getRegion() {
        return region;
    }

    public String getLocation() {
        return location;
    }

    public String getHometown() {
        return hometown;
    }

    public String getCity() {
        return city;
    }

    public String getDistance() {
        return distance;
    }

    public String getSignature() {
        return signature;
    }

    public String getSign() {
        return signature;
    }

    public String getJob() {
        return job;
    }

    public String getLoveConcept() {
        return loveConcept;
    }

    public String getLoveMotive() {
        return loveMotive;
    }

    public int getHeight() {
        return height;
    }

    public int getWeight() {
        return weight;
    }

    public long getBirthday() {
        return birthday;
    }

    public long getLastOnlineTime() {
        return lastOnlineTime;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public long getCoins() {
        return coins;
    }

    public boolean isVip() {
        return vip;
    }

    public boolean isVerified() {
        return certified;
    }

    public boolean isOnline() {
        return online;
    }

    public boolean isBusy() {
        return busy;
    }

    public boolean hasSayHi() {
        return greeted;
    }

    public boolean isGreeted() {
        return greeted;
    }

    public void setSaidHi(boolean greeted) {
        this.greeted = greeted;
    }

    public void setSayHiSent(boolean greeted) {
        this.greeted = greeted;
    }

    /** The avatar placeholder drawable of this user's gender. */
    public int getAvatarPlaceholder() {
        // Any value other than "1", null included, gets the woman placeholder.
        return "1".equals(gender) ? com.renmeza.module_base.R.drawable.common_ph_avatar_man
                : com.renmeza.module_base.R.drawable.common_ph_avatar_woman;
    }

    /** How this user's photos are shown full screen (placeholder while loading). */
    public com.bumptech.glide.request.RequestOptions getPhotoOption() {
        // Every user gets the same options, and nothing of this user is read.
        return app.session.ImageOptions.photoOptions();
    }
}
