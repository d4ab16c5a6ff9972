package entity;

public class ListItem {
    public String imageUrl;
}
