/* IM SDK stand-in for this project: joined-channel info. */
package com.netease.nimlib.sdk.avsignalling.model;

public class ChannelFullInfo extends ChannelBaseInfo {
    public ChannelFullInfo(ChannelBaseInfo base) { super(base.getChannelId(), base.getType()); }
}
