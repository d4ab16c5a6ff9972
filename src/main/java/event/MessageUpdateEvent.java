package event;

import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * A chat message changed (translation, answer, private photo bought): rows showing it are redrawn.
 */
public class MessageUpdateEvent {
    /**
     * This is the message after the change, and rows showing it redraw from this object.
     */
    public final IMMessage message;

    public MessageUpdateEvent(IMMessage message) {
        this.message = message;
    }
}
