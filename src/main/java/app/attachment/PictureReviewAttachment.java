/*
 * Attachment type 110 that points to another message by targetMsgId and carries a score and a
 * diamond count for a picture, round-tripped through JSON.
 */
package app.attachment;

import org.json.JSONException;
import org.json.JSONObject;

public class PictureReviewAttachment extends BaseAttachment{
    public static final int TYPE = 110;
    public static final String KEY_TARGET_MSG_ID = "targetMsgId";
    public static final String KEY_PICTURE_SCORE = "pictureScore";
    public static final String KEY_PICTURE_DIAMONDS = "pictureDiamonds";

    public String targetMsgId;
    public int pictureScore;
    public int pictureDiamonds;
    @Override
    public JSONObject packData() {
        JSONObject data = new JSONObject();
        try {
            data.put(KEY_TARGET_MSG_ID, targetMsgId);
            data.put(KEY_PICTURE_SCORE, pictureScore);
            data.put(KEY_PICTURE_DIAMONDS,pictureDiamonds);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return data;
    }

    @Override
    public void unpackData(JSONObject data) {
        try {
            if(data.has(KEY_TARGET_MSG_ID)){
                targetMsgId = data.getString(KEY_TARGET_MSG_ID);
            }
            if(data.has(KEY_PICTURE_SCORE)){
                pictureScore = data.getInt(KEY_PICTURE_SCORE);
            }
            if(data.has(KEY_PICTURE_DIAMONDS)){
                pictureDiamonds = data.getInt(KEY_PICTURE_DIAMONDS);
            }

        }catch (JSONException e){
            e.printStackTrace();
        }
    }

    public PictureReviewAttachment() {
        super(TYPE);
    }

    /**
     * Builds a filled attachment in one step. For example, new PictureReviewAttachment(id, 5, 20)
     * packs to targetMsgId id, pictureScore 5 and pictureDiamonds 20.
     */
    public PictureReviewAttachment(String targetMsgId,int pictureScore,int pictureDiamonds){
        super(TYPE);
        this.targetMsgId = targetMsgId;
        this.pictureScore = pictureScore;
        this.pictureDiamonds = pictureDiamonds;
    }

    public String getTargetMsgId() {
        return targetMsgId;
    }

    public int getPictureDiamonds() {
        return pictureDiamonds;
    }

    public int getPictureScore() {
        return pictureScore;
    }
}
