/*
 * Attachment type 100 carrying a question and its list of AnswerOption choices: the question as a
 * plain string and the options as a Gson-built JSON array.
 */
package app.attachment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.model.AnswerOption;

public class QuestionAttachment extends BaseAttachment{
    public static final int TYPE = 100;
    public static final String KEY_QUESTION = "question";
    public static final String KEY_ANSWERS = "answers";

    public String question;
    public List<AnswerOption> answers;

    @Override
    public JSONObject packData() {
        JSONObject data = new JSONObject();
        try {
            data.put(KEY_QUESTION,question);
            // The options become JSON text through Gson and are parsed into a JSONArray, so they
            // nest as an array under answers instead of as a string.
            String optionString = new Gson().toJson(answers,new TypeToken<List<AnswerOption>>(){}.getType());
            data.putOpt(KEY_ANSWERS,new JSONArray(optionString));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return data;
    }

    @Override
    public void unpackData(JSONObject data) {
        try {
            if(data.has(KEY_QUESTION)){
                question = data.getString(KEY_QUESTION);
            }
            if(data.has(KEY_ANSWERS)){
                JSONArray array = data.getJSONArray(KEY_ANSWERS);
                // Gson rebuilds AnswerOption objects from the array's text. If answers is absent,
                // the list stays null while question may still be set.
                answers = new Gson().fromJson(array.toString(),new TypeToken<List<AnswerOption>>(){}.getType());
            }
        }catch (JSONException e){
            e.printStackTrace();
        }
    }

    public QuestionAttachment() {
        super(TYPE);
    }

    public List<AnswerOption> getAnswers() {
        return answers;
    }

    public String getQuestion() {
        return question;
    }
}
