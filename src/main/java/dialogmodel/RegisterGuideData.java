package dialogmodel;

import com.google.gson.Gson;

import java.util.List;

import model.UserInfo;

/**
 * The sign-up guide: its title, text and the users it suggests.
 */
public class RegisterGuideData {
    private String title;
    private String content;
    /**
     * This stays null when the json has no items field.
     */
    private List<UserInfo> items;

    /**
     * A new Gson is made for each call. Null or empty json gives null, and malformed json throws
     * JsonSyntaxException.
     */
    public static RegisterGuideData fromJson(String json) {
        return new Gson().fromJson(json, RegisterGuideData.class);
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public List<UserInfo> getItems() {
        return items;
    }
}
