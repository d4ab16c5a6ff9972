package app.im;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.Map;

import app.attachment.AnswerAttachment;
import app.attachment.CallAttachment;
import app.attachment.GiftAttachment;
import app.attachment.GiftListAttachment;
import app.attachment.LocationAttachment;
import app.attachment.PhotoAttachment;
import app.attachment.PictureReviewAttachment;
import app.attachment.QuestionAttachment;
import app.attachment.CoverVideoAttachment;
import app.session.SessionManager;

/**
 * Maps an IM message to one of the view-type constants 100 to 119.
 */
public class MessageTypes {

    public static final int TYPE_UNKNOWN        = 100;
    public static final int TYPE_TEXT_IN        = 101;
    public static final int TYPE_TEXT_OUT       = 102;
    public static final int TYPE_QUESTION       = 103;
    public static final int TYPE_ANSWER         = 104;
    public static final int TYPE_IMAGE_IN       = 105;
    public static final int TYPE_IMAGE_OUT      = 106;
    public static final int TYPE_CALL_IN        = 107;
    public static final int TYPE_CALL_OUT       = 108;
    public static final int TYPE_CUSTOM_CALL    = 109;
    public static final int TYPE_AUDIO_IN       = 110;
    public static final int TYPE_AUDIO_OUT      = 111;
    public static final int TYPE_GIFT_IN        = 112;
    public static final int TYPE_GIFT_OUT       = 113;
    public static final int TYPE_PRIVATE_PHOTO  = 114;
    public static final int TYPE_GIFT_REQUEST   = 115;
    public static final int TYPE_VIDEO_IN       = 116;
    public static final int TYPE_LOCATION       = 117;
    public static final int TYPE_PICTURE_REVIEW = 118;
    public static final int TYPE_COVER_VIDEO    = 119;

    /**
     * Direction decides in or out for text, image and audio. Video has only an incoming type, so
     * outgoing video becomes TYPE_UNKNOWN. Custom messages are matched by attachment class in the
     * order listed, and an unmatched custom attachment becomes TYPE_UNKNOWN.
     */
    public static int getMessageType(IMMessage message) {

        int msgTypeEnum = message.getMsgType().getValue();

        if (msgTypeEnum == MsgTypeEnum.text.getValue()) {
            return message.getDirect().getValue() == MsgDirectionEnum.In.getValue()
                    ? TYPE_TEXT_IN
                    : TYPE_TEXT_OUT;
        }

        if (msgTypeEnum == MsgTypeEnum.image.getValue()) {
            return message.getDirect().getValue() == MsgDirectionEnum.In.getValue()
                    ? TYPE_IMAGE_IN
                    : TYPE_IMAGE_OUT;
        }

        if (msgTypeEnum == MsgTypeEnum.nrtc_netcall.getValue()) {

            // For netcall messages, the "fromUser" and "toUser" ids in the remote extension take
            // precedence over direction. They are compared with the logged-in user's uid. With no
            // user logged in, self is -1, nothing matches, and direction decides.
            Map<String, Object> map = message.getRemoteExtension();
            if (map != null
                    && map.containsKey("fromUser")
                    && map.get("fromUser") != null
                    && map.containsKey("toUser")
                    && map.get("toUser") != null) {
                // Both values must be Integers; any other boxed type throws ClassCastException.
                // Each int is widened to long before it is compared with self.
                int from = (int) map.get("fromUser");
                int toUser = (int) map.get("toUser");
                long self = SessionManager.getInstance().getUser() == null ? -1 : SessionManager.getInstance().getUser().getUid();
                // The caller is checked first, so a call whose two ids are both self counts as
                // outgoing.
                if (from == self) {
                    return TYPE_CALL_OUT;
                }
                if (toUser == self) {
                    return TYPE_CALL_IN;
                }
            }

            return message.getDirect().getValue() == MsgDirectionEnum.In.getValue()
                    ? TYPE_CALL_IN
                    : TYPE_CALL_OUT;
        }

        if (msgTypeEnum == MsgTypeEnum.audio.getValue()) {
            return message.getDirect().getValue() == MsgDirectionEnum.In.getValue()
                    ? TYPE_AUDIO_IN
                    : TYPE_AUDIO_OUT;
        }

        if (msgTypeEnum == MsgTypeEnum.video.getValue()) {
            return message.getDirect().getValue() == MsgDirectionEnum.In.getValue()
                    ? TYPE_VIDEO_IN
                    : TYPE_UNKNOWN;
        }

        if (msgTypeEnum == MsgTypeEnum.custom.getValue()) {

            MsgAttachment attachment = message.getAttachment();

            if (attachment instanceof QuestionAttachment) {
                return TYPE_QUESTION;
            }

            if (attachment instanceof AnswerAttachment) {
                return TYPE_ANSWER;
            }

            // Custom calls, questions, answers, photos, gift requests, locations, reviews and
            // cover videos get one type regardless of direction.
            if (attachment instanceof CallAttachment) {
                return TYPE_CUSTOM_CALL;
            }

            if (attachment instanceof GiftAttachment) {
                return message.getDirect().getValue() == MsgDirectionEnum.In.getValue()
                        ? TYPE_GIFT_IN
                        : TYPE_GIFT_OUT;
            }

            if (attachment instanceof PhotoAttachment) {
                return TYPE_PRIVATE_PHOTO;
            }

            if (attachment instanceof GiftListAttachment) {
                return TYPE_GIFT_REQUEST;
            }

            if (attachment instanceof LocationAttachment) {
                return TYPE_LOCATION;
            }

            if (attachment instanceof PictureReviewAttachment) {
                return TYPE_PICTURE_REVIEW;
            }

            if (attachment instanceof CoverVideoAttachment) {
                return TYPE_COVER_VIDEO;
            }
        }

        return TYPE_UNKNOWN;
    }

}
