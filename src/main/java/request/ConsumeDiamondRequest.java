package request;

/**
 * One minute of a call is billed to the signed-in user.
 */
public class ConsumeDiamondRequest {
    /**
     * There is no constructor, so unset fields are sent as 0 or null.
     */
    public String chatType;
    public long peerUid;
    public String channelName;
}
