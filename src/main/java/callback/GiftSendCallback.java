package callback;

import model.ChatMessage;

/**
 * Told of a gift the server has sent: the chat message it made for it.
 */
public interface GiftSendCallback {
    /**
     * Carries the chat message the server made for the sent gift.
     */
    void onGiftSent(ChatMessage message);
}
