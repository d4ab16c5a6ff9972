/*
 * Sets up a chat message list adapter so each IMMessage row gets a layout chosen by its kind. A
 * MessageTypeProvider computes the type number for each message, and the table here maps each of
 * those numbers to the row layout the adapter inflates.
 */
package app.im;

import com.chad.library.adapter.base.BaseDelegateMultiAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate;
import com.renmeza.module_base.R;

public class ChatItemRegistry {

    public static void registerItemTypes(BaseDelegateMultiAdapter<IMMessage, BaseViewHolder> adapter) {
        BaseMultiTypeDelegate<IMMessage> provider = new MessageTypeProvider();
        // The provider is installed before any type is added, and the chained addItemType calls
        // below all go to this same object.
        adapter.setMultiTypeDelegate(provider);

        // Some layouts serve more than one type: TYPE_TEXT_OUT and TYPE_ANSWER share
        // chat_item_text_customer, TYPE_CUSTOM_CALL and TYPE_COVER_VIDEO share
        // chat_item_fake_video, and both gift directions use chat_item_tribute_customer.
        provider.addItemType(MessageTypes.TYPE_UNKNOWN, R.layout.chat_item_unkown)
                .addItemType(MessageTypes.TYPE_TEXT_IN, R.layout.chat_item_text_anchor)
                .addItemType(MessageTypes.TYPE_TEXT_OUT, R.layout.chat_item_text_customer)
                .addItemType(MessageTypes.TYPE_QUESTION, R.layout.chat_item_qa)
                .addItemType(MessageTypes.TYPE_ANSWER, R.layout.chat_item_text_customer)
                .addItemType(MessageTypes.TYPE_IMAGE_IN, R.layout.chat_item_pic_anchor)
                .addItemType(MessageTypes.TYPE_IMAGE_OUT, R.layout.chat_item_pic_customer)
                .addItemType(MessageTypes.TYPE_CALL_IN, R.layout.chat_item_call_bill_anchor)
                .addItemType(MessageTypes.TYPE_CALL_OUT, R.layout.chat_item_call_bill_customer)
                .addItemType(MessageTypes.TYPE_CUSTOM_CALL, R.layout.chat_item_fake_video)
                .addItemType(MessageTypes.TYPE_COVER_VIDEO, R.layout.chat_item_fake_video)
                .addItemType(MessageTypes.TYPE_AUDIO_IN, R.layout.chat_item_voice_anchor)
                .addItemType(MessageTypes.TYPE_AUDIO_OUT, R.layout.chat_item_voice_customer)
                .addItemType(MessageTypes.TYPE_GIFT_IN, R.layout.chat_item_tribute_customer)
                .addItemType(MessageTypes.TYPE_GIFT_OUT, R.layout.chat_item_tribute_customer)
                .addItemType(MessageTypes.TYPE_PRIVATE_PHOTO, R.layout.chat_item_pri_pic_anchor)
                .addItemType(MessageTypes.TYPE_GIFT_REQUEST, R.layout.chat_item_ask_tribute_anchor)
                .addItemType(MessageTypes.TYPE_VIDEO_IN, R.layout.chat_item_video_anchor)
                .addItemType(MessageTypes.TYPE_LOCATION, R.layout.chat_item_map_anchor)
                .addItemType(MessageTypes.TYPE_PICTURE_REVIEW, R.layout.chat_item_unlock_pri_pic);
    }

}
