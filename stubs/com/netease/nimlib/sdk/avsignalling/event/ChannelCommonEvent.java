/* IM SDK stand-in for this project: signalling event. */
package com.netease.nimlib.sdk.avsignalling.event;

import com.netease.nimlib.sdk.avsignalling.constant.SignallingEventType;
import com.netease.nimlib.sdk.avsignalling.model.ChannelBaseInfo;

import java.io.Serializable;

public class ChannelCommonEvent implements Serializable {
    private final ChannelBaseInfo info;
    private final SignallingEventType type;
    private final String fromAccountId, customInfo;

    public ChannelCommonEvent(ChannelBaseInfo info, SignallingEventType type, String fromAccountId, String customInfo) {
        this.info = info;
        this.type = type;
        this.fromAccountId = fromAccountId;
        this.customInfo = customInfo;
    }

    public SignallingEventType getEventType() { return type; }
    public ChannelBaseInfo getChannelBaseInfo() { return info; }
    public String getFromAccountId() { return fromAccountId; }
    public String getCustomInfo() { return customInfo; }
}
