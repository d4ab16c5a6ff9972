package model;

public class BannerItem {
    public String imageUrl;
}
