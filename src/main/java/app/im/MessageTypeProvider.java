package app.im;

import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.List;

import app.adapter.MultiTypeDelegate;
import app.annotation.NonNull2;

/**
 * The adapter view type is whatever MessageTypes returns for the item at that position.
 */
public class MessageTypeProvider extends MultiTypeDelegate<IMMessage> {
    @Override
    public int getItemType(@NonNull2 List<? extends IMMessage> data, int position) {
        return MessageTypes.getMessageType(data.get(position));
    }
}
