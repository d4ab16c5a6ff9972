package request;

/**
 * Tells the server that the signed-in user hung up the call on this channel.
 */
public class HangUpRequest {
    public String channelName;

    public HangUpRequest(String channelName) {
        this.channelName = channelName;
    }
}
