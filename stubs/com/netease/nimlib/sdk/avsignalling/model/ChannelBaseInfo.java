/* IM SDK stand-in for this project: signalling channel info. */
package com.netease.nimlib.sdk.avsignalling.model;

import com.netease.nimlib.sdk.avsignalling.constant.*;

import java.io.Serializable;

public class ChannelBaseInfo implements Serializable {
    private final String channelId;
    private final ChannelType type;

    public ChannelBaseInfo(String channelId, ChannelType type) {
        this.channelId = channelId;
        this.type = type;
    }

    public String getChannelId() { return channelId; }
    public ChannelType getType() { return type; }
    /**
     * Always NORMAL in this stub, while the SDK reports the channel's actual status.
     */
    public ChannelStatus getChannelStatus() { return ChannelStatus.NORMAL; }
}
