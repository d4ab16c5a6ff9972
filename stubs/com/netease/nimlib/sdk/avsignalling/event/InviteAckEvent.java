/* IM SDK stand-in for this project: event of a peer accepting or rejecting our invite. */
package com.netease.nimlib.sdk.avsignalling.event;

import com.netease.nimlib.sdk.avsignalling.constant.*;
import com.netease.nimlib.sdk.avsignalling.model.ChannelBaseInfo;

public class InviteAckEvent extends ChannelCommonEvent {
    private final InviteAckStatus ackStatus;

    public InviteAckEvent(ChannelBaseInfo info, String fromAccountId, String customInfo, InviteAckStatus ackStatus) {
        super(info, ackStatus == InviteAckStatus.ACCEPT ? SignallingEventType.ACCEPT : SignallingEventType.REJECT, fromAccountId, customInfo);
        this.ackStatus = ackStatus;
    }

    public InviteAckStatus getAckStatus() { return ackStatus; }
}
