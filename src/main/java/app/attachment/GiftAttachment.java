package app.attachment;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Attachment of type 102: a gift sent in the chat or in a call (rows 112 received / 113 sent).
 * The server's gift record fills it in one of its two shapes: the chat's (name, icon, id, price,
 * animation, count, type, desc[, extra]) or the call's (animation, type, id, icon, sender, name,
 * price, count, receiver); ChatService.sendGift passes it as a card (title, cover, id, url, subtitle, type, price,
 * duration, text).
 */
public class GiftAttachment extends BaseAttachment {
    public static final int TYPE = 102;

    public String giftName;
    public String giftIcon;
    public String giftId;
    public int price;
    public String animationUrl;
    public int count;
    public String giftType;
    public String remark;
    public String extra;
    public String senderAccount;
    public String receiverAccount;

    public GiftAttachment() {
        super(TYPE);
    }

    public GiftAttachment(String giftName, String giftIcon, String giftId, int price, String animationUrl,
                             int count, String giftType, String remark) {
        // extra is null in this form, and both account fields stay null.
        this(giftName, giftIcon, giftId, price, animationUrl, count, giftType, remark, null);
    }

    public GiftAttachment(String giftName, String giftIcon, String giftId, int price, String animationUrl,
                             int count, String giftType, String remark, String extra) {
        this();
        this.giftName = giftName;
        this.giftIcon = giftIcon;
        this.giftId = giftId;
        this.price = price;
        this.animationUrl = animationUrl;
        this.count = count;
        this.giftType = giftType;
        this.remark = remark;
        this.extra = extra;
    }

    /** The server's gift message as ChatService.sendGift passes it: its text is the animation's address. */
    public GiftAttachment(String giftName, String giftIcon, String giftId, String extra, String remark,
                             String giftType, int price, long count, String animationUrl) {
        // This constructor has the same arity as the call-shaped one below and differs only in
        // count's type. Pass count as a long: an int count selects that other constructor and puts
        // every argument in a different field. The cast wraps counts above Integer.MAX_VALUE, e.g.
        // 4294967297 becomes 1.
        this(giftName, giftIcon, giftId, price, animationUrl, (int) count, giftType, remark, extra);
    }

    /**
     * The call's shape: no remark or extra, and both accounts set.
     */
    public GiftAttachment(String animationUrl, String giftType, String giftId, String giftIcon, String senderAccount,
                             String giftName, int price, int count, String receiverAccount) {
        this();
        this.animationUrl = animationUrl;
        this.giftType = giftType;
        this.giftId = giftId;
        this.giftIcon = giftIcon;
        this.senderAccount = senderAccount;
        this.giftName = giftName;
        this.price = price;
        this.count = count;
        this.receiverAccount = receiverAccount;
    }

    @Override
    public JSONObject packData() {
        // put drops a null string instead of writing it, so unpackData reads it back as null.
        JSONObject data = new JSONObject();
        try {
            data.put("giftName", giftName);
            data.put("giftIcon", giftIcon);
            data.put("giftId", giftId);
            data.put("price", price);
            data.put("animationUrl", animationUrl);
            data.put("count", count);
            data.put("giftType", giftType);
            data.put("remark", remark);
            data.put("extra", extra);
            data.put("senderAccount", senderAccount);
            data.put("receiverAccount", receiverAccount);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return data;
    }

    @Override
    public void unpackData(JSONObject data) {
        // Every field is overwritten. A missing text key gives null and a missing price or count
        // gives 0, so nothing from an earlier unpack survives.
        giftName = data.optString("giftName", null);
        giftIcon = data.optString("giftIcon", null);
        giftId = data.optString("giftId", null);
        price = data.optInt("price");
        animationUrl = data.optString("animationUrl", null);
        count = data.optInt("count");
        giftType = data.optString("giftType", null);
        remark = data.optString("remark", null);
        extra = data.optString("extra", null);
        senderAccount = data.optString("senderAccount", null);
        receiverAccount = data.optString("receiverAccount", null);
    }

    public String getGiftName() {
        return giftName;
    }

    public String getGiftIcon() {
        return giftIcon;
    }

    public String getRemark() {
        return remark;
    }

    public String getAnimationUrl() {
        return animationUrl;
    }
}
