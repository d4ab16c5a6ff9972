package rtc;

import com.netease.nimlib.sdk.avsignalling.constant.ChannelType;

/**
 * 活动状态监听器
 *
 */
public class ChannelEventAdapter implements ChannelEventListener{
    /**
     * Every callback here has an empty body, so a subclass overrides only the results it needs.
     * Unhandled acks and results are silently dropped.
     */
    @Override
    public void onSignalAck(ChannelType channelType, String channelId, int requestId, String error) {

    }

    @Override
    public void onCreateChannelResult(ChannelType channelType, String channelId, int requestId, String error) {

    }

    /**
     * Close reports its error as an int, unlike the String error of the other callbacks.
     */
    @Override
    public void onCloseChannelResult(ChannelType channelType, String channelId, int requestId, int error) {

    }

    @Override
    public void onJoinChannelResult(ChannelType channelType, String channelId, int requestId, String error) {

    }

    @Override
    public void onLeaveChannelResult(ChannelType channelType, String channelId, int requestId, String error) {

    }
}
