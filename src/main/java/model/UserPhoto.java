package model;

/**
 * A photo of a user.
 */
public class UserPhoto {
    private String thumbUrl;
    private String fullUrl;

    public String getThumbUrl() {
        return thumbUrl;
    }

    public String getFullUrl() {
        return fullUrl;
    }
}
