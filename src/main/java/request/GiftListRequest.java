package request;

public class GiftListRequest {
    public String language;
    public int giftType;
}
