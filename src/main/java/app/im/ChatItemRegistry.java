package app.im;

import com.chad.library.adapter.base.BaseDelegateMultiAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate;
import com.renmeza.module_base.R;

public class ChatItemRegistry {

    /**
     * Each code returned by MessageTypes must have a layout here, or the adapter cannot inflate
     * that row. 100 maps to the unknown layout.
     */
    public static void registerItemTypes(BaseDelegateMultiAdapter<IMMessage, BaseViewHolder> adapter) {
        BaseMultiTypeDelegate<IMMessage> provider = new MessageTypeProvider();
        adapter.setMultiTypeDelegate(provider);

        provider.addItemType(100, R.layout.chat_item_unkown)
                .addItemType(101, R.layout.chat_item_text_anchor)
                .addItemType(102, R.layout.chat_item_text_customer)
                .addItemType(103, R.layout.chat_item_qa)
                .addItemType(104, R.layout.chat_item_text_customer)
                .addItemType(105, R.layout.chat_item_pic_anchor)
                .addItemType(106, R.layout.chat_item_pic_customer)
                .addItemType(107, R.layout.chat_item_call_bill_anchor)
                .addItemType(108, R.layout.chat_item_call_bill_customer)
                .addItemType(109, R.layout.chat_item_fake_video)
                .addItemType(119, R.layout.chat_item_fake_video)
                .addItemType(110, R.layout.chat_item_voice_anchor)
                .addItemType(111, R.layout.chat_item_voice_customer)
                .addItemType(112, R.layout.chat_item_tribute_customer)
                .addItemType(113, R.layout.chat_item_tribute_customer)
                .addItemType(114, R.layout.chat_item_pri_pic_anchor)
                .addItemType(115, R.layout.chat_item_ask_tribute_anchor)
                .addItemType(116, R.layout.chat_item_video_anchor)
                .addItemType(117, R.layout.chat_item_map_anchor)
                .addItemType(118, R.layout.chat_item_unlock_pri_pic);
    }

}
