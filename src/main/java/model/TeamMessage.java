package model;

/**
 * An official team message: title and content in HTML, an optional image and link.
 */
public class TeamMessage {
    /**
     * title and content are HTML, and the link fields may be null when there is no link.
     */
    public long time;
    public String imageUrl;
    public String title;
    public String content;
    public String linkText;
    public String linkUrl;
    public String linkType;
}
