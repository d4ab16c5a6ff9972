/* IM SDK stand-in for this project: event of a peer cancelling its invite. */
package com.netease.nimlib.sdk.avsignalling.event;

import com.netease.nimlib.sdk.avsignalling.constant.SignallingEventType;
import com.netease.nimlib.sdk.avsignalling.model.ChannelBaseInfo;

public class CanceledInviteEvent extends ChannelCommonEvent {
    private final String requestId;

    public CanceledInviteEvent(ChannelBaseInfo info, String fromAccountId, String customInfo, String requestId) {
        super(info, SignallingEventType.CANCEL_INVITE, fromAccountId, customInfo);
        this.requestId = requestId;
    }

    public String getRequestId() { return requestId; }
}
