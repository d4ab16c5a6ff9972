package request;

public class GiftSendRequest {
    public String receiver;
    public String giftId;
}
