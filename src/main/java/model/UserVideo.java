package model;

/**
 * A video of a user.
 */
public class UserVideo {
    private String imageUrl;
    private String videoUrl;

    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * This is the same field as getImageUrl: the video's still image.
     */
    public String getCoverUrl() {
        return imageUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }
}
