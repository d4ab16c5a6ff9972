package app.model;

/**
 * A gift of the gift list a peer asks for (GiftListAttachment, Gson-filled): shown with icon,
 * name and price; sending it goes through the server by id.
 */
public class GiftItem {
    public String id;
    public String name;
    public String icon;
    /**
     * Stays 0 when absent, since Gson leaves missing primitive fields at their default.
     */
    public int price;
    public String animation;
    public int count;
    public String type;
    public String desc;
}
