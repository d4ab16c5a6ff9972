/*
 * Attachment type 101 holding an answer text and a list of integer ids, packed to and read from
 * JSON for the messaging layer.
 */
package app.attachment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AnswerAttachment extends BaseAttachment{

    public static final int TYPE = 101;
    public static final String KEY_ANSWER = "answer";
    public static final String KEY_IDS = "ids";

    public String answer;
    public List<Integer> ids;

    @Override
    public JSONObject packData() {
        JSONObject data = new JSONObject();
        try {
            data.put(KEY_ANSWER,answer);
            // Gson renders the list as JSON text, which is parsed back into a JSONArray so the ids
            // nest as an array rather than as a quoted string.
            String idsString = new Gson().toJson(ids,new TypeToken<List<Integer>>(){}.getType());
            data.putOpt(KEY_IDS,new JSONArray(idsString));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return data;
    }

    @Override
    public void unpackData(JSONObject data) {
        try {
            if(data.has(KEY_ANSWER)){
               answer = data.getString(KEY_ANSWER);
            }
            if(data.has(KEY_IDS)){
                JSONArray array = data.getJSONArray(KEY_IDS);
                // The array goes back through its text form so Gson can build a List of Integer
                // from the type token. If answer was read but ids then fails, answer keeps its new
                // value.
                ids = new Gson().fromJson(array.toString(),new TypeToken<List<Integer>>(){}.getType());
            }
        }catch (JSONException e){
            e.printStackTrace();
        }
    }

    public AnswerAttachment() {
        super(TYPE);
    }

    public List<Integer> getIds() {
        return ids;
    }

    public String getAnswer() {
        return answer;
    }

    public void setIds(List<Integer> ids) {
        this.ids = ids;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }
}
