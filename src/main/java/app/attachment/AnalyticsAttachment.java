/*
 * Carries an analytics event as attachment type 112: an event name, a map of extra properties, and
 * boolean flags named branch, firebase, paySuccess and afInApp. packData writes the fields into a
 * JSONObject, and BaseAttachment.toJson wraps that object with the type. On receipt,
 * AttachmentParser picks this class by its type and unpackData reads the fields back. Fields and
 * JSON keys pair up through the KEY_ constants, so a key renamed on one side must change on the
 * other.
 */
package app.attachment;

import app.util.JsonUtils;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class AnalyticsAttachment extends BaseAttachment{
    /**
     * Must stay distinct from the other attachment types, since AttachmentParser switches on it to
     * choose the class.
     */
    public static final int TYPE = 112;
    public static final String KEY_NAME = "name";
    public static final String KEY_BRANCH = "branch";
    public static final String KEY_FIREBASE = "firebase";
    public static final String KEY_PAY_SUCCESS = "paySuccess";
    public static final String KEY_PROPERTY = "property";
    public static final String KEY_AF_IN_APP = "afInApp";

    public String name;
    public boolean paySuccess;
    public HashMap<String, Object> property;
    public boolean branch;
    public boolean firebase;
    public boolean afInApp;

    @Override
    public JSONObject packData() {
        JSONObject data = new JSONObject();
        try {
            data.put(KEY_NAME, name);
            data.put(KEY_BRANCH, branch);
            data.put(KEY_FIREBASE,firebase);
            data.put(KEY_PAY_SUCCESS,paySuccess);
            data.put(KEY_PROPERTY,new JSONObject(JsonUtils.toJsonMap(property)));
            data.put(KEY_AF_IN_APP, afInApp);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return data;
    }

    @Override
    public void unpackData(JSONObject data) {
        try {
            if(data.has(KEY_NAME)){
                name = data.getString(KEY_NAME);
            }
            if(data.has(KEY_BRANCH)){
                branch = data.getBoolean(KEY_BRANCH);
            }
            if(data.has(KEY_FIREBASE)){
                firebase = data.getBoolean(KEY_FIREBASE);
            }
            if(data.has(KEY_PAY_SUCCESS)){
                paySuccess = data.getBoolean(KEY_PAY_SUCCESS);
            }
            if(data.has(KEY_PROPERTY)){
                // A new map is built on each read, copying every key with its raw org.json value,
                // so nested values stay JSONObject or JSONArray instances.
                property = new HashMap<>();
                JSONObject obj = data.getJSONObject(KEY_PROPERTY);
                Iterator<String> it = obj.keys();
                while (it.hasNext()){
                    String k = it.next();
                    Object value = obj.get(k);
                    property.put(k,value);
                }
            }
            if(data.has(KEY_AF_IN_APP)){
                afInApp = data.getBoolean(KEY_AF_IN_APP);
            }
        }catch (JSONException e){
            e.printStackTrace();
        }
    }

    public AnalyticsAttachment() {
        super(TYPE);
    }

    public HashMap<String, Object> getProperty() {
        return property;
    }

    public boolean getAfInApp() {
        return afInApp;
    }

    public boolean isPaySuccess() {
        return paySuccess;
    }

    public boolean isBranch() {
        return branch;
    }

    public boolean isFirebase() {
        return firebase;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPaySuccess(boolean paySuccess) {
        this.paySuccess = paySuccess;
    }

    public void setProperty(HashMap<String, Object> property) {
        this.property = property;
    }

    public void setBranch(boolean branch) {
        this.branch = branch;
    }

    public void setFirebase(boolean firebase) {
        this.firebase = firebase;
    }
}
