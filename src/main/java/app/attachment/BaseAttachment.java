/*
 * Common base for the custom message attachments. A subclass fixes its type through the
 * constructor and supplies packData and unpackData. toJson then wraps the packed data with that
 * type through AttachmentEnvelope, whatever the send flag.
 */
package app.attachment;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

import org.json.JSONObject;

/**
 * 自定义消息base
 */

public abstract class BaseAttachment implements MsgAttachment{

    public int type;

    public BaseAttachment(int type){
        this.type = type;
    }

    public abstract JSONObject packData();
    public abstract void unpackData(JSONObject data);

    public int getType() {
        return type;
    }

    @Override
    public String toJson(boolean send) {
        return AttachmentEnvelope.wrap(type, packData());
    }

}
