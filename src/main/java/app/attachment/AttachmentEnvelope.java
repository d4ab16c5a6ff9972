/*
 * Builds the outer JSON text for attachments: type 101 with data gives an object holding type and
 * data. A null data yields only the type key, which AttachmentParser then treats as nothing to
 * unpack.
 */
package app.attachment;

import org.json.JSONException;
import org.json.JSONObject;

public class AttachmentEnvelope {

    public static final String KEY_TYPE = "type";
    public static final String KEY_DATA = "data";

    public static String wrap(int type,JSONObject data){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(KEY_TYPE,type);
            if(data != null){
                jsonObject.put(KEY_DATA,data);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }
}
