package bean;

/**
 * An entry of the chat input's more panel.
 */
public class InputMoreItem {
    /**
     * A drawable resource id shown with the title.
     */
    public int iconRes;
    public String title;

    public InputMoreItem(int iconRes, String title) {
        this.iconRes = iconRes;
        this.title = title;
    }
}
