package model;

public class HomeInfo {
    /**
     * The default is false, so a missing value asks for no avatar update.
     */
    public boolean needUpdateAvatar;
}
