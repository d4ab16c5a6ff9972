package model;

/**
 * A message the server creates for the chat, e.g. a sent gift.
 */
public class ChatMessage {
    /**
     * One gift has two field sets: name, icon and animation for the chat screen, and giftName,
     * giftIcon and animationUrl for the call screen. Fill the set that the reader uses.
     */
    public String id;
    public String type;
    public String title;
    public String subtitle;
    public String text;
    public String cover;
    public String url;
    public int price;
    public long duration;

    // a gift record as the chat screen reads it
    public String name;
    public String icon;
    public String animation;
    public int count;
    public String desc;
    public String extra;
    // the same record as the call screen reads it
    public String animationUrl;
    public String giftType;
    public String giftId;
    public String giftIcon;
    public String giftName;
    public String senderAccount;
    public String receiverAccount;
}
