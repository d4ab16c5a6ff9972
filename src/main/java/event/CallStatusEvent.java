package event;

/**
 * The call on this channel ended elsewhere (e.g. a strategy call's duration ran out).
 */
public class CallStatusEvent {
    /**
     * This names the call that ended, and screens on other channels are not meant by it.
     */
    public final String channelId;

    public CallStatusEvent(String channelId) {
        this.channelId = channelId;
    }
}
