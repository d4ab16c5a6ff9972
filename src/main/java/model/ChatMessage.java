package model;

/**
 * A message the server creates for the chat, e.g. a sent gift.
 */
public class ChatMessage {
    public String id;
    public String type;
    public String title;
    public String subtitle;
    public String text;
    public String cover;
    public String url;
    public int price;
    public int duration;
}
