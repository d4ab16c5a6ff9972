package event;

import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * A shown message's local state changed (e.g. the location row's coordinates): its row is replaced.
 */
public class MessageRefreshEvent {
    /**
     * The row to replace is the one showing this message; nothing else identifies it.
     */
    public final IMMessage message;

    public MessageRefreshEvent(IMMessage message) {
        this.message = message;
    }
}
