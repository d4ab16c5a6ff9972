package util;

import com.netease.nimlib.sdk.msg.model.IMMessage;

import app.model.GiftItem;

/**
 * What the chat rows hand to the chat screen: a question still to answer, a gift the peer asked
 * for and the user taps to buy.
 */
public interface UnansweredListener {
    void onUnanswered(IMMessage message);

    void onGiftPurchase(GiftItem item);
}
