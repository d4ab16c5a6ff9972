/*
 * Attachment type 111 for a video message, carrying its duration, URL and video id and
 * round-tripping them through JSON like the other attachments.
 */
package app.attachment;

import org.json.JSONException;
import org.json.JSONObject;

public class CoverVideoAttachment extends BaseAttachment{
    public static final int TYPE = 111;
    public static final String KEY_DURATION = "duration";
    public static final String KEY_VIDEO_URL = "videoUrl";
    /**
     * The JSON key spells ID in capitals while the field is videoId, so the field name cannot
     * stand in for this key.
     */
    public static final String KEY_VIDEO_ID = "videoID";

    public int duration;
    public String videoUrl;
    public String videoId;

    @Override
    public JSONObject packData() {
        JSONObject data = new JSONObject();
        try {
            data.put(KEY_DURATION, duration);
            data.put(KEY_VIDEO_URL,videoUrl);
            data.put(KEY_VIDEO_ID,videoId);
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
            if(data.has(KEY_VIDEO_URL)) {
                videoUrl = data.getString(KEY_VIDEO_URL);
            }
            if(data.has(KEY_VIDEO_ID)){
                videoId = data.getString(KEY_VIDEO_ID);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public CoverVideoAttachment() {
        super(TYPE);
    }

    public int getDuration() {
        return duration;
    }

    public String getVideoId() {
        return videoId;
    }

    public String getVideoUrl() {
        return videoUrl;
    }
}
