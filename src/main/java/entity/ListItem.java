package entity;

/**
 * This is a plain holder, and both fields are null until they are set.
 */
public class ListItem {
    public String title;
    public String imageUrl;
}
