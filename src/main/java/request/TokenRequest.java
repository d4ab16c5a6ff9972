package request;

/**
 * Asks for the media token of a call channel.
 */
public class TokenRequest {
    public String channelName;

    public TokenRequest(String channelName) {
        this.channelName = channelName;
    }
}
