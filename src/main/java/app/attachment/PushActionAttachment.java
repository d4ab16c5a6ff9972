package app.attachment;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Attachment of type 105: a pushed action. "chat" opens the chat with accountId, "main" the main
 * screen; pushType "2" is handled silently (MessageNotifier shows it as a notification).
 */
public class PushActionAttachment extends BaseAttachment {
    /**
     * Distinct from 102 and 111, used by the other attachments.
     */
    public static final int TYPE = 105;

    public static final String KEY_ACTION = "action";
    public static final String KEY_ACCOUNT_ID = "accountId";
    public static final String KEY_AVATAR_URL = "avatarUrl";
    public static final String KEY_PUSH_TYPE = "pushType";

    public String action;
    public String accountId;
    public String avatarUrl;
    /**
     * pushType is text; compare it as a string such as "2", not as a number.
     */
    public String pushType;

    public PushActionAttachment() {
        super(TYPE);
    }

    @Override
    public JSONObject packData() {
        JSONObject data = new JSONObject();
        try {
            // put leaves a null field out of the JSON, and unpackData reads it back as null.
            data.put(KEY_ACTION, action);
            data.put(KEY_ACCOUNT_ID, accountId);
            data.put(KEY_AVATAR_URL, avatarUrl);
            data.put(KEY_PUSH_TYPE, pushType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return data;
    }

    @Override
    public void unpackData(JSONObject data) {
        // All four fields are replaced on every unpack, with null for any missing key.
        action = data.optString(KEY_ACTION, null);
        accountId = data.optString(KEY_ACCOUNT_ID, null);
        avatarUrl = data.optString(KEY_AVATAR_URL, null);
        pushType = data.optString(KEY_PUSH_TYPE, null);
    }

    public String getAction() {
        return action;
    }

    public String getAccountId() {
        return accountId;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getPushType() {
        return pushType;
    }
}
