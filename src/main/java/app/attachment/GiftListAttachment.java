/*
 * Attachment type 107 carrying a list of GiftItem objects, which Gson converts to and from a JSON
 * array under giftList.
 */
package app.attachment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.model.GiftItem;

public class GiftListAttachment extends BaseAttachment{

    public static final int TYPE = 107;
    public static final String KEY_GIFT_LIST = "giftList";
    public ArrayList<GiftItem> gifts;
    @Override
    public JSONObject packData() {
        JSONObject data = new JSONObject();
        try {
            // Gson writes each GiftItem from its fields, and the text is parsed into a JSONArray
            // so the list nests as an array rather than as a string.
            String giftString = new Gson().toJson(gifts,new TypeToken<ArrayList<GiftItem>>(){}.getType());
            data.putOpt(KEY_GIFT_LIST,new JSONArray(giftString));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return data;
    }

    @Override
    public void unpackData(JSONObject data) {
        try {
            if(data.has(KEY_GIFT_LIST)){
                JSONArray array = data.getJSONArray(KEY_GIFT_LIST);
                // Without a giftList key, gifts keeps its prior value, which is null on a fresh
                // instance, so getGifts can return null.
                gifts = new Gson().fromJson(array.toString(),new TypeToken<ArrayList<GiftItem>>(){}.getType());
            }
        }catch (JSONException e){
            e.printStackTrace();
        }
    }

    public GiftListAttachment() {
        super(TYPE);
    }

    public List<GiftItem> getGifts() {
        return gifts;
    }
}
