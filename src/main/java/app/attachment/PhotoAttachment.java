/*
 * Attachment type 104 for a photo, carrying an image string, a photo id and a private flag, packed
 * to and read from JSON like the other attachments.
 */
package app.attachment;

import org.json.JSONException;
import org.json.JSONObject;

public class PhotoAttachment extends BaseAttachment {
    public static final String KEY_PRIVATE_PHOTO_URL="privatePhotoUrl";
    public static final String KEY_BUY_DIAMONDS="buydiamonds";
    public static final int TYPE = 104;
    public static final String KEY_IMAGE = "image";
    public static final String KEY_PHOTO_ID = "photoId";
    public static final String KEY_IS_PRIVATE = "isPrivate";
    /**
     * A static field, so its value is shared by every PhotoAttachment across the process rather
     * than held per message.
     */
    public static int lastPhotoId = -1;

    public String photoId;
    public String image;
    public boolean isPrivate;

    @Override
    public JSONObject packData() {
        JSONObject data = new JSONObject();
        try {
            data.put(KEY_IMAGE, image);
            data.put(KEY_PHOTO_ID, photoId);
            data.put(KEY_IS_PRIVATE, isPrivate);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return data;
    }

    @Override
    public void unpackData(JSONObject data) {
        try {
            if(data.has(KEY_IMAGE)) {
               image = data.getString(KEY_IMAGE);
            }
            if(data.has(KEY_PHOTO_ID)){
                photoId = data.getString(KEY_PHOTO_ID);
            }
            if(data.has(KEY_IS_PRIVATE)){
                isPrivate = data.getBoolean(KEY_IS_PRIVATE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public PhotoAttachment() {
        super(TYPE);
    }

    public String getPhotoId() {
        return photoId;
    }

    public String getImage() {
        return image;
    }

    public boolean isPrivate() {
        return isPrivate;
    }
}
