/*
 * Attachment type 103 describing a call: its kind, two durations, and optional audio and video
 * URLs, written to and read from JSON under the KEY_ names.
 */
package app.attachment;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class CallAttachment extends  BaseAttachment{
    public static final int TYPE = 103;
    /**
     * Values expected in callType. A call without a callType key reads as 0, which is neither.
     */
    public static final int CALL_TYPE_AUDIO  = 1;
    public static final int CALL_TYPE_VIDEO = 2;

    public static final String KEY_DURATION = "duration";
    public static final String KEY_CALL_TYPE = "callType";
    public static final String KEY_AUDIO_URL = "audioUrl";
    public static final String KEY_VIDEO_URL = "videoUrl";
    public static final String KEY_CONTENT_DURATION = "contentDuration";

    public int duration;
    public int contentDuration;
    public int callType;
    public String audioUrl;
    public String videoUrl;

    @Override
    public JSONObject packData() {
        JSONObject data = new JSONObject();
        try {
            data.put(KEY_DURATION, duration);
            data.put(KEY_CALL_TYPE,callType);
            data.put(KEY_AUDIO_URL,audioUrl);
            data.put(KEY_VIDEO_URL,videoUrl);
            data.put(KEY_CONTENT_DURATION,contentDuration);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return data;
    }

    @Override
    public void unpackData(JSONObject data) {
        try {
            if(data.has(KEY_DURATION)) {
                duration = data.getInt(KEY_DURATION);
            }
            if(data.has(KEY_CALL_TYPE)) {
                callType = data.getInt(KEY_CALL_TYPE);
            }
            if(data.has(KEY_AUDIO_URL)) {
                audioUrl = data.getString(KEY_AUDIO_URL);
            }
            if(data.has(KEY_VIDEO_URL)){
                videoUrl = data.getString(KEY_VIDEO_URL);
            }
            if(data.has(KEY_CONTENT_DURATION)){
                contentDuration = data.getInt(KEY_CONTENT_DURATION);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public CallAttachment() {
        super(TYPE);
    }

    public int getDuration() {
        return duration;
    }

    public int getContentDuration() {
        return contentDuration;
    }

    public int getCallType() {
        return callType;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    /**
     * True only for a non-null, non-empty videoUrl, so an empty string sent as the URL counts as
     * no video.
     */
    public boolean hasVideoUrl(){
        return !TextUtils.isEmpty(videoUrl);
    }
}
