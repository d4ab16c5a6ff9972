package event;

import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * A message was saved to the local store outside the chat screen (e.g. a call record): the open chat shows it.
 */
public class MessageSaveEvent {
    /**
     * The message is already stored when this is posted, so the open chat only adds it to its
     * list.
     */
    public final IMMessage message;

    public MessageSaveEvent(IMMessage message) {
        this.message = message;
    }
}
