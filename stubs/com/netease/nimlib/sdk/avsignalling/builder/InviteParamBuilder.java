/* IM SDK stand-in for this project: call invite parameters. */
package com.netease.nimlib.sdk.avsignalling.builder;

import com.netease.nimlib.sdk.avsignalling.model.SignallingPushConfig;

import java.io.Serializable;

public class InviteParamBuilder implements Serializable {
    private final String channelId, account, requestId;
    private String customInfo;

    public InviteParamBuilder(String channelId, String account, String requestId) {
        this.channelId = channelId;
        this.account = account;
        this.requestId = requestId;
    }

    public InviteParamBuilder customInfo(String customInfo) { this.customInfo = customInfo; return this; }
    /**
     * Both are ignored in this stub, unlike the SDK, which keeps them for the invite.
     */
    public InviteParamBuilder offlineEnabled(boolean on) { return this; }
    public InviteParamBuilder pushConfig(SignallingPushConfig config) { return this; }

    /** Stand-in only: read by the signalling service. */
    public String getChannelId() { return channelId; }
    public String getAccount() { return account; }
    public String getRequestId() { return requestId; }
    public String getCustomInfo() { return customInfo; }
}
