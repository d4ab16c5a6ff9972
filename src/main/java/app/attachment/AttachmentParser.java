/*
 * Turns JSON text in the AttachmentEnvelope shape back into a typed attachment. It reads the type,
 * creates the matching subclass and lets that subclass fill itself from the data object. Unknown
 * types and unparseable text give null.
 */
package app.attachment;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;

import org.json.JSONObject;

public class AttachmentParser implements MsgAttachmentParser {


    @Override
    public MsgAttachment parse(String s) {
        BaseAttachment attachment =  null;
        try {
            JSONObject jsonObject = new JSONObject(s);
            // optInt yields 0 when type is missing or not numeric, which matches no case, so the
            // result is null.
            int type = jsonObject.optInt(AttachmentEnvelope.KEY_TYPE);
            JSONObject data = jsonObject.optJSONObject(AttachmentEnvelope.KEY_DATA);

            // A new attachment type needs its own case here as well as its own TYPE value, or
            // messages of that type parse to null.
            switch (type) {
                case QuestionAttachment.TYPE:
                    attachment = new QuestionAttachment();
                    break;
                case AnswerAttachment.TYPE:
                    attachment = new AnswerAttachment();
                    break;
                case CallAttachment.TYPE:
                    attachment = new CallAttachment();
                    break;
                case PhotoAttachment.TYPE:
                    attachment = new PhotoAttachment();
                    break;
                case PushActionAttachment.TYPE:
                    attachment = new PushActionAttachment();
                    break;
                case GiftListAttachment.TYPE:
                    attachment = new GiftListAttachment();
                    break;
                case LocationAttachment.TYPE:
                    attachment = new LocationAttachment();
                    break;
                case PictureReviewAttachment.TYPE:
                    attachment = new PictureReviewAttachment();
                    break;
                case CoverVideoAttachment.TYPE://视频消息
                    attachment = new CoverVideoAttachment();
                    break;
                case AnalyticsAttachment.TYPE:
                    attachment = new AnalyticsAttachment();
                    break;
                case GiftAttachment.TYPE:
                    attachment = new GiftAttachment();
                    break;
            }
            // When data is absent, the attachment comes back with its field defaults instead of
            // null.
            if (attachment != null && data != null) {
                attachment.unpackData(data);
            }

        }catch (Exception e){
        }

        // attachment is assigned before unpackData runs. So an unchecked exception thrown there,
        // for example from Gson, still returns the partly filled object rather than null.
        return attachment;
    }
}
