package request;

/**
 * Buys the private photo of a chat message.
 */
public class BuyPhotoRequest {
    /**
     * There is no constructor, so callers set all three fields and unset ones stay 0 or null.
     */
    public long photoId;
    public String sessionId;
    public String uuid;
}
