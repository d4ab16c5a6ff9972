package model;

/**
 * The uploaded avatar's addresses.
 */
public class AvatarResult {
    /**
     * There are no setters, so all three stay null unless deserialisation fills them.
     */
    private String avatar;
    private String avatarThumb;
    private String avatarLarge;

    public String getAvatar() {
        return avatar;
    }

    public String getAvatarThumb() {
        return avatarThumb;
    }

    public String getAvatarLarge() {
        return avatarLarge;
    }
}
