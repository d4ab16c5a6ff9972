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

    /**
     * The outcomes of a call, each recorded by the call manager as a call message: the callee was
     * busy, nobody answered in time, this side cancelled, the callee rejected, the call ended.
     */
    public void onInvited(ChannelType channelType, String account, int inviteCode, String rAccId) {

    }

    public void onAccepted(ChannelType channelType, String account, int inviteCode, String rAccId) {

    }

    public void onRejected(ChannelType channelType, String account, int inviteCode, String rAccId) {

    }

    public void onCanceled(ChannelType channelType, String account, int inviteCode, String rAccId) {

    }

    public void onCallEnded(ChannelType channelType, String account, int inviteCode, String rAccId) {

    }
}
