package rtc;

import com.netease.nimlib.sdk.avsignalling.constant.ChannelType;

/**
 * 活动状态监听器
 *
 */
public interface ChannelEventListener {

    /**
     * 信令服务系统ACK回调
     * @param channelType 频道类型
     * @param channelId 频道ID
     * @param requestId 请求ID
     * @param error 错误码
     */
    void onSignalAck(ChannelType channelType, String channelId, int requestId, String error);

    /**
     * 创建频道结果回调
     * @param channelType 频道类型
     * @param channelId 频道ID
     * @param requestId 请求ID
     * @param error 错误码
     */
    void onCreateChannelResult(ChannelType channelType, String channelId, int requestId, String error);

    /**
     * 频道关闭结果回调
     * @param channelType 频道类型
     * @param channelId 频道ID
     * @param requestId 请求ID
     * @param error 错误码
     */
    void onCloseChannelResult(ChannelType channelType, String channelId, int requestId, int error);

    /**
     * 加入频道结果回调
     * @param channelType 频道类型
     * @param channelId 频道ID
     * @param requestId 请求ID
     * @param error 错误码
     */
    void onJoinChannelResult(ChannelType channelType, String channelId, int requestId, String error);

    /**
     * 离开频道结果回调
     * @param channelType 频道类型
     * @param channelId 频道ID
     * @param requestId 请求ID
     * @param error 错误码
     */
    void onLeaveChannelResult(ChannelType channelType, String channelId, int requestId, String error);
}
