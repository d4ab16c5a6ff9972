package request;

/**
 * Asks for a user's private photo offer (price, first purchase, photo id).
 */
public class VipInfoRequest {
    public String userId;

    public VipInfoRequest(String userId) {
        this.userId = userId;
    }
}
