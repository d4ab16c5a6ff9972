package event;

import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * A message the IM filter kept out of the store (remote extension isFilter=1), handed to the call screen.
 */
public class FilteredMessageEvent {
    /**
     * The message is not in the local store, so this event is the only way to reach it.
     */
    public final IMMessage message;

    public FilteredMessageEvent(IMMessage message) {
        this.message = message;
    }
}
