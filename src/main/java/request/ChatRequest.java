package request;

/**
 * Asks whether the signed-in user may call this user ("voiceChat" or "videoChat").
 */
public class ChatRequest {
    public String userId;
    public String chatType;

    public ChatRequest(String userId, String chatType) {
        this.userId = userId;
        this.chatType = chatType;
    }
}
