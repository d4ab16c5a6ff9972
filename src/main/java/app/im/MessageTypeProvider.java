package app.im;

import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.List;

import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate;
import androidx.annotation.NonNull;

/**
 * The adapter view type is whatever MessageTypes returns for the item at that position.
 */
public class MessageTypeProvider extends BaseMultiTypeDelegate<IMMessage> {
    @Override
    public int getItemType(@NonNull List<? extends IMMessage> data, int position) {
        return MessageTypes.getMessageType(data.get(position));
    }
}
